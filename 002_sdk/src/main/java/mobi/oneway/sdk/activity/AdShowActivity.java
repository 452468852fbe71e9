/*
 * Full-screen plugin activity that stacks a shared web view, a shared video player and an
 * interactive view inside one RelativeLayout root. Its settings come from the launch extras, or
 * from the saved state after recreation, and are read by initData before the root exists. Each
 * lifecycle step, and each listed key press, is reported to WebViewManager.sendEvent tagged with
 * activityId. onResume calls setViews, which removes views that were dropped from the list and
 * attaches or raises the rest in array order. The video player is held globally by Player, so it
 * is created, positioned and torn down through that holder.
 */
package mobi.oneway.sdk.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import mobi.oneway.export.plugin.BasePluginActivity;
import mobi.oneway.sdk.common.events.SourceType;
import mobi.oneway.sdk.common.events.UnitEvent;
import mobi.oneway.sdk.common.util.ViewUtil;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.webview.BackStateListener;
import mobi.oneway.sdk.port.Player;
import mobi.oneway.sdk.port.Unit;
import mobi.oneway.sdk.views.InteractiveView;
import mobi.oneway.sdk.views.VideoPlayerView;
import mobi.oneway.sdk.webview.WebViewManager;

public class AdShowActivity extends BasePluginActivity {
	public static final String VIEW_WEBVIEW = "webview";
	public static final String VIEW_VIDEO_PLAYER = "videoplayer";
	public static final String VIEW_INTERACTIVE = "interactiveView";

	public static final String EXTRA_VIEWS = "views";
	public static final String EXTRA_FULL_SCREEN = "fullScreen";
	public static final String EXTRA_ORIENTATION = "orientation";
	public static final String EXTRA_VIDEO_FRAME = "videoFrame";
	public static final String EXTRA_BGCOLOR = "bgColor";
	public static final String EXTRA_SYSTEM_UI_VISIBILITY = "systemUiVisibility";
	public static final String EXTRA_KEEP_SCREEN_ON = "keepScreenOn";
	public static final String EXTRA_KEY_EVENT_LIST = "keyEvents";
	public static final String EXTRA_APP_URL = "app_url";
	public static final String EXTRA_ACTIVITY_ID = "activityId";

	/**
	 * Names from the VIEW_ constants in stacking order; a later name ends up above an earlier one.
	 */
	protected String[] views;
	/**
	 * Defaults to 0 when the extra is missing; used to tag events and to decide whether onDestroy
	 * may unregister this activity from Unit.
	 */
	protected int activityId;

	/**
	 * Key codes to forward as KEY_DOWN events and consume; null means none.
	 */
	private ArrayList<Integer> keyEventList;
	private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	private int systemUiVisibility;
	/**
	 * Layout rectangle x, y, width, height with width and height already in pixels; null when
	 * fewer than four values were given.
	 */
	private int[] videoFrame = null;
	private int bgColor = Color.BLACK;

	/**
	 * Only assigned when createVideoPlayer makes a new player; while a player already exists the
	 * earlier value is reused.
	 */
	private RelativeLayout.LayoutParams rlpVideo;
	protected RelativeLayout rlRoot;
	private InteractiveView interactiveView;
	private boolean videoPlayFinished = false;

	boolean keepScreenOn;

	private void createLayout() {
		// The root is built once; bgColor is read only here, so later setBgColor calls do not
		// recolour an existing root.
		if (this.rlRoot == null) {
			this.rlRoot = new RelativeLayout(getContext());
			RelativeLayout.LayoutParams lp = ViewUtil.createLayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			rlRoot.setLayoutParams(lp);
			rlRoot.setBackgroundColor(this.bgColor);
		}
	}

	protected void createInteractiveView() {
		interactiveView = new InteractiveView(getContext());

		if (WebViewManager.getInstance() != null) {
			// The web view comes from WebViewManager and is shared, so it is attached here, not
			// created.
			interactiveView.setWebView(WebViewManager.getInstance().getWebView(), new BackStateListener() {
				@Override
				public void onBackStateChanged(boolean backState) {
					Logger.debug("back state = " + backState);

					// A false back state means the page has nothing left to go back to, so the
					// activity finishes and reports ON_STORE_CLOSE; isFinishing is true by then.
					if (!backState) {
						getActivity().finish();
						WebViewManager.sendEvent(SourceType.UNIT, UnitEvent.ON_STORE_CLOSE, getActivity().isFinishing(), activityId);
					}
				}
			});
		}
	}

