/*
 * Wraps each ad format's static controller behind one instance-based API. Every call forwards this
 * instance's identifierId, so the same placement used through two OnewayAd objects is kept apart
 * in the registry. The init overloads, the five-argument showSplashAd and the three-argument
 * loadFeedAd configure OnewaySdk with appId on first use. The load, isReady, setListener and show
 * calls, and the splash "Only" calls, never configure it themselves. Overloads without a
 * placementId pass null and leave the choice of placement to the controllers.
 */
package mobi.oneway.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.plugin.BaseAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.sdk.ads.feed.FeedAd;
import mobi.oneway.sdk.ads.interactive.InteractiveAd;
import mobi.oneway.sdk.ads.interstitial.OWInterstitialAd;
import mobi.oneway.sdk.ads.interstitialImage.OWInterstitialImageAd;
import mobi.oneway.sdk.ads.reward.OWRewardedAd;
import mobi.oneway.sdk.ads.splash.OWSplashAd;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.utils.IdGenerator;

public class OnewayAd extends BaseAd {

	/**
	 * Per-instance key taken from IdGenerator at construction; passed with every controller and
	 * registry call so this object's ads are looked up separately from other instances.
	 */
	private Integer identifierId;

	public OnewayAd(String appIdStr, Map<String, String> pidMap) {
		// Only appIdStr is forwarded; the superclass gets null for every per-format placement id.
		this(appIdStr, null, null, null, null, null, null);
	}

	public OnewayAd(String appIdStr, String splashId, String rewardId, String interstitialImageId,
			String interstitialId, String interactiveId, String feedAdId) {
		super(appIdStr, splashId, rewardId, interstitialImageId, interstitialId, interactiveId, feedAdId);
		// These availability flags are set to true no matter which ids were passed in.
		hasRewardAd = true;
		hasInterstitialAd = true;
		hasInterstitialImageAd = true;
		hasFeedAd = true;
		hasInteractiveAd = true;
		identifierId = IdGenerator.nextId();
	}

	/**
	 * Clears this instance's registry entry for the given type and placement by storing null under
	 * identifierId; other instances' entries for the same placement stay as they are.
	 */
	public void destoryAd(AdType type, String placementId) {
		PlacementRegistry.setObject(type, placementId, null, identifierId);
	}

	public long getCrc() {
		// Always reports 0.
		return 0;
	}

	public void initInteractiveAd(Activity activity, OWInteractiveAdListener adListener) {
		initInteractiveAd(activity, null, adListener);
	}

	public void initInteractiveAd(final Activity activity, final String placementId, final OWInteractiveAdListener adListener) {
		// Configuration is done lazily here rather than in the constructor because it needs an
		// Activity context, which only the init calls receive.
		if (!OnewaySdk.isConfigured()) {
			OnewaySdk.configure(activity, appId);
		}
		InteractiveAd.init(activity, placementId, adListener, identifierId);
	}

	public void initInterstitialAd(Activity activity, OWInterstitialAdListener adListener) {
		initInterstitialAd(activity, null, adListener);
	}

