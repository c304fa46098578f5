/*
 * Builds the overlay once: a title from the "title" extra sits over a scroll view of "menu"
 * features, and the "target" features go into a second layout kept aside. Listeners receive this
 * service, so they can reach rootView and the layouts.
 */
package uk.ixtevio.modmenu;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows the floating menu over other apps, built from the starting intent's extras.
 */
public class FloatingModMenuService extends Service {
    boolean triggered;
    String serviceTitle;
    ScrollView scrollView;
    LinearLayout menuLayout;
    LinearLayout targetLayout;
    /**
     * The floating menu that the window shows.
     */
    public LinearLayout rootView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start builds and adds the overlay; later starts ignore their extras,
        // since adding the same view to the window manager twice would throw.
        if (rootView == null) {
            serviceTitle = intent.getStringExtra("title");
            rootView = new LinearLayout(this);
            rootView.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = new TextView(this);
            titleView.setText(serviceTitle);
            rootView.addView(titleView);
            menuLayout = new LinearLayout(this);
            menuLayout.setOrientation(LinearLayout.VERTICAL);
            addFeatures(menuLayout, intent.getStringArrayExtra("menu"));
            // Both lists are built now, but only menuLayout goes into the scroll view;
            // targetLayout stays detached until something swaps it in.
            targetLayout = new LinearLayout(this);
            targetLayout.setOrientation(LinearLayout.VERTICAL);
            addFeatures(targetLayout, intent.getStringArrayExtra("target"));
            scrollView = new ScrollView(this);
            scrollView.addView(menuLayout);
            rootView.addView(scrollView);
            // TYPE_APPLICATION_OVERLAY needs API 26 and the draw-over-other-apps permission;
            // FLAG_NOT_FOCUSABLE leaves key input and focus with the app underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(rootView, params);
        }
        return START_NOT_STICKY;
    }

    /**
     * A null array adds nothing; unknown kinds are skipped, and a spec with too few fields or a
     * non-numeric number throws.
     */
    void addFeatures(LinearLayout layout, String[] features) {
        if (features == null) {
            return;
        }
        for (String feature : features) {
            // Fields split on every underscore, so "Button_7_God" gives index 7 and label "God"; a
            // label containing an underscore would shift the later fields.
            String[] parts = feature.split("_");
            switch (parts[0]) {
                case "Button": {
                    Button button = new Button(this);
                    button.setText(parts[2]);
                    button.setOnClickListener(new MenuClickListener(this, Integer.parseInt(parts[1]), parts[2]));
                    layout.addView(button);
                    break;
                }
                case "SeekBar": {
                    TextView label = new TextView(this);
                    label.setText(parts[2]);
                    SeekBar seekBar = new SeekBar(this);
                    // For "SeekBar_3_Speed_5_20" this gives index 3, label "Speed", 5 passed to
                    // the listener and a maximum of 20; the label is added above the bar.
                    seekBar.setMax(Integer.parseInt(parts[4]));
                    seekBar.setOnSeekBarChangeListener(new ValueSeekBarListener(this, Integer.parseInt(parts[3]),
                            parts[2], Integer.parseInt(parts[1]), label));
                    layout.addView(label);
                    layout.addView(seekBar);
                    break;
                }
                case "Link": {
                    String[] link = feature.split("_", 3);
                    Button button = new Button(this);
                    button.setText(link[1]);
                    button.setOnClickListener(new ActivityLaunchListener(this, link[2]));
                    layout.addView(button);
                    break;
                }
            }
        }
    }
}
