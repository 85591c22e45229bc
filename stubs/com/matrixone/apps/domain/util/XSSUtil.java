// Stand-in for the host PLM server's API: output encoding, handed on to the OWASP encoder.
package com.matrixone.apps.domain.util;

import matrix.db.Context;

import org.owasp.encoder.Encode;

public class XSSUtil
{
	public static String encodeForXML(Context context, String value)
	{
		return Encode.forXml(value);
	}

	public static String encodeForHTML(Context context, String value)
	{
		return Encode.forHtml(value);
	}

	public static String encodeForHTMLAttribute(Context context, String value)
	{
		return Encode.forHtmlAttribute(value);
	}

	public static String encodeForURL(Context context, String value)
	{
		return Encode.forUriComponent(value);
	}
}
