/*
 * Starts the test back end, opens the beauty live screen and waits until the grid of its KK
 * fragment lists the two rooms the back end serves. The wait passes only once a KKShowFragment
 * with a view holds a grid whose adapter reports exactly two items.
 */
package org.evvovo.v3.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.GridView;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.fragment.KKShowFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The beauty live screen: its KK tab lists the back end's rooms. */
@RunWith(RobolectricTestRunner.class)
public class BeautiesActivityTest {
    @Test
    public void kkTabListsTheRooms() throws Exception {
        // The host setting must point at the server before the activity is built, or its first
        // requests go elsewhere.
        TestBackend.start();
        BeautiesActivity page = Robolectric.buildActivity(BeautiesActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // Each poll measures and lays out the decor view at a fixed 720×1280 before looking.
        // Between polls, await idles the main looper, where the back end's answer arrives.
        TestBackend.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            GridView grid = kkGrid(page);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
        });
    }

    /**
     * Gives null while no KKShowFragment has a view yet. await reads that as "not yet" and polls
     * again.
     */
    private static GridView kkGrid(BeautiesActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof KKShowFragment && f.getView() != null) {
                return (GridView) f.getView().findViewById(R.id.gridview_kkshow);
            }
        }
        return null;
    }
}
