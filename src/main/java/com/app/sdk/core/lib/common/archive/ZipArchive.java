/*
 * Opens a zip file at the given path for reading through a ZipInputStream and records it in the
 * inherited file field; a missing file becomes ArchiveException.
 */
package com.app.sdk.core.lib.common.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipArchive extends ArchiveBase {
	private ZipOutputStream zipOut = null;
	private ZipInputStream zipIn = null;
	
	private ZipArchive(String path, boolean bUseFile){
		file = new File(path);
		try {
			zipIn = new ZipInputStream(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			throw new ArchiveException(e);
		}
	}

	public ZipArchive(String path){
		this(path, false);
	}



}
