/*
 * Result of a text fetch: the text, or its AdError.
 */
package com.garbefen.topflowengine.callback;

import com.garbefen.topflowengine.error.AdError;

public interface TextCallback {
    void onSuccess(String text);

    void onFail(AdError error);
}
