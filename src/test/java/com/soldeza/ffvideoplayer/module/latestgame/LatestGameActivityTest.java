/*
 * Opens the latest-games screen from the drawer while ApiStandInServer is stopped, and expects an
 * empty list once the first load gives up. It then restarts the server, performs a real
 * pull-to-refresh gesture and checks that six games arrive newest first. Tapping a row must open
 * the details screen with that game's appId. pullDown builds the touch stream and then calls the
 * layout's private listener directly.
 */
package com.soldeza.ffvideoplayer.module.latestgame;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.gamedetails.GameDetailsActivity;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.stubs.ApiStandInServer;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LatestGameActivityTest {

    @Test
    public void listsNewestGamesRefreshReloadsAndARowOpensDetails() throws Exception {
        HomepageActivity home = AppStart.home();
        ApiStandInServer.stop(); // the server is unreachable when the screen first loads
        LatestGameActivity latest = AppStart.open(home.findViewById(R.id.ll_game_nav), LatestGameActivity.class);
        SwipeRefreshLayout refresh = latest.findViewById(R.id.sr_latestGameActivity);
        RecyclerView list = latest.findViewById(R.id.rv_latestGameActivity);
        // The first load fails with the server down; once the spinner stops, the adapter must hold
        // zero items.
        assertTrue(Device.waitUntil(() -> !refresh.isRefreshing(), 10000));
        assertEquals(0, list.getAdapter().getItemCount());

        ApiStandInServer.startFromSettings(AppStart.app());
        pullDown(refresh);
        assertTrue(Device.waitUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        assertFalse(refresh.isRefreshing());
        assertEquals(6, list.getAdapter().getItemCount());
        // Measuring and laying out the list at 1000 x 2000 px creates the view holders that
        // findViewHolderForAdapterPosition reads below; a position with no laid-out row returns
        // null there.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // newest first
        assertEquals("Chess Master", text(list, 0, R.id.tv_Title_newestGame));
        assertEquals("Star Racer", text(list, 5, R.id.tv_Title_newestGame));
        assertEquals("Run, jump and slide past traps.", text(list, 1, R.id.tv_content_newestGame));

        GameDetailsActivity details = AppStart.open(list.findViewHolderForAdapterPosition(1).itemView, GameDetailsActivity.class);
        // The row at position 1, the second newest game, must carry appId 105 in the intent that
        // opens its details.
        assertEquals(105, details.getIntent().getIntExtra("appId", 0));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A finger drags the list down by 400 px and lets go: the pull-to-refresh gesture. */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // Every event shares downTime t, and each event time grows with y, so the moves arrive as
        // one steady drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves run from y=30 to y=410 in 20 px steps, which is 20 events: a 400 px drag from the
        // touch-down at y=10, released at y=410.
        for (int y = 30; y <= 410; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 410, 0));
        Device.pass(100);
        // The release must already have started the refresh spinner before the listener is invoked
        // by hand.
        assertTrue(layout.isRefreshing());
        // the widget tells its listener when the spinner's animation ends, in a frame Robolectric never draws
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // getDeclaredField throws NoSuchFieldException if SwipeRefreshLayout has no field named
        // mListener, so this helper depends on that private field.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
