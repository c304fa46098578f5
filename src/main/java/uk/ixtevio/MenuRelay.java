/*
 * Static forwarders for view and builder calls, plus one process-wide map that feature listeners
 * write into.
 */
package uk.ixtevio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.HashMap;
import java.util.Map;

import uk.ixtevio.modmenu.FloatingModMenuService;

/**
 * Relays for the menu's layouts and label text, and the values that the features report.
 */
public class MenuRelay {
    /**
     * The last value reported for each key and index, under "key_index".
     */
    public static final Map<String, Integer> values = new HashMap<>();

    public static void addView(ScrollView scrollView, LinearLayout layout) {
        scrollView.addView(layout);
    }

    public static void append(StringBuilder builder, String text) {
        builder.append(text);
    }

    /**
     * Reads the service's public rootView field directly, so it is null until the service's first
     * start command has built the menu.
     */
    public static View getRootView(FloatingModMenuService service) {
        return service.rootView;
    }

    /**
     * For example, changeValue("Speed", 3, 8) stores 8 under "Speed_3"; a repeated key overwrites,
     * and nothing here ever clears the map.
     */
    public static void changeValue(String key, int index, int value) {
        values.put(key + "_" + index, value);
    }
}
