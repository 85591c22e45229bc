/*
 * Backs table columns, form fields and access checks for product pages in the PLM web client, each
 * public method being a separate entry point that unpacks its own packed argument map with
 * JPO.unpackArgs. Table callbacks read an "objectList" of row maps keyed by object id and return
 * one value per row in the same order. Form callbacks read "objectId" from the nested
 * "requestMap", while the two boolean checks read it from the top-level map. Structure and
 * navigation data come from the shared VPLMJWebToolsNavigation singleton, object data from MQL
 * selects or DomainObject queries, and labels from string resource bundles. Instance fields are
 * not read by any method, so calls can come in any order.
 */
import com.dassault_systemes.WebNavTools.util.VPLMJWebToolsNavigation;
import com.matrixone.apps.domain.DomainConstants;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.FrameworkUtil;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;
import com.matrixone.apps.domain.util.XSSUtil;
import com.matrixone.apps.framework.ui.UINavigatorUtil;
import com.matrixone.apps.framework.ui.UIUtil;
import com.matrixone.vplmintegrationitf.util.VPLMxIntegrationPublicUtilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectWithSelectList;
import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.StringList;

/**
 * Every method receives its own Context and arguments, so one instance can serve any of the
 * callbacks below.
 */
public class emxVPLMProductNav_mxJPO
{
	private Context					context = null;
	private HashMap					paramMap = null;
    /**
     * Selectable for the usage attribute; getIconsToDisplay reads it to decide whether a row is
     * shown as a 3D part.
     */
    private static String USAGE_ATTRIBUTE = "attribute[PLMEntity.V_usage]";

	/**
	 * The constructor ignores its arguments and sets nothing up; methods rely only on the
	 * arguments they are given.
	 */
	public emxVPLMProductNav_mxJPO (Context context, String[] args) throws Exception {}

