// Stand-in for the host PLM server's API: batched selects on business objects.
package matrix.db;

import com.matrixone.apps.domain.util.FrameworkException;

import matrix.util.StringList;

public class BusinessObject
{
	/** One element per id, in the ids' order. */
	public static BusinessObjectWithSelectList getSelectBusinessObjectData(Context context, String[] ids, StringList selects) throws FrameworkException
	{
		BusinessObjectWithSelectList list = new BusinessObjectWithSelectList();
		for (String id : ids) {
			BusinessObjectWithSelect object = new BusinessObjectWithSelect();
			object.putAll(context.select(id, selects));
			list.add(object);
		}
		return list;
	}
}
