// Stand-in for the host PLM server's API: the error its calls throw.
package com.matrixone.apps.domain.util;

public class FrameworkException extends Exception
{
	public FrameworkException(String message)
	{
		super(message);
	}
}
