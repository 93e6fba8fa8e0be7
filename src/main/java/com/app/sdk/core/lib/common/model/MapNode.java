/*
 * Generic Container subclass that adds no members of its own.
 */
package com.app.sdk.core.lib.common.model;

public class MapNode<T> extends Container<T> {

}
