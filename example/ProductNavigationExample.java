/*
 * Runs both product navigation programs against a data file, outside the server, and prints what
 * each call returns. The Context is read from the file named in args[0], and the two program
 * objects are built on it. Arguments are packed into one of three shapes: a flat map holding
 * objectId and, for the expands, the level; a map whose requestMap entry holds objectId, for the
 * form fields; and an objectList of rows plus a paramList holding reportFormat, for the table
 * columns. The rows from each expand are passed straight to the icon and name columns, so the
 * expand must run before its columns are printed.
 */
import com.matrixone.apps.domain.util.MapList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * Does the host's part: makes a Context on a data file, makes the two programs as the host does and calls
 * them with packed arguments as its structure browser, tree, tables, form and access checks do.
 * Args: data file, objectId, [Expand Level, default 1], [reportFormat, default HTML].
 */
public class ProductNavigationExample
{
	public static void main(String[] args) throws Exception
	{
		// The file is read whole when the Context is built. With fewer than two arguments, the
		// array reads here and below throw ArrayIndexOutOfBoundsException before any call is made.
		Context context = new Context(args[0]);
		String objectId = args[1];
		// The same text goes under both "emxExpandFilter" and "Expand Level". "All" expands every
		// level. The tests show that a null level throws NumberFormatException.
		String level = args.length > 2 ? args[2] : "1";
		String reportFormat = args.length > 3 ? args[3] : "HTML";
		emxVPLMtypPLMProductDSExpand_mxJPO expand = new emxVPLMtypPLMProductDSExpand_mxJPO(context, new String[0]);
		emxVPLMProductNav_mxJPO nav = new emxVPLMProductNav_mxJPO(context, new String[0]);

		// One packed argument array serves both expands, so both receive the same object and
		// level.
		String[] expandArgs = JPO.packArgs(map("objectId", objectId, "emxExpandFilter", level, "Expand Level", level));
		printStructure(context, nav, "getStoredProdStructure", expand.getStoredProdStructure(context, expandArgs), reportFormat);
		// This call differs from the one above only in that the tests show representation rows
		// placed among the instance rows.
		printStructure(context, nav, "getMoreStoredProdStructure", expand.getMoreStoredProdStructure(context, expandArgs), reportFormat);

		String[] objectArgs = JPO.packArgs(map("objectId", objectId));
		System.out.println("getMenuDisplay: " + nav.getMenuDisplay(context, objectArgs));
		printRows("getFirstLevelRepresentations", (List) nav.getFirstLevelRepresentations(context, objectArgs));
		printRows("getFirstLevelWhereUsed", (List) nav.getFirstLevelWhereUsed(context, objectArgs));
		printRows("getImplementLinks", (List) nav.getImplementLinks(context, objectArgs));

		// Form field calls look for objectId one map deeper, under requestMap.
		String[] formArgs = JPO.packArgs(map("requestMap", map("objectId", objectId)));
		System.out.println("getStructureContent: " + nav.getStructureContent(context, formArgs));
		System.out.println("getRevision: " + nav.getRevision(context, formArgs));
		System.out.println("getChangeControlled: " + nav.getChangeControlled(context, formArgs));
		System.out.println("getEBOMCollaboration: " + nav.getEBOMCollaboration(context, formArgs));
		System.out.println("getDeclaredWeight: " + nav.getDeclaredWeight(context, formArgs));
		System.out.println("getDerivedFrom: " + nav.getDerivedFrom(context, formArgs));
		System.out.println("displayPartRevision: " + nav.displayPartRevision(context, formArgs));
		System.out.println("displayPartMaturity: " + nav.displayPartMaturity(context, formArgs));
		System.out.println("displayPartPolicy: " + nav.displayPartPolicy(context, formArgs));

		// These access checks return booleans, unlike the text returned by the form fields above.
		System.out.println("checkForImageAvailability: " + nav.checkForImageAvailability(context, objectArgs));
		System.out.println("displayPartInfo: " + nav.displayPartInfo(context, objectArgs));
		System.out.println("isLBCInstalled: " + nav.isLBCInstalled(context, objectArgs));
	}

	/** The rows of one expand, each with its level and the icon and name columns' values. */
	private static void printStructure(Context context, emxVPLMProductNav_mxJPO nav, String method, MapList rows, String reportFormat) throws Exception
	{
		// Both column calls receive the whole row list, and their results are read by the same
		// index as the rows. If either result is shorter than the rows, the loop throws
		// IndexOutOfBoundsException.
		String[] columnArgs = JPO.packArgs(map("objectList", rows, "paramList", map("reportFormat", reportFormat)));
		MapList icons = nav.getIconsToDisplay(context, columnArgs);
		List names = nav.getNameToDisplay(context, columnArgs);
		System.out.println(method + ": " + rows.size() + " rows");
		// Each icon entry is a map from the row's id to the icon file, for example
		// {P2=iconSmallVPMReference.png}, so it is looked up by the id.
		for (int i = 0; i < rows.size(); i++)
			System.out.println("  level " + rows.get(i).get("level") + "  " + icons.get(i).get(rows.get(i).get("id")) + "  " + names.get(i));
	}

	private static void printRows(String method, List<Map> rows)
	{
		System.out.println(method + ": " + rows.size() + " rows");
		for (Map row : rows) System.out.println("  " + row);
	}

	/**
	 * Arguments alternate key and value, so ("objectId", "P1") gives {objectId=P1}. An odd count
	 * throws ArrayIndexOutOfBoundsException, a key that is not a String throws ClassCastException,
	 * and a repeated key keeps its last value. Values must be serializable, because packArgs
	 * serializes the whole map.
	 */
	private static HashMap<String, Object> map(Object... keysAndValues)
	{
		HashMap<String, Object> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}
}
