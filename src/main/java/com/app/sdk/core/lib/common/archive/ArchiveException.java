/*
 * Unchecked exception, so the archive constructors can wrap IO failures without declaring them in
 * a throws clause.
 */
package com.app.sdk.core.lib.common.archive;

public class ArchiveException extends RuntimeException {

	public ArchiveException(String message) {
		super(message);
	}

	public ArchiveException(Throwable cause) {
		super(cause);
	}

	public ArchiveException() {
		super();
	}
}
