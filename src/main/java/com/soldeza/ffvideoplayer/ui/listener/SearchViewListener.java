/*
 * Callbacks through which a search bar reports typed input and submitted keywords.
 */
package com.soldeza.ffvideoplayer.ui.listener;

public interface SearchViewListener {

    void onRefreshAutoComplete(String input);
    void onSearch(String keyword);
}
