/*
 * MVP contract for the search tab. The model supplies the hottest videos as an Observable list,
 * and the presenter fetches it with no arguments. The view receives the finished list through
 * getHottestVideo.
 */
package com.soldeza.ffvideoplayer.module.searchfragment;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.HottestVideoBean;

import io.reactivex.Observable;

import java.util.List;

public interface SearchFragmentContract {

    interface View extends IView {
        void getHottestVideo(List<HottestVideoBean> hottestVideos);
    }

    interface Model extends IModel {
        Observable<List<HottestVideoBean>> getHottestVideo();
    }

    abstract class Presenter <M extends Model> extends BasePresenter<Model,View>{
        abstract void getHottestVideo();

    }
}
