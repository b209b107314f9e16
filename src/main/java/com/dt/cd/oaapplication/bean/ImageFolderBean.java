/*
 * Public-field holder for one image entry. The fixed serialVersionUID keeps serialized instances
 * readable after this class is rebuilt.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;

public class ImageFolderBean implements Serializable {
	private static final long serialVersionUID = 6645873496414509455L;
	public String path;
	public String fileName;
	public int position;
	public int pisNum=0;
	public int _id;
	public String thumbnailsPath;
	public int selectPosition;
}
