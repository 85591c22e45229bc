// Stand-in for the host PLM server's API: string checks of its pages.
package com.matrixone.apps.framework.ui;

public class UIUtil
{
	public static boolean isNullOrEmpty(String value)
	{
		return value == null || value.isEmpty();
	}

	public static boolean isNotNullAndNotEmpty(String value)
	{
		return !isNullOrEmpty(value);
	}
}