	public void initInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener adListener) {
		if (!OnewaySdk.isConfigured()) {
			OnewaySdk.configure(activity, appId);
		}
		OWInterstitialAd.init(activity, placementId, adListener, identifierId);
	}

	public void initInterstitialImageAd(Activity activity, OWInterstitialImageAdListener adListener) {
		initInterstitialImageAd(activity, null, adListener);
	}

	public void initInterstitialImageAd(Activity activity, String placementId, OWInterstitialImageAdListener adListener) {
		if (!OnewaySdk.isConfigured()) {
			OnewaySdk.configure(activity, appId);
		}
		OWInterstitialImageAd.init(activity, placementId, adListener, identifierId);
	}

	public void initRewardAd(Activity activity, OWRewardedAdListener adListener) {
		initRewardAd(activity, null, adListener);
	}

	public void initRewardAd(Activity activity, String placementId, OWRewardedAdListener adListener) {
		if (!OnewaySdk.isConfigured()) {
			OnewaySdk.configure(activity, appId);
		}
		OWRewardedAd.init(activity, placementId, adListener, identifierId);
	}

	/**
	 * expireTime is handed to the splash controller unchanged; this class puts no range or unit on
	 * it.
	 */
	public void initSplashAd(Activity activity, String placementId, OWSplashAdListener adListener, long expireTime) {
		if (!OnewaySdk.isConfigured()) {
			OnewaySdk.configure(activity, appId);
		}
		// Unlike the other formats, splash has no isReady or setListener overloads here; the
		// listener is bound only through this call or showSplashAd.
		OWSplashAd.initSplashAd(activity, placementId, adListener, expireTime, identifierId);
	}

	public boolean isInteractiveAdReady() {
		return isInteractiveAdReady(null);
	}

	public boolean isInteractiveAdReady(String placementId) {
		return InteractiveAd.isReady(placementId, identifierId);
	}

	public boolean isInterstitialAdReady() {
		return isInterstitialAdReady(null);
	}

	public boolean isInterstitialAdReady(String placementId) {
		return OWInterstitialAd.isReady(placementId, identifierId);
	}

	public boolean isInterstitialImageAdReady() {
		return isInterstitialImageAdReady(null);
	}

	public boolean isInterstitialImageAdReady(String placementId) {
		return OWInterstitialImageAd.isReady(placementId, identifierId);
	}

	public boolean isRewardAdReady() {
		return isRewardAdReady(null);
	}

	public boolean isRewardAdReady(String placementId) {
		return OWRewardedAd.isReady(placementId, identifierId);
	}

	public void loadFeedAd(Activity activity, OWFeedAdListener adListener) {
		// Uses the activity's base context, so the feed controller receives a Context rather than
		// the Activity itself.
		loadFeedAd(activity.getBaseContext(), adListener);
	}

	public void loadFeedAd(Context ctx, String placementId, OWFeedAdListener adListener) {
		if (!OnewaySdk.isConfigured()) {
			// Feed loading is the only path that configures the SDK from a plain Context instead
			// of an Activity.
			OnewaySdk.configure(ctx, appId);
		}
		FeedAd.loadFeedAd(ctx, placementId, adListener, identifierId);
	}

	public void loadFeedAd(Context ctx, OWFeedAdListener adListener) {
		loadFeedAd(ctx, null, adListener);
	}

	public void loadInteractiveAd() {
		loadInteractiveAd(null);
	}

	public void loadInteractiveAd(String placementId) {
		// Does not configure the SDK; if no init call for any format has run first, OnewaySdk is
		// left unconfigured.
		InteractiveAd.load(placementId, identifierId);
	}

	public void loadInterstitialAd() {
		loadInterstitialAd(null);
	}

	public void loadInterstitialAd(String placementId) {
		OWInterstitialAd.load(placementId, identifierId);
	}

	public void loadInterstitialImageAd() {
		loadInterstitialImageAd(null);
	}

	public void loadInterstitialImageAd(String placementId) {
		OWInterstitialImageAd.load(placementId, identifierId);
	}

	public void loadRewardAd() {
		loadRewardAd(null);
	}

	public void loadRewardAd(String placementId) {
		OWRewardedAd.load(placementId, identifierId);
	}

	public void loadSplashAdOnly(String placementId) {
		// Needs no Activity and does not configure the SDK; showSplashAdOnly later shows the
		// result in a supplied ViewGroup.
		OWSplashAd.loadSplashAdOnly(placementId, identifierId);
	}

	public void setAdConfig(String config) {
	}

	public void setDebugMode(boolean debug) {
		// Affects the shared Logger, so it applies to every instance, not just this one.
		Logger.setDebugMode(debug);
	}

	public void setInteractiveAdListener(OWInteractiveAdListener adListener) {
		setInteractiveAdListener(null, adListener);
	}

	public void setInteractiveAdListener(String placementId, OWInteractiveAdListener adListener) {
		// Replaces the listener registered for this placement and instance without reinitialising
		// the ad.
		InteractiveAd.setListener(placementId, adListener, identifierId);
	}

	public void setInterstitialAdListener(OWInterstitialAdListener adListener) {
		setInterstitialAdListener(null, adListener);
	}

	public void setInterstitialAdListener(String placementId, OWInterstitialAdListener adListener) {
		OWInterstitialAd.setListener(placementId, adListener, identifierId);
	}

	public void setInterstitialImageAdListener(OWInterstitialImageAdListener adListener) {
		setInterstitialImageAdListener(null, adListener);
	}

	public void setInterstitialImageAdListener(String placementId, OWInterstitialImageAdListener adListener) {
		OWInterstitialImageAd.setListener(placementId, adListener, identifierId);
	}

	public void setRewardAdListener(OWRewardedAdListener adListener) {
		setRewardAdListener(null, adListener);
	}

	public void setRewardAdListener(String placementId, OWRewardedAdListener adListener) {
		OWRewardedAd.setListener(placementId, adListener, identifierId);
	}

	public void showInteractiveAd(Activity ctx, String callback) {
		showInteractiveAd(ctx, null, callback);
	}

	public void showInteractiveAd(Activity ctx, String placementId, String callback) {
		// The callback string is passed to the controller untouched.
		InteractiveAd.show(ctx, placementId, callback, identifierId);
	}

	public void showInterstitialAd(Activity ctx, String callback) {
		showInterstitialAd(ctx, null, callback);
	}

	public void showInterstitialAd(Activity ctx, String placementId, String callback) {
		OWInterstitialAd.show(ctx, placementId, callback, identifierId);
	}

	public void showInterstitialImageAd(Activity ctx, String callback) {
		showInterstitialImageAd(ctx, null, callback);
	}

	public void showInterstitialImageAd(Activity ctx, String placementId, String callback) {
		OWInterstitialImageAd.show(ctx, placementId, callback, identifierId);
	}

	public void showRewardAd(Activity ctx, String callback) {
		showRewardAd(ctx, null, callback);
	}

	public void showRewardAd(Activity ctx, String placementId, String callback) {
		OWRewardedAd.show(ctx, placementId, callback, identifierId);
	}

	public void showSplashAd(Activity activity, ViewGroup viewGroup, OWSplashAdListener adListener, long expireTime) {
		showSplashAd(activity, null, viewGroup, adListener, expireTime);
	}

	public void showSplashAd(Activity activity, String placementId, ViewGroup viewGroup,
			OWSplashAdListener adListener, long expireTime) {
		// Showing a splash may be the first SDK call, so it configures the SDK like the init
		// methods do.
		if (!OnewaySdk.isConfigured()) {
			OnewaySdk.configure(activity, appId);
		}
		OWSplashAd.show(activity, placementId, viewGroup, adListener, expireTime, identifierId);
	}
	
	public void showSplashAdOnly(String placementId, ViewGroup viewGroup) {
		// Passes no listener and does not configure the SDK.
		OWSplashAd.showSplashAdOnly(placementId, viewGroup, identifierId);
	}
}
