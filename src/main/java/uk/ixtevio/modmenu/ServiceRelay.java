/*
 * Static forwarders used from outside the service: startActivity runs on the given service's
 * context, checkLevel returns a fixed 0, and decode passes straight through to StringRelay.
 */
package uk.ixtevio.modmenu;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;

import uk.ixtevio.StringRelay;

/**
 * Relays for the menu service: activities, closing the menu and the value label.
 */
public class ServiceRelay {
    public static void startActivity(FloatingModMenuService service, Intent intent) {
        service.startActivity(intent);
    }

    public static int checkLevel() {
        return 0;
    }

    /**
     * Removes the view from the window manager of its own context, so it must be a view added
     * there, such as the service's rootView, or the window manager throws.
     */
    public static void removeFromWindow(View view) {
        ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringRelay.decode(table, start, length, key);
    }

    public static void append(StringBuilder builder, int value) {
        builder.append(value);
    }

    public static Spanned toDisplayText(String text) {
        // Parses the string as HTML, so tags such as <b> in label text render as styling and a
        // literal < must be escaped.
        return Html.fromHtml(text);
    }
}
