package mobi.oneway.sdk.port;

import mobi.oneway.sdk.views.VideoPlayerView;

/**
 * The shared video player of the ad screen, and its state for the web app.
 */
public class Player {
    private static VideoPlayerView videoPlayerView;
    /**
     * Volatile, so a write on one thread is seen by others. It is 0 until first set.
     */
    private static volatile int state;

    public static VideoPlayerView getVideoPlayerView() {
        return videoPlayerView;
    }

    public static void setVideoPlayerView(VideoPlayerView view) {
        videoPlayerView = view;
    }

    public static void setState(int newState) {
        state = newState;
    }
}
