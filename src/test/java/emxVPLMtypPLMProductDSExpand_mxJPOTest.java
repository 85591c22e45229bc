/*
 * Checks the two expands of emxVPLMtypPLMProductDSExpand_mxJPO on example/products.txt. Each
 * result is reduced to id:level strings, so the tests compare the order and depth of rows and
 * ignore every other key. The tests cover depth limits, where representation rows go, independence
 * from another expand that runs while this request's arguments are read, and a missing level.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.matrixone.apps.domain.util.MapList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.db.JPO;

import org.junit.jupiter.api.Test;

class emxVPLMtypPLMProductDSExpand_mxJPOTest
{
	private final Context context;
	private final emxVPLMtypPLMProductDSExpand_mxJPO expand;

	emxVPLMtypPLMProductDSExpand_mxJPOTest() throws Exception
	{
		context = new Context("example/products.txt");
		expand = new emxVPLMtypPLMProductDSExpand_mxJPO(context, new String[0]);
	}

	private static String[] expandArgs(String objectId, String level) throws Exception
	{
		// A null level can be stored here, because HashMap accepts null values. The last test
		// relies on that.
		HashMap<String, String> args = new HashMap<>();
		args.put("objectId", objectId);
		args.put("emxExpandFilter", level);
		args.put("Expand Level", level);
		return JPO.packArgs(args);
	}

	/** Each row as id:level. */
	private static List<String> rows(MapList mapList)
	{
		List<String> rows = new ArrayList<>();
		for (Map row : mapList) rows.add(row.get("id") + ":" + row.get("level"));
		return rows;
	}

	@Test
	void storedStructureExpandsTheInstancesDownToTheLevelAsked() throws Exception
	{
		// P3 appears twice because P1 has two instance connections to it, and duplicate rows are
		// kept. With "All", P4 appears at level 2, directly after its parent P2, which shows the
		// walk is depth first. The leaf P4 gives an empty list.
		assertEquals(List.of("P2:1", "P3:1", "P3:1"), rows(expand.getStoredProdStructure(context, expandArgs("P1", "1"))));
		assertEquals(List.of("P2:1", "P4:2", "P3:1", "P3:1"), rows(expand.getStoredProdStructure(context, expandArgs("P1", "All"))));
		assertEquals(List.of(), rows(expand.getStoredProdStructure(context, expandArgs("P4", "All"))));
	}

	@Test
	void moreStoredStructurePutsTheRepresentationsRightAfterTheirParentRow() throws Exception
	{
		// Representations sit one level below their owner and directly after it. R1 belongs to the
		// root, which has no row, so R1 comes first at level 1. R2 belongs to P2 and follows it at
		// level 2.
		assertEquals(List.of("R1:1", "P2:1", "R2:2", "P4:2", "P3:1", "P3:1"),
				rows(expand.getMoreStoredProdStructure(context, expandArgs("P1", "All"))));
	}

	/** Arguments of a request during whose reading another user's plain expand runs on its own instance. */
	static class ArgsReadWhileAnotherUserExpands extends HashMap<String, String>
	{
		@Override
		public String get(Object key)
		{
			// Every read of the "emxExpandFilter" key first runs a complete level-1 plain expand,
			// using its own Context and program object. If the key is read twice, two such expands
			// run.
			if ("emxExpandFilter".equals(key)) try
			{
				Context other = new Context("example/products.txt");
				new emxVPLMtypPLMProductDSExpand_mxJPO(other, new String[0]).getStoredProdStructure(other, expandArgs("P1", "1"));
			}
			catch (Exception e) { throw new RuntimeException(e); }
			return super.get(key);
		}
	}

	@Test
	void anotherUsersPlainExpandLeavesThisRequestItsRepresentations() throws Exception
	{
		ArgsReadWhileAnotherUserExpands args = new ArgsReadWhileAnotherUserExpands();
		args.put("objectId", "P1");
		args.put("emxExpandFilter", "1");
		args.put("Expand Level", "1");
		// The expected rows are the level-1 result of the representation expand. They stay the
		// same even though a plain expand runs while this request is in progress.
		assertEquals(List.of("R1:1", "P2:1", "R2:2", "P3:1", "P3:1"), rows(expand.getMoreStoredProdStructure(context, JPO.packArgs(args))));
	}

	@Test
	void aMissingExpandFilterThrowsBeforeAnythingIsFetched()
	{
		// Both level keys are null here, so whichever one the program reads is missing. The test
		// expects NumberFormatException, not NullPointerException.
		assertThrows(NumberFormatException.class, () -> expand.getStoredProdStructure(context, expandArgs("P1", null)));
	}
}