	/**
	 * Function called to get, for each object of the list, the icon to display
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	public MapList getIconsToDisplay(Context context, String[] args) throws Exception 
	{
		MapList fullresult = new MapList();

		Map hashArgs = (Map) JPO.unpackArgs(args);
		// Each entry is a row map that must carry the object id under DomainConstants.SELECT_ID.
		MapList objectList = (MapList) hashArgs.get("objectList");


		// The id array is filled in row order so that the results of the batched select below can
		// be matched to rows by index.
		String[] oids = new String[objectList.size()];
		for(int i=0; i<objectList.size(); i++){
			Map currentObject = (Map) objectList.get(i);
			oids[i]= (String) currentObject.get(DomainConstants.SELECT_ID);			
		}

		StringList busSelects = new StringList();
		busSelects.add(DomainConstants.SELECT_TYPE);
		busSelects.add(USAGE_ATTRIBUTE);

		// One server round trip fetches type and usage for all rows; element i of the result is
		// read as the data for row i.
		BusinessObjectWithSelectList selectedObjects =  BusinessObject.getSelectBusinessObjectData (context, oids, busSelects);
		

		for(int i=0; i<objectList.size(); i++) {

			String typeName = selectedObjects.getElement(i).getSelectData(DomainObject.SELECT_TYPE);
			String usage = selectedObjects.getElement(i).getSelectData(USAGE_ATTRIBUTE);
			String iconVal = null;

			// A usage value containing "3DPart" takes precedence over the type, so such objects
			// get the product editor's 3D part icon whatever their type.
			if(usage!=null && usage.contains("3DPart")){

				iconVal = EnoviaResourceBundle.getProperty(context,"emxVPLMProductEditor", context.getLocale(),"emxVPLMProductEditor.contentTypes.icons.3dpart");
			}
			else{
				// Other objects fall back to the icon registered for their type.
				iconVal = UINavigatorUtil.getTypeIconProperty(context, typeName);
			}

			Map currentObjectIcon = (Map) objectList.get(i);
			String id = (String) currentObjectIcon.get(DomainConstants.SELECT_ID);

			// Each result entry is a one-entry map from the row's object id to its icon value,
			// added in the same order as objectList.
			HashMap currentResult = new HashMap();
			currentResult.put(id, iconVal);
			fullresult.add(currentResult);

		}

		return fullresult;
	}
	
	
	/**
	 * Function called to build, for each object of the list, a link showing its display name
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	public Vector getNameToDisplay (Context context, String[] args) throws Exception 
	{
		Vector vector = new Vector();
		VPLMJWebToolsNavigation navTool = VPLMJWebToolsNavigation.getNavToolInstance();
		StringBuffer result              = null;

	    // The three fragments wrap each name in an anchor that opens the object's tree page in the
	    // content frame.
	    final String LINK_BEGINS = "<a href=\"JavaScript:emxTableColumnLinkClick('../common/emxTree.jsp?objectId=";
	    final String LINK_MIDDLE = "', 'null', 'null', 'false', 'content')\" class=\"object\">";
	    final String LINK_ENDS   = "</a>";
	    String objectId = null;

		try 
	    {
		    HashMap  programMap = (HashMap) JPO.unpackArgs(args);
		    MapList objectList  = (MapList) programMap.get("objectList");
		      
		    HashMap paramList = (HashMap)programMap.get("paramList");
		    // A value of "CSV" switches every row to plain text; any other value, including none,
		    // produces links.
		    String reportFormat = (String) paramList.get("reportFormat");
		      
		    for(Iterator itrObjects = objectList.iterator(); itrObjects.hasNext();)
			{
				// A fresh buffer per row keeps the previous row's link text out of the next one.
				result = new StringBuffer();
		    	Map objectMap = (Map) itrObjects.next();
		    	objectId = (String)objectMap.get(DomainObject.SELECT_ID);
		    	String name = navTool.getNameToDisplay(context, objectId);
		    	// CSV reports get the plain name, without the link

		    	if("CSV".equals(reportFormat)) {
		    		vector.add(name);
		    	}
		    	else{	    		
		    		result.append(LINK_BEGINS).append(objectId).append(LINK_MIDDLE);
		    		// The display name is XML-encoded before being placed inside the anchor
		    		// markup.
		    		result.append(XSSUtil.encodeForXML(context, name)).append(LINK_ENDS);
		    		vector.add(result.toString());
		    	}
		    }
		} 
		catch(Exception ex) 
		{ 
			// The stack trace is printed and the exception rethrown, so the table sees the failure
			// rather than a partial vector.
			ex.printStackTrace();
			throw ex;
		}
		return vector;
	}	
	
	/**
	 * Function called to get the menu display from the navigation tool
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	public String getMenuDisplay(Context context, String[] args) throws Exception 
	{
		VPLMJWebToolsNavigation navTool = VPLMJWebToolsNavigation.getNavToolInstance();
		HashMap hpmArgs = (HashMap) JPO.unpackArgs(args);
		// The whole unpacked argument map is passed through and the navigation tool's result is
		// returned unchanged.
		return navTool.getMenuDisplay(context, hpmArgs);
	}

	/**
	 * Function called to retrieve the first level of the 3D Structure below a product
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	public Object getFirstLevelRepresentations(Context context, String[] args) throws Exception 
	{
		VPLMJWebToolsNavigation navTool = VPLMJWebToolsNavigation.getNavToolInstance();
		HashMap hpmArgs = (HashMap) JPO.unpackArgs(args);
		// Expand Level is forced to "0" before the call, overriding any value supplied by the
		// caller.
		hpmArgs.put("Expand Level", String.valueOf(0));
		MapList representationMapsList = new MapList();
        try{
        	representationMapsList = navTool.getFirstlevelRepInstForTreeDisplay(context, hpmArgs);		
		}
        catch(Exception e){
        	  e.printStackTrace();
		
          return new MapList();
        }
		// A null result from the navigation tool is also turned into an empty list.
		if (null == representationMapsList) return new MapList();
		return representationMapsList;
    }
	
	/**
	 * Function called to retrieve the first level of objects where a product is used
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	public Object getFirstLevelWhereUsed(Context context, String[] args) throws Exception 
	{
		VPLMJWebToolsNavigation navTool = VPLMJWebToolsNavigation.getNavToolInstance();
		HashMap params = (HashMap) JPO.unpackArgs(args);
		MapList representationMapsList = new MapList();
        try{
    		// The navigation tool returns bare ids; each is wrapped below in a row map keyed by
    		// SELECT_ID, the shape table callbacks return.
    		String[] ids = navTool.internalGetFirstlevelWhereUsed(context, params);
			// A null id array leaves the list empty, giving a table with no rows.
			if(ids != null){
				for(int i=0; i<ids.length; i++){
					Map currentRepresentation = new HashMap();
					currentRepresentation.put(DomainObject.SELECT_ID, ids[i]);
					representationMapsList.add(currentRepresentation);
				}
			}
		}
        catch(Exception e){
        	  // Failures are printed and reported as an empty list rather than thrown.
        	  e.printStackTrace();
		
          return new MapList();
        }
		if (null == representationMapsList) return new MapList();
		return representationMapsList;
    }

	/**
	 * Function called to retrieve the objects linked to a product by implement links
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	public Object getImplementLinks(Context context, String[] args) throws Exception 
	{
		VPLMJWebToolsNavigation navTool = VPLMJWebToolsNavigation.getNavToolInstance();
		HashMap params = (HashMap) JPO.unpackArgs(args);
		MapList representationMapsList = new MapList();
        try{
    		// The row-building logic matches getFirstLevelWhereUsed; only the navigation call that
    		// supplies the ids differs.
    		String[] ids = navTool.internalGetImplementLinks(context, params);
			if(ids != null){
				for(int i=0; i<ids.length; i++){
					Map currentRepresentation = new HashMap();
					currentRepresentation.put(DomainObject.SELECT_ID, ids[i]);
					representationMapsList.add(currentRepresentation);
				}
			}
		}
        catch(Exception e){
        	  // As in the other expand callbacks, a failure yields an empty list instead of an
        	  // exception.
        	  e.printStackTrace();
		
          return new MapList();
        }
		if (null == representationMapsList) return new MapList();
		return representationMapsList;
    }
	
	
	/**
	 * Function called to identify the position of a product in its structure (stand-alone, root, intermediate or leaf)
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String getStructureContent(Context context, String[] args) throws Exception {

		Map inputmap = (Map) JPO.unpackArgs(args);
		Map requestMap = (Map) inputmap.get("requestMap");
		String partId = (String) requestMap.get("objectId");

		// The stand-alone label is the default and is kept when neither relationship combination
		// below matches, for example when both flags are "False".
		String i18nStandAloneText =
				EnoviaResourceBundle.getProperty(context, "emxVPLMProductEditorStringResource", context.getLocale(), "emxVPMCentral.StructureContent.StandAlone");

		// to[PLMCoreInstance] tells whether the object is instantiated under a parent;
		// from[PLMCoreInstance] tells whether it has instances below it.
		String selectable1 = "to[PLMCoreInstance]";
		String selectable2 = "from[PLMCoreInstance]";
		String delimiter = "|";

		// The $n placeholders are bound from the array in order, and dump makes the two flag
		// values come back as one string joined by the delimiter.
		String command = "print bus $1 select $2 $3 dump $4";
		String dump = MqlUtil.mqlCommand(context, command, new String[] {partId, selectable1, selectable2, delimiter});
		// The pipe sits inside a character class because a bare "|" in a regex is alternation and
		// would not split on the delimiter.
		String[] returns = dump.split("[|]");

		String isInstantiated = returns[0];
		String hasInstances = returns[1];

		// Both flags "True" gives Intermediate; a dump of "False|True" gives Root; "True|False"
		// gives Leaf. The comparisons ignore case.
		if("True".equalsIgnoreCase(isInstantiated) && "True".equalsIgnoreCase(hasInstances))
			i18nStandAloneText =
					EnoviaResourceBundle.getProperty(context, "emxVPLMProductEditorStringResource", context.getLocale(), "emxVPMCentral.StructureContent.Intermediate");
		else if("False".equalsIgnoreCase(isInstantiated) && "True".equalsIgnoreCase(hasInstances))
			i18nStandAloneText =
					EnoviaResourceBundle.getProperty(context, "emxVPLMProductEditorStringResource", context.getLocale(), "emxVPMCentral.StructureContent.Root");
		else if("True".equalsIgnoreCase(isInstantiated) && "False".equalsIgnoreCase(hasInstances))
			i18nStandAloneText =
					EnoviaResourceBundle.getProperty(context, "emxVPLMProductEditorStringResource", context.getLocale(), "emxVPMCentral.StructureContent.Leaf");

		return i18nStandAloneText;
	}

	/**
	 * Function called to identify which type of revision for product
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String getRevision(Context context, String[] args) throws Exception {

		Map inputmap = (Map) JPO.unpackArgs(args);
		Map requestMap = (Map) inputmap.get("requestMap");
		String partId = (String) requestMap.get("objectId");

		String strDisplay = "";

		try {
			String strRevisionInfo = "";
			Map partInfoMap = null;
			StringList objectIdList = new StringList();
			// A single id is looked up, so only the first map of the result is used.
			objectIdList.addElement(partId);
			MapList partMapList = getRevisionData(context, objectIdList);
			// An empty result makes get(0) throw, which the catch below turns into an empty
			// string.
			partInfoMap = (Map) partMapList.get(0);
			strRevisionInfo =  getRevisionDetails(context, partInfoMap);

			String lastRevision = (String) partInfoMap.get("last");
			String currentRevision = (String) partInfoMap.get("revision");

			// When the object is its own latest revision only the revision text is shown, without
			// the icon or the higher-revision note.
			if(UIUtil.isNotNullAndNotEmpty(currentRevision) && currentRevision.equals(lastRevision)) 
				strDisplay = currentRevision;
			else 
			{
				// Otherwise the encoded revision and icon are followed by a localised note; for
				// revision A with latest C the result reads "A <icon>&nbsp;(<Higher Revision
				// text>&nbsp;: C&nbsp;<Exists text>)".
				strDisplay = strRevisionInfo + "&nbsp;(" + EnoviaResourceBundle.getProperty(context,"emxVPLMProductEditorStringResource",
						context.getLocale(),
				"emxVPMCentral.Title.HigherRevision") + "&nbsp;";
				strDisplay+= ": " + lastRevision;
				strDisplay+= "&nbsp;" + EnoviaResourceBundle.getProperty(context,"emxVPLMProductEditorStringResource",
						context.getLocale(),
				"emxVPMCentral.Title.Exists") + ")";
			}
		} catch (Exception ex) {
			// Any exception is printed and the form field shows an empty value.
			System.out.println(
			"EXCEPTION OCCURRED IN enoFloatOnEBOM : displayRevisionStatusInPartForm API");
			ex.printStackTrace();
			return "";
		}

		return strDisplay;
	}

	/**
	 * Returns an empty list for a null or empty id list without querying; otherwise one map per id
	 * with id, revision, and the latest revision's id, name and state.
	 */
	private MapList getRevisionData(Context context, StringList src) throws FrameworkException {
		MapList mlist = new MapList();
		if (src != null && !src.isEmpty()) {
			StringList busSelects = new StringList(5);
			busSelects.addElement(DomainConstants.SELECT_ID);
			busSelects.addElement("last.id");
			busSelects.addElement("last");
			busSelects.addElement(DomainConstants.SELECT_REVISION);
			busSelects.addElement("last.current");
			mlist =
					DomainObject.getInfo(context,
							src.toArray(new String[src.size()]),
							busSelects);
		}
		return mlist;
	}

