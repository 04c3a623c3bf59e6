/*
 * Checks the home page's search fragment, which lists the hottest searches by descending hit
 * count. Tapping a name must open SearchResultActivity, and its list must show the matching video.
 */
package com.soldeza.ffvideoplayer.module.searchfragment;

import android.support.v7.widget.RecyclerView;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.Rows;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.videoresult.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void hottestNameOpensItsSearchResults() throws Exception {
        HomepageActivity home = AppStart.home();
        // The grid must reach five rows before rows 0 and 1 are read.
        RecyclerView grid = Rows.await(home.findViewById(R.id.rv_hottest_searchFragment), 5);
        // hottest first: 大闹天宫 (31002 hits), then Big Buck Bunny (27291)
        assertEquals("大闹天宫", Rows.text(grid, 0, R.id.tv_hottestResult));
        assertEquals("Big Buck Bunny", Rows.text(grid, 1, R.id.tv_hottestResult));

        // The title view of row 1 is clicked, so the results are for that name and their first row
        // must carry the same title.
        SearchResultActivity results = AppStart.open(Rows.row(grid, 1).findViewById(R.id.tv_hottestResult),
                SearchResultActivity.class);
        RecyclerView list = Rows.await(results.findViewById(R.id.rv_search_activity), 1);
        assertEquals("Big Buck Bunny", Rows.text(list, 0, R.id.tv_title_item_video_column));
    }
}
