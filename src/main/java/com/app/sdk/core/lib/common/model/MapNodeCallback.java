/*
 * Package-private class implementing the raw Callback type, with no members.
 */
package com.app.sdk.core.lib.common.model;

class MapNodeCallback implements Callback {
}