	/**
	 * Returns the HTML-encoded revision followed by an icon linking to the latest revision, or an
	 * empty string when the map is null.
	 */
	protected String getRevisionDetails(Context context, Map rMap) throws FrameworkException {
		String strRevisionDetailsHTML = "";
		if (rMap != null) {
			String revision = (String) rMap.get(DomainConstants.SELECT_REVISION);
			String last = (String) rMap.get("last");
			// If "last" is empty the value under "last.revision" is used, and an empty string when
			// that is also missing; getRevisionData does not select "last.revision".
			last = UIUtil.isNullOrEmpty(last) ? (UIUtil.isNullOrEmpty((String) rMap
					.get("last.revision")) ? "" : (String) rMap
					.get("last.revision")) : last;
					StringBuffer strRevInfoBuffer = new StringBuffer();
					strRevInfoBuffer.append(XSSUtil.encodeForHTML(context, revision));
					strRevInfoBuffer.append(" ");
					strRevInfoBuffer.append(getHigherRevisionHTML(context,
							(String) rMap.get("last.id"), last,
							"Higher Revision Exists",
					"../common/images/I_A-newer-revision-exists.png"));
					strRevisionDetailsHTML = strRevInfoBuffer.toString();
		}

		return strRevisionDetailsHTML;
	}

