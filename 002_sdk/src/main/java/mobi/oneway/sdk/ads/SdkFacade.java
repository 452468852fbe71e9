/*
 * Public entry points for the SDK. init checks its arguments and the environment, stores the
 * context and app id, and starts background initialisation; the configured flag it sets is what
 * isConfigured, checkConfigured and isReady read. loadAd and showAd hand work to SdkExecutor, and
 * errors reach the app's listener through AdCallbacks on the main thread. showAd checks readiness
 * on the calling thread, then runs ShowAdThread, which blocks on AdWebCommands.showAd until the
 * web view confirms. promptInstall separately offers to install a downloaded APK.
 */
package mobi.oneway.sdk.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.oneway.export.AdListener.InstallDialogListener;
import mobi.oneway.export.Constants.GlobleConstants;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.common.device.oaid.OaidHelper;
import mobi.oneway.sdk.common.apk.ApkUtils;
import mobi.oneway.sdk.common.helper.MainThread;
import mobi.oneway.sdk.common.device.SdkFlags;
import mobi.oneway.sdk.common.helper.InstallHelper;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.device.PlacementUtils;
import mobi.oneway.sdk.core.ActivityHolder;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.core.SdkChecks;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.common.AppInitializer;
import mobi.oneway.sdk.utils.AdCallbacks;
import mobi.oneway.sdk.utils.SdkVersion;
import mobi.oneway.sdk.port.MobileInfo;

import org.json.JSONObject;

public class SdkFacade {

    /**
     * Set by the first init call that passes every check; later calls stop at the compareAndSet
     * and only log a warning.
     */
    private static final AtomicBoolean configured = new AtomicBoolean(false);

    public static void showAd(Activity activity, String placementId, AdType adType, String tag, boolean isAutoClicked, Integer requestId) {
        // Looked up before any check so that even the null-activity error can be reported to the
        // listener.
        Object listener = PlacementRegistry.getObject(placementId, adType, requestId);

        if (activity == null) {
            handleShowError(listener, OnewaySdkError.INVALID_ARGUMENT, "Activity must not be null", tag);
            return;
        }

        // A null placement falls back to the type's default before the readiness check, and
        // ShowAdThread receives the resolved id.
        if (placementId == null) {
            placementId = PlacementRegistry.getDefaultPlacement(adType);
        }

        boolean isAdReady = PlacementRegistry.isReady(adType, placementId, requestId);
        if (!isAdReady) {
            handleShowError(listener, OnewaySdkError.SHOW_ERROR, "AdType [" + adType + "] is not ready", tag);
            return;
        }

        Logger.info("Oneway Sdk showing an campaign video by adType:" + adType);
        ActivityHolder.setActivity(activity);
        SdkExecutor.execute(new ShowAdThread(activity, placementId, tag, listener, isAutoClicked,requestId));
    }

    /**
     * Set in milliseconds at the start of every init call, even one that then fails a check.
     */
    public static long initStartTime;

    public static void init(final Context activity, String appId) {
        initStartTime = System.currentTimeMillis();

        // Each failed check is reported through SdkExecutor.reportInitError and returns; the first
        // three fail before any state is stored.
        if (!isSupported()) {
            SdkExecutor.reportInitError(OnewaySdkError.INITIALIZE_FAILED, "Not support.");
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            SdkExecutor.reportInitError(OnewaySdkError.INVALID_ARGUMENT, "Empty AppId.");
            return;
        }
        if (activity == null) {
            SdkExecutor.reportInitError(OnewaySdkError.INVALID_ARGUMENT, "Null activity");
            return;
        }
        // Both the holder and AppInitializer get the application context, so the passed context
        // itself is not kept.
        ActivityHolder.setContext(activity.getApplicationContext());

        AppInitializer.init(activity.getApplicationContext());

        // This check fails after the context has been stored but before configured is set, so a
        // later init call runs every check again.
        if (!SdkChecks.isRuntimeValid()) {
            SdkExecutor.reportInitError(OnewaySdkError.INIT_SANITY_CHECK_FAIL, "Config Oneway Sdk : runtime check failed");
            return;
        }
        if (!configured.compareAndSet(false, true)) {
            Logger.warning("OnewaySdk config error: config method has been called.");
            return;
        }
        Logger.info("Config Oneway Sdk " + SdkVersion.getVersion() + " with app id " + appId + " in debug mode.");

        ActivityHolder.setAppId(appId);

        // Background initialisation and the OAID lookup start only after configured is set and the
        // app id is stored.
        new BackgroundInitThread().start();

        new OaidHelper(new OaidHelper.Callback() {
            @Override
            public void onOaid(String oaid) {
                // The OAID arrives asynchronously and is written to MobileInfo whenever the helper
                // calls back.
                MobileInfo.oaid = oaid;
            }
        }).fetch(ActivityHolder.getContext());
    }

    public static void setAppId(String appID) {
        ActivityHolder.setAppId(appID);
    }


    public static void loadAd(AdType adType, String placementId, Integer requestId) {
        SdkExecutor.execute(new LoadAdTask(adType, placementId, requestId));
    }

    public static void setDebugMode(boolean debugMode) {
        SdkFlags.debugMode = debugMode;
    }

    public static boolean isSupported() {
        // API level 15 is the lowest level accepted.
        return Build.VERSION.SDK_INT >= 15;
    }

