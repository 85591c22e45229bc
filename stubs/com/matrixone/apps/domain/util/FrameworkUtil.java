// Stand-in for the host PLM server's API: the registered application suites.
package com.matrixone.apps.domain.util;

import matrix.db.Context;

public class FrameworkUtil
{
	public static boolean isSuiteRegistered(Context context, String suite, boolean useCache, String registeredSuite, String property)
	{
		return context.isSuiteRegistered(suite);
	}
}
