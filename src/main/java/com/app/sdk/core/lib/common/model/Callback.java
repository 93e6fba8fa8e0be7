/*
 * Generic interface with no methods; MapNodeCallback implements it in raw form.
 */
package com.app.sdk.core.lib.common.model;

public interface Callback<T> {
}
