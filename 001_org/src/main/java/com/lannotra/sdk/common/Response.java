/*
 * Callback pair receiving either a successful result or a failure reason.
 */
package com.lannotra.sdk.common;

public interface Response<D, R> {
    void onSuccess(D response);

    void onFailure(R reason);
}
