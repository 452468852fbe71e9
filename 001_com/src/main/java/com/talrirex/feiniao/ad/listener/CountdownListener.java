package com.talrirex.feiniao.ad.listener;

import com.talrirex.feiniao.ad.ErrorMessage;

/**
 * Events of a reward video, which counts down until it may be closed.
 */
public interface CountdownListener {
    void onShow();

    void onError(ErrorMessage error);

    /**
     * Called on each tick with the seconds left before the video may be closed.
     */
    void onTimer(long remainingSeconds);

    void onClick();

    void onClose();
}
