/*
 * Package-private Sink implementation, with no fields or methods.
 */
package com.app.sdk.core.lib.common.archive;

class ArchiveSelector implements Sink {

}