    /**
     * Shows an install dialog only for a downloaded APK whose package is not installed yet.
     * Returns true only when the dialog is shown.
     */
    public static boolean promptInstall(Activity context, final InstallDialogListener listener) {
        boolean result = false;

        List<Map<String, Object>> installedPackages = PlacementUtils.getInstalledPackages(false);

        //downloaded apk waiting to be installed
        final Uri apkUri = InstallHelper.downloadedApkUri;
        // No dialog appears when no APK is waiting, when its package info cannot be read, or when
        // its package is already installed; result stays false in each case.
        if (apkUri != null) {
            final PackageInfo packageInfo = ApkUtils.getPackageInfo(GlobleConstants.getContext(), apkUri.getPath());
            if (packageInfo != null) {
                String packageName = packageInfo.packageName;
                boolean installed = false;
                // Matches by value anywhere in each package row, not by a specific key.
                for (int i = 0; i < installedPackages.size(); i++) {
                    if (installedPackages.get(i).containsValue(packageName)) {
                        installed = true;
                        break;
                    }
                }
                if (!installed) {
                    // Set as soon as the dialog is shown, so the user's later choice only reaches
                    // the caller through the listener.
                    result = true;
                    //show dialog
                    new AlertDialog.Builder(context).setTitle("退出确认")
                            .setIcon(packageInfo.applicationInfo.loadIcon(GlobleConstants.getContext().getPackageManager()))
                            .setMessage(packageInfo.applicationInfo.loadLabel(GlobleConstants.getContext().getPackageManager()).toString() + "下载完成，是否立即安装?")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                // Installs from the stored APK path and then notifies the
                                // listener; the install runs even when the listener is null.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    InstallHelper.install(GlobleConstants.getContext(), apkUri.getPath());
                                    if (listener != null) {
                                        listener.install();
                                    }
                                }
                            }).setNegativeButton("退出" + PlacementUtils.getAppLabel(), new DialogInterface.OnClickListener() {
                        // Every listener callback in this dialog is skipped when the listener is
                        // null.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (listener != null) {
                                listener.exit();
                            }
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (listener != null) {
                                listener.cancle();
                            }
                        }
                    }).show();
                }
            }
        }

        return result;
    }

    /**
     * Always logs the error. When a listener exists, posts to the main thread onSdkError followed
     * by onAdClose with ERROR, in that order; without one, only a warning is logged.
     */
    private static void handleShowError(final Object listener, final OnewaySdkError error, final String msg, final String tag) {
        final String errorMsg = "Oneway Sdk failed: " + msg;
        Logger.error(errorMsg);
        if (listener == null) {
            Logger.warning("warning: listener is null on handle show error: " + errorMsg);
            return;
        }

        //listener exists, give callbacks in main thread.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                AdCallbacks.onSdkError(listener, error, errorMsg);
                //report the ad as closed with an error
                AdCallbacks.onAdClose(listener, tag, OnewayAdCloseType.ERROR);
            }
        });
    }

    public static boolean isConfigured() {
        return configured.get();
    }

    /**
     * True only when init has set configured and SdkExecutor reports initialisation done; each
     * failed condition is logged.
     */
    public static boolean isReady() {
        if (!checkConfigured()) {
            return false;
        }
        if (!SdkExecutor.isInitialized()) {
            Logger.error("OneWay sdk has not been initialized.");
            return false;
        }
        return true;
    }

    public static boolean checkConfigured() {
        boolean result = isConfigured();
        if (!result) {
            Logger.error("OneWay sdk has not been configured, please invoke OnewaySdk.config() method first.");
        }
        return result;
    }


    /**
     * Runs one show request off the calling thread, because AdWebCommands.showAd blocks for up to
     * the SDK timeout.
     */
    public static class ShowAdThread extends Thread {

        private Activity activity;
        private String placementId;
        private String tag;
        private Object listener;
        private boolean isAutoClicked;
        private Integer requestId;

        public ShowAdThread(Activity activity, String placementId, String tag, Object listener, boolean isAutoClicked, Integer requestId) {
            this.activity = activity;
            this.placementId = placementId;
            this.tag = tag;
            this.isAutoClicked = isAutoClicked;
            this.listener = listener;
            this.requestId = requestId;
        }

        @Override
        public void run() {
            try {
                JSONObject jsonObject = new JSONObject();

                // The activity's requested orientation is the only value in the payload sent to
                // the web view.
                jsonObject.put("requestedOrientation", activity.getRequestedOrientation());

                boolean result = AdWebCommands.showAd(placementId, jsonObject, tag, isAutoClicked, requestId);
                // false means the web view gave no OK within the timeout and is reported as
                // INTERNAL_ERROR; anything thrown goes to the catch and is reported as SHOW_ERROR.
                if (result) {
                    Logger.debug("open BaseAdShowActivity ok.");
                } else {
                    Logger.error("error on show ad video: webview.show timeout.");
                    handleShowError(listener, OnewaySdkError.INTERNAL_ERROR, "error while showing ad", tag);
                }
            } catch (Throwable e) {
                Logger.debug("error on showing ad: ", e);
                handleShowError(listener, OnewaySdkError.SHOW_ERROR, "no such method while showing ad", tag);
            }
        }
    }
}
