package mobi.oneway.export.feed;

import android.view.View;

/**
 * One feed ad: what to show, and the view that shows it.
 */
public interface IFeedAd {
    /**
     * FeedAd returns an empty string for a field its payload lacks.
     */
    String getTitle();

    String getDescription();

    String getImageUrl();

    /**
     * Reports the ad's exposure once the view is on screen, and a click when it is clicked.
     */
    void bindView(View contentView);
}
