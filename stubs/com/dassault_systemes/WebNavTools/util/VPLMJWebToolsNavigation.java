// Stand-in for the host PLM server's API: the navigation tool that walks product structures.
package com.dassault_systemes.WebNavTools.util;

import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.UIUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;

import matrix.db.Context;

/** Rows are maps {id, level}; levels are text, as the programs parse them. */
public class VPLMJWebToolsNavigation
{
	private static final VPLMJWebToolsNavigation navTool = new VPLMJWebToolsNavigation();

	public static VPLMJWebToolsNavigation getNavToolInstance()
	{
		return navTool;
	}

	/** attribute[PLMEntity.V_Name], or the name where that is empty. */
	public String getNameToDisplay(Context context, String id) throws Exception
	{
		String name = context.select(id, "attribute[PLMEntity.V_Name]");
		return UIUtil.isNullOrEmpty(name) ? context.select(id, "name") : name;
	}

	/** The display name of objectId, a space and its revision. */
	public String getMenuDisplay(Context context, HashMap args) throws Exception
	{
		String id = (String) args.get("objectId");
		return getNameToDisplay(context, id) + " " + context.select(id, "revision");
	}

	/** A row per PLMCoreInstance connection below objectId, depth first, down to "Expand Level" levels ("All" or "0": all). */
	public MapList getFirstlevelRefInstForTreeDisplay(Context context, HashMap args, boolean flag) throws Exception
	{
		String expandLevel = (String) args.get("Expand Level");
		MapList rows = new MapList();
		addInstances(context, (String) args.get("objectId"), 1, "All".equals(expandLevel) ? 0 : Integer.parseInt(expandLevel), rows);
		return rows;
	}

	private void addInstances(Context context, String id, int level, int lastLevel, MapList rows)
	{
		for (String child : context.related(id, "PLMCoreInstance", false)) {
			rows.add(row(child, String.valueOf(level)));
			if (lastLevel == 0 || level < lastLevel) addInstances(context, child, level + 1, lastLevel, rows);
		}
	}

	/** A row per PLMCoreRepInstance connection from objectId, at the args' "level", or "1" where that is missing. */
	public MapList getFirstlevelRepInstForTreeDisplay(Context context, HashMap args)
	{
		String level = args.get("level") == null ? "1" : (String) args.get("level");
		MapList rows = new MapList();
		for (String representation : context.related((String) args.get("objectId"), "PLMCoreRepInstance", false))
			rows.add(row(representation, level));
		return rows;
	}

	/** The objects with a PLMCoreInstance connection to objectId, each once. */
	public String[] internalGetFirstlevelWhereUsed(Context context, HashMap args)
	{
		return new LinkedHashSet<>(context.related((String) args.get("objectId"), "PLMCoreInstance", true)).toArray(new String[0]);
	}

	/** The objects at the other end of PLMImplementLink connections from objectId. */
	public String[] internalGetImplementLinks(Context context, HashMap args)
	{
		return context.related((String) args.get("objectId"), "PLMImplementLink", false).toArray(new String[0]);
	}

	private static HashMap<String, String> row(String id, String level)
	{
		HashMap<String, String> row = new HashMap<>();
		row.put("id", id);
		row.put("level", level);
		return row;
	}
}
