package uk.ixtevio.modmenu;

import android.widget.SeekBar;
import android.widget.TextView;

import uk.ixtevio.FlowRelay;
import uk.ixtevio.MenuRelay;
import uk.ixtevio.StringRelay;
import uk.ixtevio.WidgetRelay;

/**
 * Clamps the seek bar to minValue and reports each change under key and index, then refreshes the
 * value label.
 */
class ValueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FloatingModMenuService menuService;
    final int minValue;
    final String key;
    final int index;
    final TextView valueView;
    // Encoded pieces of the value label
    private static final short[] encodedTable = {429, 439, 427, 497, 504, 505, 483, 439, 500, 504, 507, 504, 485, 426, 432, 2032, 2025};

    ValueSeekBarListener(FloatingModMenuService menuService, int minValue, String key, int index, TextView valueView) {
        this.menuService = menuService;
        this.minValue = minValue;
        this.key = key;
        this.index = index;
        this.valueView = valueView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int min = getMinValue(this);
        // The same clamp is used for the bar, the reported value and the label: with minValue 5,
        // progress 2 gives 5 and progress 8 stays 8.
        WidgetRelay.setProgress(seekBar, (progress >= min) ? progress : min); // Don't allow go under minimum value
        MenuRelay.changeValue(getKey(this), getIndex(this), (progress >= min) ? progress : min);

        // The label reads key, decoded text, service title, decoded text, then the clamped value.
        StringBuilder builder = new StringBuilder();
        MenuRelay.append(builder, getKey(this));
        // Entries 0 to 14 and 15 to 16 split the 17-entry table into two pieces with different
        // keys.
        MenuRelay.append(builder, StringRelay.decode(getEncodedTable(), 0, 15, 407));
        MenuRelay.append(builder, getServiceTitle(getMenuService(this)));
        MenuRelay.append(builder, ServiceRelay.decode(getEncodedTable(), 15, 2, 2007));
        ServiceRelay.append(builder, (progress >= min) ? progress : min);
        WidgetRelay.setText(getValueView(this), ServiceRelay.toDisplayText(WidgetRelay.buildString(builder)));
    }

    /**
     * Each accessor returns the field only when its relay check passes, otherwise null or 0.
     */
    public static FloatingModMenuService getMenuService(Object arg) {
        return FlowRelay.checkState() > 0 ? ((ValueSeekBarListener) arg).menuService : null;
    }

    public static int getIndex(Object arg) {
        return FlowRelay.checkState() >= 0 ? ((ValueSeekBarListener) arg).index : 0;
    }

    public static int getMinValue(Object arg) {
        return FlowRelay.checkState() >= 0 ? ((ValueSeekBarListener) arg).minValue : 0;
    }

    public static String getServiceTitle(Object arg) {
        return FlowRelay.checkState() >= 0 ? ((FloatingModMenuService) arg).serviceTitle : null;
    }

    public static short[] getEncodedTable() {
        return WidgetRelay.checkMode() > 0 ? encodedTable : null;
    }

    public static TextView getValueView(Object arg) {
        return ServiceRelay.checkLevel() <= 0 ? ((ValueSeekBarListener) arg).valueView : null;
    }

    public static String getKey(Object arg) {
        return FlowRelay.checkState() > 0 ? ((ValueSeekBarListener) arg).key : null;
    }
}
