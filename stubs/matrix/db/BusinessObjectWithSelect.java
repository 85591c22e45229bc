// Stand-in for the host PLM server's API: the selected values of one business object.
package matrix.db;

import java.util.HashMap;

public class BusinessObjectWithSelect extends HashMap<String, String>
{
	public String getSelectData(String select)
	{
		return get(select);
	}
}
