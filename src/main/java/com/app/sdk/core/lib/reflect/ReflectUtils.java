/*
 * Final class with a private constructor, so it cannot be instantiated or subclassed.
 */
package com.app.sdk.core.lib.reflect;

public final class ReflectUtils {

	private ReflectUtils(){}
}
