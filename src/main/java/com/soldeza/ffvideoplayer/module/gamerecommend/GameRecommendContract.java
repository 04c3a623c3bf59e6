/*
 * Defines the three roles of the game recommendation screen. The View accepts banner image URLs,
 * the refresh indicator state and the latest and hottest game lists. The Model supplies the
 * recommendation beans and banner URLs as Observables, and the Presenter exposes the two load
 * calls that connect them.
 */
package com.soldeza.ffvideoplayer.module.gamerecommend;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.GameMission;
import com.soldeza.ffvideoplayer.javabean.GameRecommendBeans;

import io.reactivex.Observable;

import java.util.List;

public interface GameRecommendContract {

    interface View extends IView {

        void setGameBanners(List<String> result);

        void setSwipeRefreshStatus(Boolean b);

        void setHottestGame(List<GameMission> hottestGames);

        void setLatestGame(List<GameMission> latestGames);
    }

    interface Model extends IModel {
        Observable<GameRecommendBeans> getGameRecommends();

        Observable<List<String>> getGameBanners();
    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model, View> {
        abstract void getGameBanners();

        abstract void getGameRecommends();
    }
}
