/*
 * Shows a full-screen ad inside a host FrameLayout, runs a countdown over it, and turns touches
 * into click handling and reporting. show() is the entry point. It validates the config and stores
 * the activity, container and listener in fields. It then inflates the layout, wires the touch
 * listeners in initViews, sets the action label, attaches the view, reports the show and starts a
 * CountdownTimer. Touches lead to onAdClick, which picks a launch, download or link path by
 * actionType, and the end of the countdown leads to onCloseClick. The static lifecycleListener
 * lets outside code pause and resume the latest countdown, and initViews copies size and ad fields
 * into the static AdTrackingState that the link path reports from.
 */
package com.talrirex.feiniao.fullscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirex.feiniao.R;
import com.talrirex.feiniao.model.AdTrackingState;
import com.talrirex.feiniao.ad.AdManager;
import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.ad.listener.SplashListener;
import com.talrirex.feiniao.device.DeviceInfo;
import com.talrirex.feiniao.device.EventReporter;
import com.talrirex.feiniao.device.IncomeReporter;
import com.talrirex.feiniao.model.ad.AdConfigResponse;
import com.talrirex.feiniao.net.AdApi;
import com.talrirex.feiniao.net.NetworkClient;
import com.talrirex.feiniao.ui.LinkActivity;
import com.talrirex.feiniao.util.AppUtils;
import com.talrirex.feiniao.util.CountdownTimer;
import com.talrirex.feiniao.util.ImageUtils;
import com.talrirex.feiniao.util.Logger;

import java.util.List;

public class FullScreenAdView {

    /**
     * Static, so each successful show() replaces it and only the most recent ad's countdown can be
     * paused or resumed; it stays null until show() gets past its checks.
     */
    public static LifecycleListener lifecycleListener;

    // 根布局
    private View rootView;

    private ImageView backgroundView;
    private ImageView logoView;
    private TextView progressView;
    private TextView skipView;
    private RelativeLayout skipAppLayout;
    private TextView skipAppText;

    /**
     * These fields are assigned only in show(), before any listener is installed, so the handlers
     * below read adData and container without null checks.
     */
    private AdConfigResponse.AdConfig adData;
    private Activity activity;
    private FrameLayout container;
    private CountdownTimer countdown;
    private SplashListener adListener;