	/**
	 * Builds a clickable 16-pixel image that opens the tree page of the given object in a 950 by
	 * 680 window, with a tooltip made of the hover message and the revision name.
	 */
	private String getHigherRevisionHTML(Context context, String higherRevObjectId,
			String higherRevisionName, String hoverMessage, String imageName)
					throws FrameworkException {
		StringBuffer imgHTML = new StringBuffer(1000);
		imgHTML.append(" <img style='vertical-align:middle;height:16px;cursor:pointer;' src='" + imageName + "' ");
		imgHTML.append("onClick=\"emxTableColumnLinkClick('../common/emxTree.jsp?objectId=")
		.append(XSSUtil.encodeForURL(context, higherRevObjectId));
		imgHTML.append("','950','680','');\"");
		// The hover message is inserted as given, while the revision name is encoded for an HTML
		// attribute because it sits inside the quoted title.
		imgHTML.append(" title='").append(hoverMessage).append(" ")
		.append(XSSUtil.encodeForHTMLAttribute(context,higherRevisionName))
		.append("' />");

		return imgHTML.toString();
	}

	/**
	 * Change control status is not reported; always returns an empty string
	 */
	public String getChangeControlled (Context context, String[] args) throws Exception {
		return "";
	}

	/**
	 * Function called to identify the intent for EBOM Collaboration
	 */
	public String getEBOMCollaboration (Context context, String[] args) throws Exception {
		String partId = (String)((Map)((Map) JPO.unpackArgs(args)).get("requestMap")).get("objectId");
		DomainObject domobj = DomainObject.newInstance(context, partId);
		// The collaboration intention is looked up by physical id, not by the object id from the
		// request.
		String physicalId = domobj.getInfo(context, "physicalid");
		int colabIntention = VPLMxIntegrationPublicUtilities.getEBOMCollaborationIntention(context,physicalId);
		String ebomCollaboration="";
		// Intention 0 maps to ToBeCollaborated, 1 to Phantom and 2 to NotInBOM; any other value
		// leaves the field empty.
		if(colabIntention == 0)
			ebomCollaboration = EnoviaResourceBundle.getProperty(context,"emxVPLMProductEditorStringResource", context.getLocale(),"emxVPMCentral.EBOMCollaborationIntent.ToBeCollaborated");
		else if (colabIntention == 1)
			ebomCollaboration = EnoviaResourceBundle.getProperty(context, "emxVPLMProductEditorStringResource", context.getLocale(),"emxVPMCentral.EBOMCollaborationIntent.Phantom");
		else if(colabIntention == 2)
			ebomCollaboration = EnoviaResourceBundle.getProperty(context, "emxVPLMProductEditorStringResource", context.getLocale(),"emxVPMCentral.EBOMCollaborationIntent.NotInBOM");

		return ebomCollaboration;
	}

