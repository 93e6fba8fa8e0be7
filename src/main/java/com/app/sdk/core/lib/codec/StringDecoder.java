/*
 * Stand-in: the real decoder of this library's hidden strings is not part of this project.
 * It decodes nothing and hands back its first argument unchanged, so every hidden name
 * stays empty (see README).
 */
package com.app.sdk.core.lib.codec;

public final class StringDecoder {

	public static String decode(String value, String key) {
		return value;
	}
}
