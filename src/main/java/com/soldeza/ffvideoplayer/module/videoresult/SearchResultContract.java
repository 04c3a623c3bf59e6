/*
 * Defines the search results contract: the Model returns an Observable list for a search word, the
 * Presenter starts a search, and the View receives the results and the refresh spinner state.
 */
package com.soldeza.ffvideoplayer.module.videoresult;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.SearchVideoResultBean;

import io.reactivex.Observable;

import java.util.List;

public interface SearchResultContract {
    interface View extends IView {
        void getSearchResults(List<SearchVideoResultBean> searchVideoResultBeans);

        void setSwipeRefreshStatus(Boolean status);
    }

    interface Model extends IModel {
        Observable<List<SearchVideoResultBean>> getSearchResults(String searchWord);
    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model, View> {
        /**
         * Package-private, so only classes in this package, such as the activity's search
         * listener, can start a search.
         */
        abstract void getSearchResults(String searchWord);
    }
}