	/**
	 * Function called to identify the Declared Weight for product
	 */
	public String getDeclaredWeight (Context context, String[] args) throws Exception {
		Map<?, ?> programMap = (Map<?, ?>) JPO.unpackArgs(args);
		HashMap<?, ?> requestMap = (HashMap<?, ?>) programMap.get("requestMap");
		String oid = (String) requestMap.get("objectId");
		DomainObject object = DomainObject.newInstance(context, oid);
		// The raw attribute value is returned without formatting or units.
		String declaredWeight = object.getInfo(context,"attribute[WCGEquivalentDeclaredWeightExt.V_WCG_Declared_Mass]");
		return declaredWeight;
	}

	/**
	 * Function called to identify the Derived From for Product
	 */
	public String getDerivedFrom (Context context, String[] args) throws Exception {
		Map<?, ?> programMap = (Map<?, ?>) JPO.unpackArgs(args);
		HashMap<?, ?> requestMap = (HashMap<?, ?>) programMap.get("requestMap");
		String oid = (String) requestMap.get("objectId");
		StringBuffer result = new StringBuffer();
		DomainObject object = DomainObject.newInstance(context, oid);
		// The attribute holds the id of the object this product was derived from, or nothing when
		// it has none.
		String derivedFromObjectId = object.getInfo(context,"attribute[PLMReference.V_DerivedFrom]");
		// Without a derived-from id the method returns an empty string, so the field stays blank.
		if(UIUtil.isNotNullAndNotEmpty(derivedFromObjectId)) {
			DomainObject derivedFromObject = DomainObject.newInstance(context, derivedFromObjectId);
			StringList select = new StringList();
			select.add(DomainConstants.SELECT_ID);
			select.add(DomainConstants.SELECT_NAME);
			// One getInfo call returns both id and name of the source object as a map keyed by the
			// selectables.
			Map derivedFromInfo = derivedFromObject.getInfo(context, select);
			String derivedFromId = (String) derivedFromInfo.get(DomainConstants.SELECT_ID);
			String derivedFromName = (String) derivedFromInfo.get(DomainConstants.SELECT_NAME);
			// The link opens the source object's tree page in the content frame; the id is
			// URL-encoded and the name HTML-encoded.
			result.append("<a href=\"JavaScript:emxFormLinkClick('../common/emxTree.jsp?AppendParameters=true&objectId=");
			result.append(XSSUtil.encodeForURL(context, derivedFromId));
			result.append("','content', '', '', '')\">");
			result.append(" <img style='vertical-align:middle;height:16px;cursor:pointer;' src=\"../common/images/I_VPMNavProduct.png\" />&nbsp;");
			result.append(XSSUtil.encodeForHTML(context, derivedFromName));
			result.append("</a>&nbsp;");
		}
		return result.toString();

	}

