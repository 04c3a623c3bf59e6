/*
 * Binds the details screen's three MVP roles. The view receives a finished GameDetailsBean, the
 * model returns that bean as an Observable for an int id, and the presenter's getGameDetails
 * connects the two.
 */
package com.soldeza.ffvideoplayer.module.gamedetails;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.GameDetailsBean;

import io.reactivex.Observable;

/**
 * Title: GameDetailsContract
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.gamedetails
 * <p>
 * Description: 游戏详情
 */
public interface GameDetailsContract {

    interface View extends IView {

        void showGameDetails(GameDetailsBean bean);
    }

    interface Model extends IModel {

        Observable<GameDetailsBean> getGameDetails(int appId);
    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model, GameDetailsContract.View> {

        /**
         * This method is package-private, so only classes in this package can call or implement
         * it.
         */
        abstract void getGameDetails(int appId);
    }
}