	protected void createVideoPlayer() {
		VideoPlayerView vpv = Player.getVideoPlayerView();
		if (vpv == null) {
			vpv = new VideoPlayerView(getContext().getApplicationContext());
			Player.setVideoPlayerView(vpv);

			// videoFrame holds x, y, width, height; -1 for x or y centers the player on that axis
			if (videoFrame != null) {
				int x = this.videoFrame[0];
				int y = this.videoFrame[1];
				rlpVideo = ViewUtil.createLayoutParams(this.videoFrame[2], this.videoFrame[3]);

				// Example: frame {-1, 20, 600, 400} centres the player horizontally and puts it 20
				// px from the top; x and y are used as pixels without dp conversion.
				if (x == -1) {
					rlpVideo.addRule(RelativeLayout.CENTER_HORIZONTAL);
				} else {
					rlpVideo.leftMargin = x;
				}

				if (y == -1) {
					rlpVideo.addRule(RelativeLayout.CENTER_VERTICAL);
				} else {
					rlpVideo.topMargin = y;
				}
			}
		}
	}

	protected void destroyInteractiveView() {
		interactiveView.destroy();
		interactiveView = null;
	}

	protected void destroyVideoPlayer() {
		VideoPlayerView vpv = Player.getVideoPlayerView();
		if (vpv != null) {
			// Cleanup and detaching happen before stopPlayback, and the holder is cleared last so
			// the next createVideoPlayer builds a fresh player.
			vpv.cleanup();
			ViewUtil.removeFromParent(vpv);
			vpv.stopPlayback();
			Player.setVideoPlayerView(null);
		}
	}

	public String[] getViews() {
		return this.views;
	}