	public boolean checkForImageAvailability(Context context,String[] args) throws Exception {
		Map programMap = (Map) JPO.unpackArgs(args);
		// This access check reads objectId from the top-level map, unlike the form callbacks that
		// read it from requestMap.
		String oid = (String) programMap.get("objectId");
		DomainObject domPart = new DomainObject(oid);
		boolean boolResult = false;
		StringList objectSelects = new StringList();

		objectSelects.add(DomainConstants.SELECT_ID);
		objectSelects.add(DomainConstants.SELECT_ORIGINATED);
		// First query: image objects one level away via the images relationship, following the
		// from direction (getTo false, getFrom true).
		MapList images = domPart.getRelatedObjects(context,
				DomainConstants.RELATIONSHIP_IMAGES, DomainConstants.TYPE_IMAGE,
				objectSelects, null, false, true, (short)1, "","",0);
		// Schema names are resolved from their symbolic names at run time through PropertyUtil.
		String imageAttr = com.matrixone.apps.domain.util.PropertyUtil.getSchemaProperty(context, "attribute_PrimaryImage");
		String imageRel = com.matrixone.apps.domain.util.PropertyUtil.getSchemaProperty(context, "relationship_ImageHolder");
		String imageHoldingType = com.matrixone.apps.domain.util.PropertyUtil.getSchemaProperty(context, "type_ImageHolder");

		// The primary-image attribute is added after the first query, so only the image-holder
		// query selects it.
		objectSelects.add("attribute["+imageAttr+"]");

		// Second query: image holders one level away on the to side of the part, with the
		// direction flags reversed.
		MapList imageHolders = domPart.getRelatedObjects(context,
				imageRel, imageHoldingType,
				objectSelects, null, true, false, (short)1, "","",0);

		// Either kind of relation is enough to report that an image is available.
		if(images.size()>0 || imageHolders.size()>0){
			boolResult =true;
		}

		return boolResult;
	}

	public Boolean displayPartInfo(Context context,String[] args) throws Exception {
		Map programMap = (Map) JPO.unpackArgs(args);
		String oid = (String)programMap.get("objectId");
		DomainObject domobj = DomainObject.newInstance(context,oid);
		String physicalId = domobj.getInfo(context, "physicalid");
		int colabIntention = VPLMxIntegrationPublicUtilities.getEBOMCollaborationIntention(context,physicalId);
		// True only for intention 0, the value getEBOMCollaboration shows as ToBeCollaborated.
		return colabIntention == 0;
	}

