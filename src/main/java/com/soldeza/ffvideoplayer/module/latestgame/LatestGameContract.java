/*
 * Ties the latest-game screen together: the view receives the game list and the refresh-spinner
 * state, the model returns the list as an Observable, and the presenter exposes one
 * package-private getLatestGame call that loads it.
 */
package com.soldeza.ffvideoplayer.module.latestgame;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.GameMission;

import io.reactivex.Observable;

import java.util.List;

public interface LatestGameContract {

    interface View extends IView {

        void getLatestGame(List<GameMission> body);

        void setSwipeRefreshStatus(boolean b);
    }

    interface Model extends IModel {

        Observable<List<GameMission>> getLatestGame();

    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model, LatestGameContract.View> {

        abstract void getLatestGame();

    }

}
