/*
 * Reads or writes gzip-compressed tar data through Ant's tar streams and wraps each IO failure in
 * the unchecked ArchiveException. A stream constructor sets up either tarIn for reading or tarOut
 * for writing, never both. The path constructor opens the file for reading and also records it in
 * the inherited file field.
 */
package com.app.sdk.core.lib.common.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.tools.tar.TarInputStream;
import org.apache.tools.tar.TarOutputStream;

public class TarArchive extends ArchiveBase {
	private TarInputStream tarIn = null; 
	private TarOutputStream tarOut = null;
	
	public TarArchive(InputStream input){
		try {
			// GZIPInputStream reads the gzip header right away, so input that is not gzip fails
			// here at construction.
			tarIn = new TarInputStream(new GZIPInputStream(input));
		} catch (FileNotFoundException e) {
			throw new ArchiveException(e);
		} catch (IOException e) {
			throw new ArchiveException(e);
		}
	}
	
	public TarArchive(OutputStream output){
		try {
			tarOut = new TarOutputStream(new GZIPOutputStream(output));
			// GNU long-file mode lets entry names longer than the classic tar name field be
			// written instead of rejected.
			tarOut.setLongFileMode(TarOutputStream.LONGFILE_GNU);

		} catch (FileNotFoundException e) {
			throw new ArchiveException(e);
		} catch (IOException e) {
			throw new ArchiveException(e);
		}
	}
	
	/**
	 * 私有构造函数
	 */
	private TarArchive(String path, boolean bUseFile){

		file = new File(path);
		FileInputStream input = null;
		try {
			input = new FileInputStream(file);
			tarIn = new TarInputStream(new GZIPInputStream(input));
		} catch (FileNotFoundException e) {
			throw new ArchiveException(e);
		} catch (IOException e) {
			try {
				// The file stream is already open when the gzip header fails, so it is closed
				// before rethrowing to avoid leaking the descriptor.
				input.close();
			} catch (IOException e1) {
			}
			throw new ArchiveException(e);
		}
	}

	public TarArchive(String path){
		this(path, false);
	}
	

}
