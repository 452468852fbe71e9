package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * An ad as the ad SDK stand-ins draw it: the ad's text on a blue panel, which reports a click,
 * and a labelled button that closes it. It reports being shown once, after it first reaches a
 * window.
 */
public class StandInAdView extends FrameLayout {

    public interface Listener {
        void onShown();

        void onClicked();

        void onClosed();
    }

    private final Button closeButton;
    private boolean shown;

    public StandInAdView(Context context, String text, String closeLabel, final Listener listener) {
        super(context);
        setBackgroundColor(0xFF1565C0);
        TextView creative = new TextView(context);
        creative.setText(text);
        creative.setTextColor(Color.WHITE);
        creative.setGravity(Gravity.CENTER);
        addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        closeButton = new Button(context);
        closeButton.setText(closeLabel);
        closeButton.setTextColor(Color.BLACK);
        closeButton.setBackgroundColor(Color.WHITE);
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> listener.onClicked());
        closeButton.setOnClickListener(v -> listener.onClosed());
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    post(listener::onShown);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public Button getCloseButton() {
        return closeButton;
    }
}
