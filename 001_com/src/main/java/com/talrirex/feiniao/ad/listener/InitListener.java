/*
 * Callback pair for SDK initialization: success, or failure with ErrorMessage.
 */
package com.talrirex.feiniao.ad.listener;

import com.talrirex.feiniao.ad.ErrorMessage;

public interface InitListener {
    void onInitSuccess();

    void onInitFail(ErrorMessage error);
}
