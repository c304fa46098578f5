/*
 * Robolectric tests start the service once per test with a fixed title, a seven-entry menu and a
 * one-button target list, then click the built widgets. Results are read from the service's
 * package-private fields, the shadow window manager's views, the shadow's started activities and
 * MenuRelay's static map, which keeps values between tests.
 */
package uk.ixtevio.modmenu;

import static android.content.Context.WINDOW_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import uk.ixtevio.MenuRelay;

@RunWith(RobolectricTestRunner.class)
public class FloatingModMenuServiceTest {
    private FloatingModMenuService service;

    @Before
    public void start() {
        // The specs hit each branch: index 7 is an ordinary feature, the negative indexes -100,
        // -6, -5 and -4 are the ones the tests expect to trigger, swap pages, hide and close, and
        // the link's URI holds an underscore.
        Intent intent = new Intent().putExtra("title", "Menu").putExtra("target", new String[] {"Button_1_Back"})
                .putExtra("menu", new String[] {"Button_7_God", "Button_-100_Trigger", "Button_-6_Page",
                        "Button_-5_Hide", "Button_-4_Close", "SeekBar_3_Speed_5_20", "Link_Site_https://a.org/a_b"});
        service = Robolectric.buildService(FloatingModMenuService.class, intent).create().startCommand(0, 1).get();
    }

    private List<View> windowViews() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WINDOW_SERVICE))).getViews();
    }

    private View feature(int position) {
        return service.menuLayout.getChildAt(position);
    }

    @Test
    public void startShowsTitleAndMenuInWindow() {
        assertTrue(windowViews().contains(service.rootView));
        assertEquals("Menu", ((TextView) service.rootView.getChildAt(0)).getText().toString());
        assertSame(service.menuLayout, ((ViewGroup) service.rootView.getChildAt(1)).getChildAt(0));
        // Eight children: five buttons, then the SeekBar entry adds a label and a bar at positions
        // 5 and 6, then the link button at 7.
        assertEquals(8, service.menuLayout.getChildCount());
        assertEquals("God", ((TextView) feature(0)).getText().toString());
        assertEquals(20, ((SeekBar) feature(6)).getMax());
        assertEquals("Site", ((TextView) feature(7)).getText().toString());
    }

    @Test
    public void linkOpensItsUriInNewTask() {
        feature(7).performClick();
        Intent started = Shadows.shadowOf(service).getNextStartedActivity();
        assertEquals(Uri.parse("https://a.org/a_b"), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void buttonsReportZeroAndRunTheirActions() {
        // Seeding 9 first shows that the click overwrites the stored value with 0 rather than
        // merely finding the key absent.
        MenuRelay.values.put("God_7", 9);
        feature(0).performClick();
        assertEquals(Integer.valueOf(0), MenuRelay.values.get("God_7"));
        feature(1).performClick();
        assertTrue(service.triggered);
        feature(2).performClick();
        // The -6 button replaces the scroll view's only child with targetLayout, so the child
        // count stays at 1.
        assertEquals(1, service.scrollView.getChildCount());
        assertSame(service.targetLayout, service.scrollView.getChildAt(0));
    }

    @Test
    public void hideAndCloseTheMenu() {
        feature(3).performClick();
        assertEquals(View.GONE, service.rootView.getVisibility());
        // Hiding keeps the view in the window; only the close button removes it.
        assertTrue(windowViews().contains(service.rootView));
        feature(4).performClick();
        assertFalse(windowViews().contains(service.rootView));
    }

    @Test
    public void seekBarClampsToItsMin() {
        SeekBar seekBar = (SeekBar) feature(6);
        TextView label = (TextView) feature(5);
        // Each pair is the progress set and the progress expected: 2 lies below the spec's 5 and
        // reads back as 5, while 8 is kept, and both the map and the label must show that value.
        for (int[] progressShown : new int[][] {{2, 5}, {8, 8}}) {
            seekBar.setProgress(progressShown[0]);
            assertEquals(progressShown[1], seekBar.getProgress());
            assertEquals(Integer.valueOf(progressShown[1]), MenuRelay.values.get("Speed_3"));
            assertTrue(label.getText().toString().matches("Speed.*" + progressShown[1]));
        }
    }
}
