/*
 * Robolectric test of the games tab. It selects the third tab, waits for the banner pager and both
 * game lists to fill, and checks their order and sizes. It then opens a card from the hottest list
 * and checks that the details screen receives that game's id and shows its name. title lays a list
 * out before reading a card's title.
 */
package com.soldeza.ffvideoplayer.module.gamerecommend;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.gamedetails.GameDetailsActivity;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.stubs.Device;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameRecommendFragmentTest {

    @Test
    public void gamesTabShowsBannerAndRowsAndACardOpensItsDetails() throws Exception {
        HomepageActivity home = AppStart.home();
        ((ViewGroup) home.findViewById(R.id.tb_activity_home)).getChildAt(2).performClick();
        ViewPager pager = home.findViewById(R.id.vp_container_activity_home);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("游戏", ((TextView) home.findViewById(R.id.tv_tb_custom)).getText().toString());

        // The Banner's first child is taken to be its inner ViewPager, whose adapter counts the
        // banner pages.
        ViewPager bannerPages = (ViewPager) ((Banner) home.findViewById(R.id.banner_gameRecommend)).getChildAt(0);
        RecyclerView latest = home.findViewById(R.id.rv_update_fragment_gameRecommend);
        RecyclerView hottest = home.findViewById(R.id.rv_rank_fragment_gameRecommend);
        // The banner adapter is checked for null because it appears only once data arrives. Both
        // lists are expected to have adapters already.
        assertTrue(Device.waitUntil(() -> bannerPages.getAdapter() != null
                && latest.getAdapter().getItemCount() > 0 && hottest.getAdapter().getItemCount() > 0, 10000));
        // banner: the three most played games; new row by update time, hot row by plays (4 each)
        assertEquals(3, bannerPages.getAdapter().getCount());
        assertEquals("Chess Master", title(latest, 0));
        assertEquals("Dragon Quest Lite", title(latest, 3));
        assertEquals("Star Racer", title(hottest, 0));
        assertEquals("Ninja Run", title(hottest, 1));
        assertEquals(4, hottest.getAdapter().getItemCount());

        // The click goes to the image inside the second hottest card. Its id, 105 in this data,
        // must arrive as the appId extra.
        GameDetailsActivity details = AppStart.open(
                hottest.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img_gameCard),
                GameDetailsActivity.class);
        assertEquals(105, details.getIntent().getIntExtra("appId", 0));
        TextView name = details.findViewById(R.id.tv_name_gameDetails);
        assertTrue(Device.waitUntil(() -> "Ninja Run".contentEquals(name.getText()), 10000));
    }

    /**
     * Measures and lays the list out on every call, at 2000 by 400, so that a view holder is bound
     * for the requested position. Position 3 of the latest list must fit within that width.
     */
    private static String title(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 2000, 400);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_title_gameCard)).getText().toString();
    }
}
