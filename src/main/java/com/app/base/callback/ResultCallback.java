package com.app.base.callback;

/**
 * Receives a report made of three values, such as the item count, the index of the reported item
 * and its outcome.
 */
public interface ResultCallback<A, B, C> {
    /**
     * Arguments come in count, index, result order, matching A, B and C.
     */
    void onResult(A count, B index, C result);
}
