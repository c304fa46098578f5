/*
 * Static forwarders for intents, URIs and widget setters; decode passes its arguments unchanged to
 * StringRelay.decode, and checkMode returns a fixed 1 without reading any state.
 */
package uk.ixtevio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Relays for intents, the widgets' state and the widget guard.
 */
public class WidgetRelay {
    public static String decode(short[] table, int start, int length, int key) {
        return StringRelay.decode(table, start, length, key);
    }

    public static void setData(Intent intent, Uri uri) {
        intent.setData(uri);
    }

    public static Uri parseUri(String text) {
        return Uri.parse(text);
    }

    public static int checkMode() {
        return 1;
    }

    /**
     * GONE rather than INVISIBLE, so the view also gives up its layout space while staying
     * attached to its parent or window.
     */
    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setProgress(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static String buildString(StringBuilder builder) {
        return builder.toString();
    }
}
