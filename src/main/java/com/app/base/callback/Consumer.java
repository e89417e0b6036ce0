package com.app.base.callback;

/**
 * Receives one value, such as the outcome of a scene step.
 */
public interface Consumer<T> {
    /**
     * A single method, so a Java or Kotlin lambda can implement it.
     */
    void accept(T t);
}
