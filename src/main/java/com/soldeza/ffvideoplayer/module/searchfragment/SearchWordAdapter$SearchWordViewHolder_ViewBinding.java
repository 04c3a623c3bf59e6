/*
 * Binds the single TextView of a search-word row to SearchWordViewHolder.mTvHottestResult and
 * clears it again in unbind. A second unbind throws, because target is already null by then.
 */
package com.soldeza.ffvideoplayer.module.searchfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class SearchWordAdapter$SearchWordViewHolder_ViewBinding  implements Unbinder{
    private SearchWordAdapter.SearchWordViewHolder target;

    @UiThread
    public SearchWordAdapter$SearchWordViewHolder_ViewBinding(SearchWordAdapter.SearchWordViewHolder target, View source){
        this.target = target;
        // The lookup is made inside the row view passed as source. If tv_hottestResult is missing,
        // binding fails.
        target.mTvHottestResult = Utils.findRequiredViewAsType(source, R.id.tv_hottestResult, "field 'mTvHottestResult'", TextView.class);

    }
    @CallSuper
    @Override
    public void unbind() {
        SearchWordAdapter.  SearchWordViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvHottestResult = null;

    }
}
