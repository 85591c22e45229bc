// Stand-in for the host PLM server's API: the EBOM collaboration intention of an object.
package com.matrixone.vplmintegrationitf.util;

import com.matrixone.apps.framework.ui.UIUtil;

import matrix.db.Context;

public class VPLMxIntegrationPublicUtilities
{
	/** attribute[EBOMCollaborationIntention] of the object with that physicalid; -1 where there is none. */
	public static int getEBOMCollaborationIntention(Context context, String physicalId) throws Exception
	{
		String id = context.find("physicalid", physicalId);
		String intention = id == null ? "" : context.select(id, "attribute[EBOMCollaborationIntention]");
		return UIUtil.isNullOrEmpty(intention) ? -1 : Integer.parseInt(intention);
	}
}
