package mobi.oneway.sdk.views;

import android.content.Context;
import android.widget.VideoView;

/**
 * The video player of the ad screen.
 */
public class VideoPlayerView extends VideoView {

    public VideoPlayerView(Context context) {
        super(context);
    }

    /**
     * Drops the listeners, so a player being torn down reports nothing more.
     */
    public void cleanup() {
        // The video and the playback position are left as they are.
        setOnPreparedListener(null);
        setOnCompletionListener(null);
        setOnErrorListener(null);
    }
}
