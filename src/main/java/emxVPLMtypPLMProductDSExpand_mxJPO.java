import com.dassault_systemes.WebNavTools.util.VPLMJWebToolsNavigation;
import com.matrixone.apps.domain.DomainConstants;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;

import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * Expands product structures for the structure browser, <br>
 * with or without the representation instances. <br>
 */

public class emxVPLMtypPLMProductDSExpand_mxJPO
{
	/**
	 * Held by each instance, so concurrent requests keep their own view; each entry point sets it
	 * just before calling getProdStructuresWithRelSelectables, which reads it.
	 */
	private int                       _styleSheet = 1; // 1 = StoredProdStructure, 2 = MoreStoredProdStructure	

	public emxVPLMtypPLMProductDSExpand_mxJPO (Context context, String[] args) throws Exception {}


	/**
	 * <br>
	 * Returns the stored product structure, without representation instances.<br>
	 * 
	 * @param iContext
	 * @param iArgs
	 * @return MapList
	 * @throws Exception
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	@SuppressWarnings({ "unchecked", "unused" })
	public MapList getStoredProdStructure(Context iContext, String[] iArgs) throws Exception
	{

		MapList   ml                = null;
		_styleSheet = 1;

		try
		{
			ml = getProdStructuresWithRelSelectables(iContext, iArgs);
		}
		catch(FrameworkException iFME)
		{
			throw iFME;
		}

		return ml;
}
	
	/**
	 * <br>
	 * Returns the stored product structure together with the representation instances.<br>
	 * 
	 * @param iContext
	 * @param iArgs
	 * @return MapList
	 * @throws Exception
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	@SuppressWarnings({ "unchecked", "unused" })
	public MapList getMoreStoredProdStructure(Context iContext, String[] iArgs) throws Exception
	{

		MapList   ml                = null;

		_styleSheet = 2;		

		try
		{
			ml = getProdStructuresWithRelSelectables(iContext, iArgs);
		}
		catch(FrameworkException iFME)
		{
			throw iFME;
		}

		if (null == ml) return new MapList(); // no documents at this level
		return ml; 
	}

	/**
	 * <br>
	 * Creates a MapList of PLM Representation Instances and Stored Instances using the style sheet <br>
	 * 
	 * @param iContext
	 * @param iArgs
	 * @return MapList of Maps, empty on error.
	 * @throws Exception
	 */
	public MapList getProdStructuresWithRelSelectables(Context iContext, String[] iArgs) throws Exception
	{

		VPLMJWebToolsNavigation 	navTool    						= VPLMJWebToolsNavigation.getNavToolInstance();
		final HashMap               paramMapIn                    	= (HashMap) JPO.unpackArgs(iArgs);
		final String                iContextFeature               	= (String)paramMapIn.get("emxExpandFilter");
		// "All" maps to 0; any other value must parse as an integer, and a missing one throws
		// before anything is fetched.
		final int                   nLocalContextFeature          	= "All".equals(iContextFeature) ? 0 : Integer.parseInt(iContextFeature);
		// Kept so the requested level can be restored after the first-level fetch forces it to 0.
		final String                requestedLevel                	= (String)paramMapIn.get("Expand Level");

		MapList mapList 											= new MapList();
		MapList tmp													= null;
		
		// Representation instances of the top level are placed ahead of the reference instances.
		if(2 == _styleSheet) //the case where we want more than the first level
		{
			// retrieve the first level PLM Representation Instance
			paramMapIn.put("Expand Level",String.valueOf(0));	
			tmp	=  navTool.getFirstlevelRepInstForTreeDisplay(iContext, paramMapIn);
			paramMapIn.put("Expand Level",requestedLevel);
			if(null != tmp)	mapList.addAll(tmp);

		}
		//retrieve the remaining levels of the Stored Decomposition
		try
		{
			tmp	=  navTool.getFirstlevelRefInstForTreeDisplay(iContext, paramMapIn, false);
			mapList.addAll(tmp);
        
			if (2 == _styleSheet && null != mapList && !mapList.isEmpty()) { //the case where we want more than the first level
				// The size is read on every pass, so rows inserted below are visited too; each row
				// needs a numeric "level" value.
				for (int i = 0; i < mapList.size(); i++) {
					int localLevel = Integer.parseInt((String) ((Map) mapList.get(i)).get("level"));
					paramMapIn.put("objectId", ((Map) mapList.get(i)).get(DomainConstants.SELECT_ID));
				    //get the instances of all the representations associated with the underlying structures
                    //set the expand level to the level of the current instance
                    paramMapIn.put("Expand Level", String.valueOf(localLevel));
                    paramMapIn.put("level", String.valueOf(localLevel + 1));
					// paramMapIn is reused and changed, so objectId, Expand Level and level keep
					// the values of the last row processed.
					tmp = navTool.getFirstlevelRepInstForTreeDisplay(iContext, paramMapIn); 
                    // Inserted right after their parent row, e.g. for a row at index 2 with level
                    // 1, the representations are fetched with level 2 and land from index 3 on.
                    if (null != tmp) mapList.addAll(i+1,tmp);
			    }
           }

		}
		catch(Exception e)
		{
			e.printStackTrace();
	        return new MapList();
		}

		return mapList;
	}

}