	protected void initData(Bundle bundle) {
		// Works the same for launch extras and saved state because onSaveInstanceState writes the
		// same keys.
		this.views = bundle.getStringArray(EXTRA_VIEWS);
		this.keyEventList = bundle.getIntegerArrayList(EXTRA_KEY_EVENT_LIST);
		this.orientation = bundle.getInt(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		this.systemUiVisibility = bundle.getInt(EXTRA_SYSTEM_UI_VISIBILITY, 0);
		this.activityId=bundle.getInt(EXTRA_ACTIVITY_ID);

		// initData must run before createLayout, or the root would get the default black instead
		// of this colour.
		setBgColor(bundle.getDoubleArray(EXTRA_BGCOLOR));

		int[] videoFrame = bundle.getIntArray(EXTRA_VIDEO_FRAME);
		setVideoFrame(videoFrame);
	}

	public boolean isVideoPlayFinished() {
		return videoPlayFinished;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.info("AdShowActivity.onCreate.");
		try {
			// Registers this activity with Unit before any layout work, so callers can reach it
			// while it is still being built.
			Player.setState(1);
			Unit.setAdShowActivity(this);

			UnitEvent ue = null;

			// A root left over from an earlier creation still has its old parent and would be
			// rejected by setContentView unless it is detached first.
			ViewUtil.removeFromParent(this.rlRoot);

			Bundle bundle = (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;
			initData(bundle);
			createLayout();

			setContentView(this.rlRoot);

			if (savedInstanceState == null) {
				ue = UnitEvent.ON_CREATE;
			} else {
				// Keep-screen-on is restored only from saved state; a fresh launch has no such
				// extra.
				this.keepScreenOn = savedInstanceState.getBoolean(EXTRA_KEEP_SCREEN_ON);
				setKeepScreenOn(this.keepScreenOn);
				ue = UnitEvent.ON_RESTORE;
			}

			setOrientation(this.orientation);
			setSystemUiVisibility(this.systemUiVisibility);

			// The player is made early so it exists before onResume lays out the views; setViews
			// would also create it if needed.
			if (this.views != null && Arrays.asList(this.views).contains(VIEW_VIDEO_PLAYER)) {
				createVideoPlayer();
			}

			WebViewManager.sendEvent(SourceType.UNIT, ue, this.activityId);
		} catch (Throwable ex) {
			Logger.error("Exception on AdShowActivity.", ex);
			ex.printStackTrace();
			getActivity().finish();
		}
		Logger.info("AdShowActivity.onCreateOk");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			WebViewManager.sendEvent(SourceType.UNIT, UnitEvent.ON_DESTROY, getActivity().isFinishing(), this.activityId);

			// A newer AdShowActivity may already have registered itself in onCreate; comparing ids
			// keeps this destroy from unregistering it.
			if (Unit.getCurrentAdShowActivityId() == this.activityId) {
				Unit.setAdShowActivity(null);
			}
		} catch (Throwable e) {
			Logger.debug("error onDestory: " + e);
		}
	}

	public void onGooglePlayStoreClose() {
		WebViewManager.sendEvent(SourceType.UNIT, UnitEvent.ON_STORE_CLOSE, getActivity().isFinishing(), this.activityId);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcessed = false;

		// Only listed key codes are reported and consumed; all others return false and are left
		// unhandled here.
		if (this.keyEventList != null && this.keyEventList.contains(keyCode)) {
			WebViewManager.sendEvent(SourceType.UNIT, UnitEvent.KEY_DOWN, keyCode, event.getEventTime(),
					event.getDownTime(), event.getRepeatCount(), this.activityId);
			isProcessed = true;
		}
		return isProcessed;
	}

	@Override
	public void onPause() {
		super.onPause();

		WebViewManager app = WebViewManager.getInstance();
		if (app == null) {
			Logger.debug("Error on AdShowActivity.onPause: webViewApp is null.");
		} else {
			// When the activity is going away, the shared web view is detached so it can be
			// attached elsewhere, and the video player is released.
			if (getActivity().isFinishing()) {
				ViewUtil.removeFromParent(app.getWebView());
				destroyVideoPlayer();
			}

			WebViewManager.sendEvent(SourceType.UNIT, UnitEvent.ON_PAUSE, getActivity().isFinishing(), this.activityId);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Passes the current list, so nothing is removed; each view is attached if detached or
		// brought to the front in list order.
		setViews(this.views);

		WebViewManager.sendEvent(SourceType.UNIT, UnitEvent.ON_RESUME, this.activityId);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt(EXTRA_ORIENTATION, this.orientation);
		outState.putInt(EXTRA_SYSTEM_UI_VISIBILITY, this.systemUiVisibility);
		outState.putIntegerArrayList(EXTRA_KEY_EVENT_LIST, this.keyEventList);
		outState.putBoolean(EXTRA_KEEP_SCREEN_ON, this.keepScreenOn);
		outState.putStringArray(EXTRA_VIEWS, this.views);
		outState.putInt(EXTRA_ACTIVITY_ID, this.activityId);
		// Colour and frame are saved from the launch intent in their raw form, so a restore
		// converts dp sizes and alpha exactly as the first launch did.
		outState.putDoubleArray(EXTRA_BGCOLOR, getIntent().getDoubleArrayExtra(EXTRA_BGCOLOR));
		outState.putIntArray(EXTRA_VIDEO_FRAME, getIntent().getIntArrayExtra(EXTRA_VIDEO_FRAME));
	}

	@Override
	public void onStart() {
		super.onStart();

		WebViewManager.sendEvent(SourceType.UNIT, UnitEvent.ON_START, this.activityId);
	}

	@Override
	public void onStop() {
		super.onStop();

		WebViewManager.sendEvent(SourceType.UNIT, UnitEvent.ON_STOP, this.activityId);
	}

	// color is r, g, b in 0..255 and alpha in 0..1
	public void setBgColor(double[] color) {
		if (color != null)
			try {
				this.bgColor = Color.argb((int) (color[3] * 255), (int) color[0], (int) color[1], (int) color[2]);
			} catch (Exception ex) {
				Logger.error("Error on setBgColor.", ex);
			}
	}

	public boolean setKeepScreenOn(boolean keepScreenOn) {
		// The flag is stored even when there is no window, so it is still saved; the return value
		// tells whether the window flag was actually set or cleared.
		boolean ret = false;
		this.keepScreenOn = keepScreenOn;

		if ((getWindow() != null)) {
			ret = true;
			if (keepScreenOn) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}
		return ret;
	}

	public void setKeyEventList(ArrayList<Integer> keyevents) {
		this.keyEventList = keyevents;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
		getActivity().setRequestedOrientation(orientation);
	}

	public boolean setSystemUiVisibility(int systemUiVisibility) {
		boolean ret = false;

		this.systemUiVisibility = systemUiVisibility;
		// The value is stored even on older platforms where it cannot be applied, and true is
		// returned only when the decor view accepted it.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				getWindow().getDecorView().setSystemUiVisibility(
						systemUiVisibility);
				ret = true;
			} catch (Exception ex) {
				Logger.error("set setSystemUiVisibility error", ex);
			}
		}
		return ret;
	}

	public void setVideoFrame(int[] videoFrame) {
		if ((videoFrame == null) || (videoFrame.length < 4)) {
			this.videoFrame = null;
		} else {
			// Only positive sizes are converted from dp, so MATCH_PARENT (-1) and WRAP_CONTENT
			// (-2) pass through. A copy is converted, so the launch extras keep their dp values.
			videoFrame = videoFrame.clone();
			// Example on a density-2 screen: {0, 0, 300, -1} becomes {0, 0, 600, -1}, and the -1
			// stays MATCH_PARENT.
			if (videoFrame[2] > 0) {
				videoFrame[2] = ViewUtil.dpToPx(getContext(), videoFrame[2]);
			}
			if (videoFrame[3] > 0) {
				videoFrame[3] = ViewUtil.dpToPx(getContext(), videoFrame[3]);
			}
			this.videoFrame = videoFrame;
		}
	}

	public void setVideoPlayFinished(boolean videoPlayFinished) {
		this.videoPlayFinished = videoPlayFinished;
	}

	protected void setView(View v, RelativeLayout.LayoutParams rlp) {
		// A view already in the root keeps its existing layout params and is only raised, so a
		// changed rlpVideo is not applied to an attached player.
		if ((v.getParent() != null) && (v.getParent().equals(this.rlRoot))) {
			this.rlRoot.bringChildToFront(v);
		} else {
			if (rlp == null) {
				rlp = ViewUtil.createLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				// Default params fill the root and centre the view, used for the web and
				// interactive views and for the player when no frame was given.
				rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
				rlp.setMargins(0, 0, 0, 0);
			}

			ViewUtil.removeFromParent(v);
			// Padding is reset because the shared views may carry padding from an earlier host.
			v.setPadding(0, 0, 0, 0);

			this.rlRoot.addView(v, rlp);
		}
	}

	public void setViews(String[] views) {
		Logger.info("AdShowActivity.setViews");
		try {
			WebViewManager app = WebViewManager.getInstance();
			// Without WebViewManager nothing can be shown, so the activity finishes.
			if (app == null) {
				Logger.debug("Error on AdShowActivity: webViewApp is null.");
				getActivity().finish();
			} else {
				if (views == null)
					views = new String[0];
				ArrayList<String> list = new ArrayList<>(Arrays.asList(views));

				if (this.views == null)
					this.views = new String[0];
				ArrayList<String> oldList = new ArrayList<>(Arrays.asList(this.views));

				// Example: old {"webview", "videoplayer"} and new {"webview"} leave
				// {"videoplayer"}, so only the player is torn down before the web view is raised.
				oldList.removeAll(list);

				for (Iterator<String> it = oldList.iterator(); it.hasNext(); ) {
					String view = it.next();

					// Teardown matches names ignoring case, while removeAll above and creation
					// below compare case-sensitively, except for the interactive view.
					if (view.equalsIgnoreCase(VIEW_VIDEO_PLAYER))
						destroyVideoPlayer();
					else if (view.equalsIgnoreCase(VIEW_WEBVIEW))
						ViewUtil.removeFromParent(WebViewManager.getInstance().getWebView());
					else if (view.equalsIgnoreCase(VIEW_INTERACTIVE)) {
						destroyInteractiveView();
					}
				}

				// The new list is stored before any view is built, so a failure partway through
				// still leaves it as the current list.
				this.views = views;
				for (String name : views) {

					// Null entries are skipped; unknown names are ignored.
					if (name != null)
						if (name.equals(VIEW_VIDEO_PLAYER)) {
							createVideoPlayer();
							// createVideoPlayer does nothing when a player already exists, so
							// setView receives the shared player and whatever rlpVideo was last
							// computed.
							setView(Player.getVideoPlayerView(), this.rlpVideo);
						} else if (name.equals(VIEW_WEBVIEW)) {
							setView(app.getWebView(), null);
						} else if (name.equalsIgnoreCase(VIEW_INTERACTIVE)) {
							// The interactive view is created once and reused until the name drops
							// out of the list.
							if (interactiveView == null)
								createInteractiveView();
							setView(interactiveView, null);
						}
				}
			}
		} catch (Throwable ex) {
			Logger.error("Exception on setViews.", ex);
			ex.printStackTrace();
		}
	}
}
