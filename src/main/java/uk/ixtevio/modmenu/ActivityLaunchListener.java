package uk.ixtevio.modmenu;

import android.content.Intent;
import android.view.View;

import uk.ixtevio.FlowRelay;
import uk.ixtevio.WidgetRelay;

/**
 * Opens target as a URI from the menu service.
 */
class ActivityLaunchListener implements View.OnClickListener {
    final FloatingModMenuService menuService;
    final String target;
    // Encoded intent action
    private static final short[] encodedTable = {1758, 1745, 1755, 1741, 1744, 1750, 1755, 1681, 1750, 1745, 1739, 1754, 1745, 1739, 1681, 1758, 1756, 1739, 1750, 1744, 1745, 1681, 1769, 1782, 1786, 1768};

    ActivityLaunchListener(FloatingModMenuService menuService, String target) {
        this.menuService = menuService;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // All 26 table entries are decoded with one key.
        Intent intent = new Intent(WidgetRelay.decode(getEncodedTable(), 0, 26, 1727));
        FlowRelay.addFlags(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        WidgetRelay.setData(intent, WidgetRelay.parseUri(getTarget(this)));
        ServiceRelay.startActivity(getMenuService(this), intent);
    }

    /**
     * Accessors return null when their relay check fails.
     */
    public static FloatingModMenuService getMenuService(Object arg) {
        return ServiceRelay.checkLevel() <= 0 ? ((ActivityLaunchListener) arg).menuService : null;
    }

    public static short[] getEncodedTable() {
        return WidgetRelay.checkMode() > 0 ? encodedTable : null;
    }

    public static String getTarget(Object arg) {
        return WidgetRelay.checkMode() > 0 ? ((ActivityLaunchListener) arg).target : null;
    }
}
