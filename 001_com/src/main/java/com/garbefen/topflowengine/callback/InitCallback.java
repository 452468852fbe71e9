/*
 * Outcome of engine set-up: success, or failure with its AdError.
 */
package com.garbefen.topflowengine.callback;

import com.garbefen.topflowengine.error.AdError;

public interface InitCallback {
    void onSuccess();

    void onFail(AdError error);
}
