package com.talrirex.feiniao.ad.listener;

import com.talrirex.feiniao.ad.ErrorMessage;

/**
 * Events of a splash (full-screen) ad.
 */
public interface SplashListener {
    void onShow();

    void onError(ErrorMessage error);

    /**
     * @param remainingSeconds seconds left on the ad's countdown
     */
    void onTimer(long remainingSeconds);

    void onSkip();

    /**
     * Separate from onSkip, so a listener can tell a skip from the ad closing.
     */
    void onClose();

    void onClick();
}
