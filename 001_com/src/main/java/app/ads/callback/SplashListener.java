/*
 * Splash callbacks: show with a code, plus skip and timeout events.
 */
package app.ads.callback;

public interface SplashListener extends AdListener {

    void onShow(int code);

    void onSkip();

    void onTimeout();
}
