/*
 * Has a private constructor so it is never instantiated; Reflect uses Constants.class only as the
 * type marker for null arguments.
 */
package com.app.sdk.core.lib.reflect;

class Constants {
	private Constants(){}
}
