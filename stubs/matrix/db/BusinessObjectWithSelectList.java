// Stand-in for the host PLM server's API: the result of a batched select.
package matrix.db;

import java.util.ArrayList;

public class BusinessObjectWithSelectList extends ArrayList<BusinessObjectWithSelect>
{
	public BusinessObjectWithSelect getElement(int index)
	{
		return get(index);
	}
}
