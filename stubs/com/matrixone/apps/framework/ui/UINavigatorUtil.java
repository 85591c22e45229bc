// Stand-in for the host PLM server's API: the type icons registered in emxTypeIcons.properties in stubs/.
package com.matrixone.apps.framework.ui;

import java.util.ResourceBundle;

import matrix.db.Context;

public class UINavigatorUtil
{
	/** The icon registered as type_TYPE, else the one registered as defaultType. */
	public static String getTypeIconProperty(Context context, String type)
	{
		ResourceBundle icons = ResourceBundle.getBundle("emxTypeIcons");
		return icons.containsKey("type_" + type) ? icons.getString("type_" + type) : icons.getString("defaultType");
	}
}
