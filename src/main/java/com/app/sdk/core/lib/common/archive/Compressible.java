/*
 * Public interface that declares no methods or constants.
 */
package com.app.sdk.core.lib.common.archive;

public interface Compressible {
	
}
