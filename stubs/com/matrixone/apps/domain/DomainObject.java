// Stand-in for the host PLM server's API: a business object read from the Context's data.
package com.matrixone.apps.domain;

import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.util.StringList;

public class DomainObject implements DomainConstants
{
	private final String id;

	public DomainObject(String id)
	{
		this.id = id;
	}

	public static DomainObject newInstance(Context context, String id)
	{
		return new DomainObject(id);
	}

	public String getInfo(Context context, String select) throws FrameworkException
	{
		return context.select(id, select);
	}

	public Map getInfo(Context context, StringList selects) throws FrameworkException
	{
		return context.select(id, selects);
	}

	/** One map per id, in the ids' order. */
	public static MapList getInfo(Context context, String[] ids, StringList selects) throws FrameworkException
	{
		MapList list = new MapList();
		for (String id : ids) list.add(new DomainObject(id).getInfo(context, selects));
		return list;
	}

	/**
	 * One map of the object selects per object of that type at the other end of a connection of that
	 * relationship: getTo follows the connections ending at this object, getFrom those starting here.
	 * Only one level is followed; relationship selects and where clauses are not read.
	 */
	public MapList getRelatedObjects(Context context, String relationship, String type, StringList objectSelects,
			StringList relationshipSelects, boolean getTo, boolean getFrom, short recurseToLevel,
			String objectWhere, String relationshipWhere, int limit) throws FrameworkException
	{
		// Here the type must match the object's type exactly and limit is ignored. The ENOVIA
		// getRelatedObjects accepts type patterns and stops at limit objects when limit is above
		// zero.
		List<String> others = new ArrayList<>();
		if (getTo) others.addAll(context.related(id, relationship, true));
		if (getFrom) others.addAll(context.related(id, relationship, false));
		MapList list = new MapList();
		for (String other : others)
			if (type.equals(context.select(other, SELECT_TYPE))) list.add(context.select(other, objectSelects));
		return list;
	}
}
