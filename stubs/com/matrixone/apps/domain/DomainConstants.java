// Stand-in for the host PLM server's API: the selectables and schema names that the programs read.
package com.matrixone.apps.domain;

public interface DomainConstants
{
	String SELECT_ID = "id";
	String SELECT_TYPE = "type";
	String SELECT_NAME = "name";
	String SELECT_REVISION = "revision";
	String SELECT_POLICY = "policy";
	String SELECT_CURRENT = "current";
	String SELECT_ORIGINATED = "originated";
	String TYPE_PART = "Part";
	String TYPE_IMAGE = "Image";
	String RELATIONSHIP_PART_SPECIFICATION = "Part Specification";
	String RELATIONSHIP_IMAGES = "Images";
	String EMPTY_STRING = "";
}
