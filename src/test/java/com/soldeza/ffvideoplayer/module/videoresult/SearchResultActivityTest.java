/*
 * Checks video search from two places. The home page's search fragment opens SearchResultActivity,
 * and that screen's own search bar refills the same list. ApiStandInServer's search/search_info
 * matches the lower-cased keyword as a substring of a video's name, actors or keywords, and lists
 * matches in the order it keeps its videos. search() is shared with WebSearchActivityTest to reach
 * a result row.
 */
package com.soldeza.ffvideoplayer.module.videoresult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.Rows;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    /** Types the keyword into the home page's search box and taps search. */
    public static SearchResultActivity search(String keyword) throws Exception {
        HomepageActivity home = AppStart.home();
        ((EditText) home.findViewById(R.id.et_videoName_searchFragment)).setText(keyword);
        return AppStart.open(home.findViewById(R.id.iv_search_searchFragment), SearchResultActivity.class);
    }

    @Test
    public void keywordsAreSearchedAndAnEmptyOneIsRefused() throws Exception {
        SearchResultActivity results = search("steel");
        RecyclerView list = Rows.await(results.findViewById(R.id.rv_search_activity), 1);
        // Rows are read by position because the server's order, not relevance, decides which match
        // comes first.
        assertEquals("Tears of Steel", Rows.text(list, 0, R.id.tv_title_item_video_column));
        // The source hint is expected to be visible once results are listed.
        assertEquals(View.VISIBLE, results.findViewById(R.id.tv_source_hint_search_activity).getVisibility());
        // searching hides the keyboard, and leaves a hidden one hidden
        InputMethodManager keyboard = (InputMethodManager) results.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // the screen's own box: matches in name, actors or keywords
        EditText box = results.findViewById(R.id.et_searchBar);
        box.setText("Animation");
        results.findViewById(R.id.tv_btn_searchBar).performClick();
        Rows.await(list, 3);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Big Buck Bunny first and Elephants Dream third follows the order of the server's video
        // list.
        assertEquals("Big Buck Bunny", Rows.text(list, 0, R.id.tv_title_item_video_column));
        assertEquals("Elephants Dream", Rows.text(list, 2, R.id.tv_title_item_video_column));

        // A blank keyword is refused on the device with a toast saying the keyword cannot be
        // empty. The list keeps its previous results, which is why its first row is still Big Buck
        // Bunny.
        box.setText("   ");
        results.findViewById(R.id.tv_btn_searchBar).performClick();
        Device.pass(300);
        assertEquals("搜索关键字不能为空,请您重试", ShadowToast.getTextOfLatestToast());
        assertEquals("Big Buck Bunny", Rows.text(list, 0, R.id.tv_title_item_video_column));
    }
}
