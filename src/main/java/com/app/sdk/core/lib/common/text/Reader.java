/*
 * Abstract class with no members; its simple name matches java.io.Reader, so imports need care.
 */
package com.app.sdk.core.lib.common.text;

public abstract class Reader {
}
