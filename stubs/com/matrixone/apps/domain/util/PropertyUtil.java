// Stand-in for the host PLM server's API: its schema registers each admin name under a symbolic name.
package com.matrixone.apps.domain.util;

import matrix.db.Context;

public class PropertyUtil
{
	/** The admin name registered under that symbolic name: the name after the first _ (attribute_PrimaryImage gives PrimaryImage). */
	public static String getSchemaProperty(Context context, String symbolicName)
	{
		return symbolicName.substring(symbolicName.indexOf('_') + 1);
	}
}
