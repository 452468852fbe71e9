package standin.flutter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * Stand-in for the Flutter app that hosts a plug-in: its engine, which attaches the plug-in to the
 * activity and places platform views in it, and its Dart side, which calls the plug-in's channel
 * methods and hears the calls the plug-in sends back ("method arguments").
 */
public class FlutterHost implements BinaryMessenger {
    /**
     * What {@link #call} gives for a method the plug-in does not implement.
     */
    public static final String NOT_IMPLEMENTED = "<not implemented>";

    private final Activity activity;
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();

    public FlutterHost(Activity activity) {
        this.activity = activity;
    }

    public <P extends FlutterPlugin & ActivityAware> void attach(P plugin) {
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), this, registry));
        plugin.onAttachedToActivity(new ActivityPluginBinding(activity));
    }

    /**
     * Places a platform view of the type over the activity's content, as Dart does.
     */
    public View placeView(String viewType, int viewId) {
        PlatformView view = registry.createView(viewType, activity, viewId, null);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view.getView(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return view.getView();
    }

    /**
     * Calls the method on the channel as Dart does, and gives the plug-in's answer. A handler that
     * throws is answered with an error, as the Flutter embedding does: "&lt;error: exception&gt;".
     */
    public Object call(String channel, String method, Map<String, Object> arguments) {
        final Object[] answer = {null};
        try {
            handlers.get(channel).onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    answer[0] = result;
                }

                @Override
                public void notImplemented() {
                    answer[0] = NOT_IMPLEMENTED;
                }
            });
        } catch (RuntimeException e) {
            return "<error: " + e + ">";
        }
        return answer[0];
    }

    /**
     * The calls the plug-in sent to Dart, in order, as "method arguments".
     */
    public List<String> received() {
        return received;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void invokeOnDart(String channel, String method, Object arguments) {
        received.add(method + " " + arguments);
    }
}