    /**
     * 广告点击
     */
    private void onAdClick() {
        if (adListener != null) {
            adListener.onClick();
        }
        // actionType 1 is the launch-or-download path and 2 to 4 share the link path; any other
        // value skips the switch and goes straight to the click event below.
        switch (adData.actionType) {
            case 1:
                // 下载类型
                if (AppUtils.isAppInstalled(rootView.getContext(), adData.extra.packageName)) {
                    AppUtils.launchApp(rootView.getContext(), adData.extra.packageName);
                    IncomeReporter.getInstance().reportIncomeType7(container.getWidth(), container.getHeight(), adData.type, adData.uuid, adData.countdownTime);
                } else {
                    // The toast is posted to the view's queue so it is shown on the UI thread
                    // after this handler returns.
                    rootView.post(this::showDownloadToast);
                    IncomeReporter.getInstance().reportIncomeType3(container.getWidth(), container.getHeight(), adData.type, adData.uuid, adData.countdownTime);
                    // 开始下载
                    AdApi.getInstance()
                            .download(adData.deepLink, System.currentTimeMillis() + ".apk", new NetworkClient.ResultCallback() {
                                // The file is named from the click time in milliseconds plus
                                // ".apk", so every click saves under a new name; these callbacks
                                // read container and adData when they run, not when the download
                                // started.
                                @Override
                                public void onError(String msg) {
                                    Logger.logInfo("下载失败：" + msg);
                                    IncomeReporter.getInstance().reportIncomeType9(container.getWidth(), container.getHeight(), adData.type, adData.uuid, adData.countdownTime);
                                }

                                @Override
                                public void onSuccess(String savePath) {
                                    Logger.logInfo("下载成功：" + savePath);
                                    // 安装
                                    AppUtils.installApk(activity, savePath);
                                    // Both reports are sent as soon as installApk returns,
                                    // whatever the user then does in the installer.
                                    IncomeReporter.getInstance().reportIncomeType4(container.getWidth(), container.getHeight(), adData.type, adData.uuid, adData.countdownTime);
                                    IncomeReporter.getInstance().reportIncomeType5(container.getWidth(), container.getHeight(), adData.type, adData.uuid, adData.countdownTime);
                                }
                            });
                }
                break;
            case 2:
            case 3:
            case 4:
                // With a deep link the method returns early, so no click event is submitted; with
                // an empty one the H5 page opens and the break lets the click event be sent.
                if (!TextUtils.isEmpty(adData.deepLink)){
                    try {
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(adData.deepLink));
                        activity.startActivity(it);
                        // Uses the AdTrackingState values copied in initViews rather than the
                        // container's size at this moment.
                        IncomeReporter.getInstance().reportIncomeType17(AdTrackingState.width, AdTrackingState.height,AdTrackingState.type,AdTrackingState.uuid,AdTrackingState.countdownTime);
                        if(adData.isOpenDpH5 == 1){
                            // When isOpenDpH5 is 1 the H5 page is opened too, 500 ms after the
                            // deep link was started.
                            AdManager.mainHandler.postDelayed(() -> openLinkPage(), 500);
                        }
                    }catch (Exception e){
                        // Any exception from parsing the URI or starting the activity, for example
                        // when no app handles it, falls back to the H5 page and a different
                        // report.
                        LinkActivity.start(activity, 1, adData.h5Url);
                        IncomeReporter.getInstance().reportIncomeType16(AdTrackingState.width, AdTrackingState.height,AdTrackingState.type,AdTrackingState.uuid,AdTrackingState.countdownTime);
                    }
                    // 打开链接后不再上报点击
                    return;
                }else {
                    LinkActivity.start(activity, 1, adData.h5Url);
                }


                break;
        }
        // 上报点击
        EventReporter.getInstance().submitEvent(1, 3);
    }
    /**
     * 广告关闭
     */
    private void onCloseClick() {
        // Reached only from the countdown's finish callback; a skip tap does not come here.
        if (adListener != null) {
            adListener.onClose();
        }
        // 关闭结束
        IncomeReporter.getInstance().reportIncomeType8(container.getWidth(), container.getHeight(), adData.type, adData.uuid, adData.countdownTime);
        // 上报关闭
        EventReporter.getInstance().submitEvent(1, 4);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        backgroundView = rootView.findViewById(R.id.mFullAdBg);
        progressView = rootView.findViewById(R.id.mTvProgress);
        skipView = rootView.findViewById(R.id.mTvSkip);
        logoView = rootView.findViewById(R.id.mFullLogo);
        skipAppLayout = rootView.findViewById(R.id.rlSkipApp);
        skipAppText = rootView.findViewById(R.id.mTvSkipAppText);

        // Returning true consumes every event. ACTION_DOWN sends one report, and ACTION_UP runs
        // onAdClick and then reports. getAction() is compared unmasked, so other actions,
        // including multi-touch pointer actions, fall through silently.
        skipAppLayout.setOnTouchListener((v, event) -> {
            Logger.logInfo("===>rlSkipApp" + event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down report fills the first coordinate group from the event and the up
                    // report fills the later group; -999 occupies every slot this event does not
                    // supply. The fourth argument is 0 for actionType 1 and 1 otherwise.
                    IncomeReporter.getInstance().reportIncomeType2(1, DeviceInfo.getInstance().screenShortSidePixels, DeviceInfo.getInstance().screenLongSidePixels,
                            adData.actionType == 1 ? 0 : 1,
                            event.getX(), event.getRawX(), event.getRawX(), event.getY(), event.getRawY(), event.getRawY(),
                            -999, -999, -999f, -999f, -999, -999,
                            event.getX(), event.getRawX(), -999, -999, adData.type, adData.uuid, adData.countdownTime);
                    break;
                case MotionEvent.ACTION_UP:
                    Logger.logError("点击了下载");
                    // onAdClick runs before the up report is built, so any launch, download or
                    // link starts first.
                    onAdClick();
                    IncomeReporter.getInstance().reportIncomeType2(1, DeviceInfo.getInstance().screenShortSidePixels, DeviceInfo.getInstance().screenLongSidePixels,
                            adData.actionType == 1 ? 0 : 1,
                            -999, -999, -999, -999, -999, -999,
                            event.getX(), event.getRawX(), event.getRawX(), event.getY(), event.getRawY(), event.getRawY(),
                            -999, -999, event.getY(), event.getRawY(),
                            adData.type, adData.uuid, adData.countdownTime);
                    break;
            }
            return true;
        });
        // The countdown label gets exactly the same handling as the action button, so tapping the
        // number also counts as an ad click.
        progressView.setOnTouchListener((v, event) -> {
            Logger.logInfo("===>mTvProgress" + event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    IncomeReporter.getInstance().reportIncomeType2(1, DeviceInfo.getInstance().screenShortSidePixels, DeviceInfo.getInstance().screenLongSidePixels,
                            adData.actionType == 1 ? 0 : 1,
                            event.getX(), event.getRawX(), event.getRawX(), event.getY(), event.getRawY(), event.getRawY(),
                            -999, -999, -999f, -999f, -999, -999,
                            event.getX(), event.getRawX(), -999, -999, adData.type, adData.uuid, adData.countdownTime);
                    break;
                case MotionEvent.ACTION_UP:
                    Logger.logError("点击了下载");
                    onAdClick();
                    IncomeReporter.getInstance().reportIncomeType2(1, DeviceInfo.getInstance().screenShortSidePixels, DeviceInfo.getInstance().screenLongSidePixels,
                            adData.actionType == 1 ? 0 : 1,
                            -999, -999, -999, -999, -999, -999,
                            event.getX(), event.getRawX(), event.getRawX(), event.getY(), event.getRawY(), event.getRawY(),
                            -999, -999, event.getY(), event.getRawY(), adData.type, adData.uuid, adData.countdownTime);
                    break;
            }
            return true;
        });
        // Skip uses a plain click listener, unlike the two touch handlers above.
        skipView.setOnClickListener(this::onSkipClick);

        // initViews runs before container.addView, so these are the container's dimensions at that
        // point; they are shared statics and are overwritten by the next show().
        AdTrackingState.width =  container.getWidth();
        AdTrackingState.height = container.getHeight();
        AdTrackingState.type = adData.type;
        AdTrackingState.uuid = adData.uuid;
        AdTrackingState.countdownTime = adData.countdownTime;
    }

    private void showDownloadToast() {
        // Needs adData.extra for the app name, as the type 1 branch does.
        Toast.makeText(rootView.getContext(), "正在下载" + adData.extra.appName, Toast.LENGTH_SHORT).show();
    }


    private void openLinkPage() {
        LinkActivity.start(activity, 1, adData.h5Url);
    }

    /**
     * 跳过时间
     */
    private void onSkipClick(View v) {
        // Cancels the timer and tells the listener, but does not call onCloseClick or send its
        // close reports itself.
        if (countdown != null) {
            countdown.cancel();
        }
        if (adListener != null) {
            adListener.onSkip();
        }

    }

    private void updateCountdownText(int time) {
        if (progressView != null) {
            // A negative time clears and hides the label; finish passes -1 for this.
            if (time < 0) {
                progressView.setText("");
                progressView.setVisibility(View.GONE);
            } else {

                progressView.setText(String.valueOf(time));
                progressView.setVisibility(View.VISIBLE);
            }

        }
    }

    private void reportShow() {
        if (adListener!=null){
            adListener.onShow();
        }
        // Sizes are read after the root view is added but in the same call, so they are whatever
        // the container reports right now.
        int width = container.getWidth();
        int height = container.getHeight();
        Logger.logInfo("width:" + width + " height:" + height);
        IncomeReporter.getInstance().reportIncomeType1(width, height,
                adData.actionType == 1 ? 0 : 1,
                adData.type, adData.uuid, adData.countdownTime);
        EventReporter.getInstance().submitEvent(1, 2);
    }

    public void show(AdConfigResponse.AdConfig adData, Activity activity, FrameLayout container, SplashListener listener) {
        // A null config or an empty picture list reports an error code through the listener and
        // returns before any field is set or anything is shown.
        if (adData == null) {
            if (listener != null) {
                listener.onError(new ErrorMessage(1005, "解析数据为空"));
            }
            return;
        }
        // Only the first entry of pictureUrls is used, as the background.
        if (adData.pictureUrls == null || adData.pictureUrls.size() == 0) {
            if (listener != null) {
                listener.onError(new ErrorMessage(3001, "广告素材错误"));
            }
            return;
        }
        this.adData = adData;
        this.activity = activity;

        this.container = container;
        this.adListener = listener;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's XML layout attributes are not applied;
        // addView later gives it the container's default parameters.
        rootView = inflater.inflate(R.layout.layout_ad_full, null);
        initViews();

        // A countdownTime of 0 means the 5-second default, e.g. 0 gives 5 and 8 gives 8; the cast
        // drops any fractional or wider part.
        int duration = adData.countdownTime == 0 ? 5 : (int) adData.countdownTime;
        updateCountdownText(duration);

        Logger.logInfo("===>" + adData.pictureUrls.get(0));
        // 背景
        ImageUtils.loadImage(activity, adData.pictureUrls.get(0), backgroundView);
        // A missing or empty logo URL falls back to the bundled logo drawable.
        if (adData.flyerLogo == null || TextUtils.isEmpty(adData.flyerLogo)) {
            logoView.setImageResource(R.drawable.img_logo);
        } else {
            ImageUtils.loadImage(activity, adData.flyerLogo, logoView);
        }

        skipAppLayout.setVisibility(View.VISIBLE);
        // Sets the action button text by actionType; other values keep the layout's own text.
        switch (adData.actionType) {
            case 1:
                if (AppUtils.isAppInstalled(rootView.getContext(), adData.extra.packageName)) {
                    skipAppText.setText("打开第三方应用");
                } else {
                    skipAppText.setText("点击下载应用");
                }
                break;
            case 2:
                skipAppText.setText("跳转第三方链接");
                break;
            case 3:
                skipAppText.setText("打开第三方链接");
                break;
            case 4:
                skipAppText.setText("跳转领红包");
                break;
        }

        // Clearing the container first leaves this ad as its only child.
        container.removeAllViews();
        container.addView(rootView);

        // The show is reported before the countdown starts ticking.
        reportShow();
        countdown = new CountdownTimer(duration);
        countdown.setListener(new CountdownTimer.Callback() {
            @Override
            public void onTick(long remainingSeconds) {
                updateCountdownText((int) remainingSeconds);
                // Uses the listener argument, which is the same object stored in adListener.
                if (listener != null) {
                    listener.onTimer(remainingSeconds);
                }
            }

            @Override
            public void finish() {
                // Hides the label, then runs the close path: the listener's onClose and the close
                // reports.
                updateCountdownText(-1);
                onCloseClick();


            }
        });
        countdown.start();

        // The host must forward its own onPause and onResume here, or the countdown keeps running
        // while the page is hidden.
        lifecycleListener = new LifecycleListener() {
            @Override
            public void onPause() {
                Logger.logInfo("页面暂停");
                if (countdown != null) {
                    countdown.pause();
                }
            }

            @Override
            public void onResume() {
                Logger.logInfo("页面恢复");
                if (countdown != null) {
                    countdown.resume();
                }
            }
        };
    }

    /**
     * Callback pair the host calls from its lifecycle to pause and resume the current countdown.
     */
    public interface LifecycleListener {
        void onPause();

        void onResume();
    }
}
