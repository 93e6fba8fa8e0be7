/*
 * Abstract class with no members; ConcreteNode extends it.
 */
package com.app.sdk.core.lib.common.model;

public abstract class AbstractNode {

}
