/*
 * Checks the columns, tree label, related tables, form fields and access checks of
 * emxVPLMProductNav_mxJPO against example/products.txt. JUnit builds a new instance, and so a new
 * Context and program object, for each test, so no state carries from one test to the next. The
 * helpers pack arguments in the three shapes the program's callers use. The expected values depend
 * on that file's records: P1 is the root with representation R1, P2 sits in the middle, P4 is a
 * leaf, and P5 is the latest revision of P3's object.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.matrixone.apps.domain.util.MapList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.db.JPO;

import org.junit.jupiter.api.Test;

class emxVPLMProductNav_mxJPOTest
{
	private final Context context;
	private final emxVPLMProductNav_mxJPO nav;

	emxVPLMProductNav_mxJPOTest() throws Exception
	{
		// A relative path resolves against the working directory, so these tests only find the
		// data when run from the project root.
		context = new Context("example/products.txt");
		nav = new emxVPLMProductNav_mxJPO(context, new String[0]);
	}

	private static HashMap<String, Object> map(Object... keysAndValues)
	{
		HashMap<String, Object> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}

	private static String[] objectArgs(String objectId) throws Exception
	{
		return JPO.packArgs(map("objectId", objectId));
	}

	private static String[] formArgs(String objectId) throws Exception
	{
		return JPO.packArgs(map("requestMap", map("objectId", objectId)));
	}

	/**
	 * Every row gets level "1", and the rows keep the order of the ids, so each result lines up by
	 * index with the ids passed.
	 */
	private static String[] columnArgs(String reportFormat, String... ids) throws Exception
	{
		MapList objectList = new MapList();
		for (String id : ids) objectList.add(map("id", id, "level", "1"));
		return JPO.packArgs(map("objectList", objectList, "paramList", map("reportFormat", reportFormat)));
	}

	@Test
	void iconColumnGivesThe3DPartIconForA3DPartUsageAndTheTypeIconOtherwise() throws Exception
	{
		// assertEquals compares through List.equals and Map.equals, so an immutable List.of of
		// Map.of values matches a MapList of HashMaps that hold the same entries in the same
		// order.
		assertEquals(List.of(Map.of("P2", "iconSmallVPMReference.png"), Map.of("P4", "iconSmall3DPart.png"), Map.of("R1", "iconSmall3DShape.png")),
				nav.getIconsToDisplay(context, columnArgs("HTML", "P2", "P4", "R1")));
	}

	@Test
	void nameColumnGivesAnEncodedLinkAndThePlainNameForCsv() throws Exception
	{
		// In HTML the name is escaped, so & becomes &amp;, and it is wrapped in a tree link to the
		// row's id. For CSV both names come back plain and unescaped.
		assertEquals(List.of("<a href=\"JavaScript:emxTableColumnLinkClick('../common/emxTree.jsp?objectId=P1', 'null', 'null', 'false', 'content')\" class=\"object\">City &amp; Road Bike</a>"),
				nav.getNameToDisplay(context, columnArgs("HTML", "P1")));
		assertEquals(List.of("City & Road Bike", "Tube"), nav.getNameToDisplay(context, columnArgs("CSV", "P1", "P4")));
	}

	@Test
	void treeLabelIsTheDisplayNameAndRevision() throws Exception
	{
		assertEquals("City & Road Bike A", nav.getMenuDisplay(context, objectArgs("P1")));
	}

	@Test
	void relatedTablesListRepresentationsWhereUsedAndImplementLinks() throws Exception
	{
		// Map equality allows no extra keys. Representation rows carry an id and a level, while
		// where-used rows and implement-link rows carry only an id.
		assertEquals(List.of(Map.of("id", "R1", "level", "1")), nav.getFirstLevelRepresentations(context, objectArgs("P1")));
		assertEquals(List.of(Map.of("id", "P1")), nav.getFirstLevelWhereUsed(context, objectArgs("P3")));
		assertEquals(List.of(Map.of("id", "L1")), nav.getImplementLinks(context, objectArgs("P1")));
	}

	@Test
	void propertiesFormFields() throws Exception
	{
		// Change control and derived-from are empty for P1, and its declared weight comes back as
		// text.
		assertEquals("Root", nav.getStructureContent(context, formArgs("P1")));
		assertEquals("A", nav.getRevision(context, formArgs("P1")));
		assertEquals("", nav.getChangeControlled(context, formArgs("P1")));
		assertEquals("To be collaborated", nav.getEBOMCollaboration(context, formArgs("P1")));
		assertEquals("11.8", nav.getDeclaredWeight(context, formArgs("P1")));
		assertEquals("", nav.getDerivedFrom(context, formArgs("P1")));
	}

	@Test
	void collaboratedPartRevisionMaturityAndPolicy() throws Exception
	{
		assertEquals("01", nav.displayPartRevision(context, formArgs("P1")));
		assertEquals("Preliminary", nav.displayPartMaturity(context, formArgs("P1")));
		assertEquals("EC Part", nav.displayPartPolicy(context, formArgs("P1")));
		// P2 has no policy to show, so the result is the empty string rather than null.
		assertEquals("", nav.displayPartPolicy(context, formArgs("P2")));
	}

	@Test
	void accessChecks() throws Exception
	{
		assertTrue(nav.checkForImageAvailability(context, objectArgs("P1")));
		assertTrue(nav.displayPartInfo(context, objectArgs("P1")));
		assertTrue(nav.isLBCInstalled(context, objectArgs("P1")));
	}

	@Test
	void structureContentTellsTheFourPositions() throws Exception
	{
		// Together with P1's "Root", these cover the four values the field can take.
		assertEquals("Intermediate", nav.getStructureContent(context, formArgs("P2")));
		assertEquals("Leaf", nav.getStructureContent(context, formArgs("P4")));
		assertEquals("Stand-alone", nav.getStructureContent(context, formArgs("P5")));
	}

	@Test
	void olderRevisionPointsToTheLatest() throws Exception
	{
		// The latest revision gives only its revision. An older one adds a link to the latest
		// object and a suffix. Only the start, the link target and the end are checked, so the
		// markup between them may change.
		assertEquals("B", nav.getRevision(context, formArgs("P5")));
		String older = nav.getRevision(context, formArgs("P3"));
		assertTrue(older.startsWith("A "), older);
		assertTrue(older.contains("objectId=P5'") && older.endsWith("(Higher Revision&nbsp;: B&nbsp;Exists)"), older);
	}

	@Test
	void collaborationIntentions() throws Exception
	{
		// Each intention has its own label, and P4, which has none, gets the empty string. The
		// part info check fails for P2 and P4 but passes for P1, whose intention is "To be
		// collaborated".
		assertEquals("Phantom", nav.getEBOMCollaboration(context, formArgs("P2")));
		assertEquals("Not in BOM", nav.getEBOMCollaboration(context, formArgs("P3")));
		assertEquals("", nav.getEBOMCollaboration(context, formArgs("P4")));
		assertFalse(nav.displayPartInfo(context, objectArgs("P2")));
		assertFalse(nav.displayPartInfo(context, objectArgs("P4")));
	}

	@Test
	void derivedFromLinksToTheSource() throws Exception
	{
		// The whole markup is compared, so any change to spacing or attributes in the link breaks
		// this test.
		assertEquals("<a href=\"JavaScript:emxFormLinkClick('../common/emxTree.jsp?AppendParameters=true&objectId=P3','content', '', '', '')\">"
				+ " <img style='vertical-align:middle;height:16px;cursor:pointer;' src=\"../common/images/I_VPMNavProduct.png\" />&nbsp;Wheel</a>&nbsp;",
				nav.getDerivedFrom(context, formArgs("P5")));
	}

	@Test
	void imagesOrImageHoldersMakeAnImageAvailable() throws Exception
	{
		// P2 passes even though P1, the root, is the one the tests elsewhere treat as having an
		// image. P3 has neither images nor holders of images, so it fails.
		assertTrue(nav.checkForImageAvailability(context, objectArgs("P2")));
		assertFalse(nav.checkForImageAvailability(context, objectArgs("P3")));
	}
}
