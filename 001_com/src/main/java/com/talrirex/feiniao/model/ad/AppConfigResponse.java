package com.talrirex.feiniao.model.ad;

/**
 * The app's ad format switches from the init answer; 0 means the format is on.
 */
public class AppConfigResponse {
    /**
     * Plain ints as the init answer carries them; test against 0, the value that means on.
     */
    public int banner;
    public int informationFlow;
    public int insideLog;
    public int isUploadEvent;
    public int log;
    public int rewardedVideo;
    public int screen;
    public int tablePlaque;
}