	public String displayPartRevision(Context context,String[] args) throws Exception {
		Map<?, ?> programMap = (Map<?, ?>) JPO.unpackArgs(args);
		HashMap<?, ?> requestMap = (HashMap<?, ?>) programMap.get("requestMap");
		String oid = (String) requestMap.get("objectId");
		StringBuffer result = new StringBuffer();
		StringList selectList = new StringList();
		selectList.add(DomainObject.SELECT_REVISION);
		// Revisions are read from every part one Part Specification step away in either direction,
		// one entry per related part.
		MapList mapList = getCollaboratedPartDetails(context,oid,selectList);
		Iterator iterator = mapList.iterator();
		while (iterator.hasNext()) {
			// A newline goes before each entry except the first, so parts at revisions A and B
			// give "A\nB".
			if(UIUtil.isNotNullAndNotEmpty(result.toString())) 
				result.append("\n");
			Map partDetails = (Map) iterator.next();
			result.append((String)partDetails.get(DomainObject.SELECT_REVISION));
		}
		return result.toString();
	}

	public String displayPartMaturity(Context context,String[] args) throws Exception {
		Map<?, ?> programMap = (Map<?, ?>) JPO.unpackArgs(args);
		HashMap<?, ?> requestMap = (HashMap<?, ?>) programMap.get("requestMap");
		String oid = (String) requestMap.get("objectId");
		String maturityPropName ="emxFramework.State.";
		StringBuffer result = new StringBuffer();
		StringList selectList = new StringList();
		selectList.add(DomainObject.SELECT_POLICY);
		selectList.add(DomainObject.SELECT_CURRENT);
		MapList mapList = getCollaboratedPartDetails(context,oid,selectList);
		Iterator iterator = mapList.iterator();
		while (iterator.hasNext()) {
			if(UIUtil.isNotNullAndNotEmpty(result.toString())) 
				result.append("\n");
			Map partDetails = (Map) iterator.next();
			String policy = (String) partDetails.get(DomainObject.SELECT_POLICY);
			String state = (String) partDetails.get(DomainObject.SELECT_CURRENT);
			// The key joins policy and state, then every space becomes an underscore, so policy
			// "My Policy" in state "In Work" gives "emxFramework.State.My_Policy.In_Work".
			String i18nValue = maturityPropName+policy+"."+state;
			i18nValue = i18nValue.replaceAll(" ", "_");
			result.append(EnoviaResourceBundle.getProperty(context, "emxFrameworkStringResource",context.getLocale(), i18nValue));
		}
		return result.toString();
	}

	public String displayPartPolicy(Context context,String[] args) throws Exception {
		Map<?, ?> programMap = (Map<?, ?>) JPO.unpackArgs(args);
		HashMap<?, ?> requestMap = (HashMap<?, ?>) programMap.get("requestMap");
		String oid = (String) requestMap.get("objectId");
		StringBuffer result = new StringBuffer();
		StringList selectList = new StringList();
		selectList.add(DomainObject.SELECT_POLICY);
		MapList mapList = getCollaboratedPartDetails(context,oid,selectList);
		Iterator iterator = mapList.iterator();
		while (iterator.hasNext()) {
			if(UIUtil.isNotNullAndNotEmpty(result.toString())) 
				result.append("\n");
			Map partDetails = (Map) iterator.next();
			String policy = (String) partDetails.get(DomainObject.SELECT_POLICY);
			// Spaces in the policy name become underscores to form the resource key, for example
			// "My Policy" becomes "emxFramework.Policy.My_Policy".
			policy = "emxFramework.Policy."+policy.replaceAll(" ", "_");
			result.append(EnoviaResourceBundle.getProperty(context, "emxFrameworkStringResource",context.getLocale(), policy));
		}
		return result.toString();
	}

	/**
	 * Returns the related parts one level away over Part Specification in both directions, with
	 * the caller's object selects and no relationship selects or filters.
	 */
	private MapList getCollaboratedPartDetails(Context context, String oid,
			StringList selectList ) throws Exception{
		String relWhere = "";
		StringList relselectList = null;
		DomainObject dom = new DomainObject(oid);
		return dom.getRelatedObjects(context,
				DomainConstants.RELATIONSHIP_PART_SPECIFICATION,
				DomainObject.TYPE_PART ,
				selectList,
				relselectList,
				true,
				true,
				(short)1,
				DomainConstants.EMPTY_STRING,
				relWhere,0);
	}

	public boolean isLBCInstalled(Context context,String[] args) throws Exception {
		// Reports whether the suite registration "appVersionLibraryCentral" is present, as an
		// access check for UI elements.
		return FrameworkUtil.isSuiteRegistered(context, "appVersionLibraryCentral", false, null, null);
	}

}
