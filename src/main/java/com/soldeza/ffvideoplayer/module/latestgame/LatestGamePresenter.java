/*
 * Drives the latest-game screen: it turns the refresh indicator on, subscribes to the model's list
 * and hands the result to the view. The success and error paths both switch the indicator off, so
 * it does not stay spinning once the request ends; errors are only logged.
 */
package com.soldeza.ffvideoplayer.module.latestgame;

import com.soldeza.ffvideoplayer.javabean.GameMission;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LatestGamePresenter extends LatestGameContract.Presenter<LatestGameModel> {
    private static final String TAG = "LatestGamePresenter";

    @Override
    void getLatestGame() {
        mView.setSwipeRefreshStatus(true);
        // The subscription is registered through addDisposable so the base presenter holds it.
        addDisposable(mModel.getLatestGame()
                .subscribe(new Consumer<List<GameMission>>() {
                    @Override
                    public void accept(@NonNull List<GameMission> arrayMission) throws Exception {
                        mView.setSwipeRefreshStatus(false);
                        LogUtils.i(TAG, "getLatestGame success ");
                        mView.getLatestGame(arrayMission);
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.setSwipeRefreshStatus(false);
                        LogUtils.i(TAG, "getLatestGame onError " + throwable.getMessage());
                    }
                })));
    }


    /**
     * Nothing is started here; loading begins only when getLatestGame is called.
     */
    @Override
    public void subscribe() {

    }
}
