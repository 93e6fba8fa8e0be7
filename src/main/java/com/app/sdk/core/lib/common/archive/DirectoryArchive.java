/*
 * Tracks a directory walk as a stack of nodes, seeded with the root path as a node already marked
 * visited; `current` starts as null.
 */
package com.app.sdk.core.lib.common.archive;

import java.io.File;
import java.util.Stack;

public class DirectoryArchive extends ArchiveBase {
	private Stack<ArchiveNode> entries = new Stack<ArchiveNode>();
	private ArchiveNode current = null;
	
	public DirectoryArchive(String path){
		//创建根结构
		file = new File(path);
		entries.add(new ArchiveNode(this, file, true));
		current = null;
	}
 
}
