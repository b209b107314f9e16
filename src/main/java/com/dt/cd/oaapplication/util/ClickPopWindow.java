/*
 * Defines a callback that a popup fires with a value; its default implementation ignores it.
 */
package com.dt.cd.oaapplication.util;

public interface ClickPopWindow<T> {

    default void click(T data) {
    }
}
