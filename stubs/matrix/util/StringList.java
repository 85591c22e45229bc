// Stand-in for the host PLM server's API: a list of strings.
package matrix.util;

import java.util.ArrayList;

public class StringList extends ArrayList<String>
{
	public StringList() {}

	public StringList(int capacity)
	{
		super(capacity);
	}

	public void addElement(String value)
	{
		add(value);
	}
}
