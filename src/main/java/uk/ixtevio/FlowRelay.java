/*
 * Static wrappers that forward each call unchanged to the Android intent or view method they name,
 * with no checks or state of their own.
 */
package uk.ixtevio;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Relays for intent flags, the scroll view's child and the flow guard.
 */
public class FlowRelay {
    public static void addFlags(Intent intent, int flags) {
        intent.addFlags(flags);
    }

    public static void removeView(ScrollView scrollView, LinearLayout layout) {
        scrollView.removeView(layout);
    }

    public static int checkState() {
        return 1;
    }
}
