package uk.ixtevio.modmenu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import uk.ixtevio.FlowRelay;
import uk.ixtevio.MenuRelay;
import uk.ixtevio.WidgetRelay;

/**
 * Negative indices run special actions, and every click then reports 0 under this key and index.
 */
class MenuClickListener implements View.OnClickListener {
    final FloatingModMenuService menuService;
    final int index;
    final String key;

    MenuClickListener(FloatingModMenuService menuService, int index, String key) {
        this.menuService = menuService;
        this.index = index;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        // Only -100, -6, -5 and -4 are handled here, so any other index only reaches the report
        // below.
        switch (getIndex(this)) {
            case -100:
                getMenuService(this).triggered = true;
                break;
            case -6:
                // Swap the layout shown inside the scroll view
                FlowRelay.removeView(getScrollView(getMenuService(this)), getMenuLayout(getMenuService(this)));
                // The current layout is removed before the target is added, so the scroll view
                // holds one child at a time.
                MenuRelay.addView(getScrollView(getMenuService(this)), getTargetLayout(getMenuService(this)));
                break;
            case -5:
                WidgetRelay.hideView(MenuRelay.getRootView(getMenuService(this)));
                break;
            case -4:
                ServiceRelay.removeFromWindow(MenuRelay.getRootView(getMenuService(this)));
                break;
        }
        // This runs after every case, including no match.
        MenuRelay.changeValue(getKey(this), getIndex(this), 0);
    }

    public static FloatingModMenuService getMenuService(Object arg) {
        return WidgetRelay.checkMode() >= 0 ? ((MenuClickListener) arg).menuService : null;
    }

    /**
     * The fallback 0 matches no case.
     */
    public static int getIndex(Object arg) {
        return ServiceRelay.checkLevel() <= 0 ? ((MenuClickListener) arg).index : 0;
    }

    public static LinearLayout getTargetLayout(Object arg) {
        return WidgetRelay.checkMode() >= 0 ? ((FloatingModMenuService) arg).targetLayout : null;
    }

    public static LinearLayout getMenuLayout(Object arg) {
        return FlowRelay.checkState() >= 0 ? ((FloatingModMenuService) arg).menuLayout : null;
    }

    public static ScrollView getScrollView(Object arg) {
        return WidgetRelay.checkMode() >= 0 ? ((FloatingModMenuService) arg).scrollView : null;
    }

    public static String getKey(Object arg) {
        return FlowRelay.checkState() > 0 ? ((MenuClickListener) arg).key : null;
    }
}
