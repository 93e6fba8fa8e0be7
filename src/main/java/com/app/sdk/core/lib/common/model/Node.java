/*
 * Interface with no methods; DefaultNode implements it.
 */
package com.app.sdk.core.lib.common.model;

public interface Node {

}
