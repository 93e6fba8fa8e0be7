/*
 * Abstract generic base implementing Visitable; ListNode, MapNode and SetNode extend it.
 */
package com.app.sdk.core.lib.common.model;

public abstract class Container<T> implements Visitable {

}
