/*
 * Robolectric test that opens the latest-games screen from the home page's drawer, opens the first
 * row's details and checks each field the details screen fills in. It then taps the download
 * button and checks that an informational dialog is showing. The private text helper reads a
 * TextView's text by id.
 */
package com.soldeza.ffvideoplayer.module.gamedetails;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.latestgame.LatestGameActivity;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivityTest {

    @Test
    public void showsTheGameAndItsDownloadButtonGivesTheNotice() throws Exception {
        HomepageActivity home = AppStart.home();
        LatestGameActivity latest = AppStart.open(home.findViewById(R.id.ll_game_nav), LatestGameActivity.class);
        RecyclerView list = latest.findViewById(R.id.rv_latestGameActivity);
        // Unlike Rows.await, this wait calls getAdapter without a null check, so it relies on the
        // adapter being attached when the screen is created.
        assertTrue(Device.waitUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        // Measuring with spec 0, which is UNSPECIFIED with size 0, and laying out at 1000 by 2000
        // binds the first rows, so position 0 has an itemView to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        GameDetailsActivity details = AppStart.open(list.findViewHolderForAdapterPosition(0).itemView,
                GameDetailsActivity.class);

        TextView name = details.findViewById(R.id.tv_name_gameDetails);
        ImageView image = details.findViewById(R.id.iv_image_gameDetails);
        // Name and image arrive asynchronously, and both must be present before any field is read.
        assertTrue(Device.waitUntil(() -> name.length() > 0 && image.getDrawable() != null, 10000));
        assertEquals("游戏详情", text(details, R.id.tv_tb_custom));
        assertEquals("Chess Master", name.getText().toString());
        assertEquals("类型：Board", text(details, R.id.tv_type_gameDetails));
        assertEquals("开发商：Board Minds", text(details, R.id.tv_developers_gameDetails));
        assertEquals("大小：15M", text(details, R.id.tv_size_gameDetails));
        assertEquals("积分：10", text(details, R.id.tv_points_gameDetails));
        assertTrue(text(details, R.id.tv_updateTime_gameDetails).matches("更新时间：2019-10-0[12]"));
        assertEquals("Play chess against the computer.", text(details, R.id.tv_synopsis_gameDetails));

        details.findViewById(R.id.btn_download_gameDetails).performClick();
        MaterialDialog notice = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Only the start of the notice text is checked, so the text after that prefix does not
        // affect the test.
        assertTrue(notice.getContentView().getText().toString().startsWith("目前该功能仅作展示"));
    }

    /**
     * Casts the view found by id to TextView, so it fails for any id that is not a TextView.
     */
    private static String text(GameDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
