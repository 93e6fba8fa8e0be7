/*
 * Package-private Sink implementation that declares no members of its own.
 */
package com.app.sdk.core.lib.common.archive;

class ArchiveFilter implements Sink {
}
