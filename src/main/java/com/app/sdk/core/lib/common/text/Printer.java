/*
 * Class with no members beyond the implicit default constructor.
 */
package com.app.sdk.core.lib.common.text;

public class Printer {
}
