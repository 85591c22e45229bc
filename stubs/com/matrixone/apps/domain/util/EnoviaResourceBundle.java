// Stand-in for the host PLM server's API: string resources read from the class path.
package com.matrixone.apps.domain.util;

import java.util.Locale;
import java.util.ResourceBundle;

import matrix.db.Context;

public class EnoviaResourceBundle
{
	/** The key's value in that resource bundle; the key itself where the bundle lacks it. */
	public static String getProperty(Context context, String bundle, Locale locale, String key)
	{
		ResourceBundle resources = ResourceBundle.getBundle(bundle, locale);
		return resources.containsKey(key) ? resources.getString(key) : key;
	}
}
