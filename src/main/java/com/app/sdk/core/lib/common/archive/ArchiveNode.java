/*
 * Holds one file in a DirectoryArchive walk, with its owning archive, a visited flag passed in by
 * the caller and an included flag that always starts true.
 */
package com.app.sdk.core.lib.common.archive;

import java.io.File;

class ArchiveNode implements Sink {
	final DirectoryArchive owner;
	public File file = null;
	public boolean visited = false;
	public boolean included = true;
	
	public ArchiveNode(DirectoryArchive archive, File file, boolean visited){
		this.owner = archive; 
		this.file = file;
		this.visited = visited;
		this.included = true;
	}
}
