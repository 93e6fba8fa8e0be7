/*
 * Shared base for the archive classes; `file` holds the backing file, and stays null when an
 * archive is built from a stream.
 */
package com.app.sdk.core.lib.common.archive;

import java.io.File;

public abstract class ArchiveBase implements Extractable {
	protected File file = null;			//基础文件
	
}
