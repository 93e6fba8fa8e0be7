/*
 * Unchecked exception; each failure inside Reflect surfaces as this type, carrying either a
 * message or the cause.
 */
package com.app.sdk.core.lib.reflect;

public class ReflectException extends RuntimeException {

	public ReflectException(String message) {
		super(message);
	}

	public ReflectException() {
		super();
	}

	public ReflectException(Throwable cause) {
		super(cause);
	}
}
