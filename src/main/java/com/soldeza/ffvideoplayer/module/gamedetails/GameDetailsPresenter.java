/*
 * Runs the details request by subscribing to the model's observable. A successful bean goes to the
 * view, and errors go through RxExceptionHandler wrapping a consumer that only logs the message.
 * The subscription is registered with addDisposable so unsubscribe can cancel it.
 */
package com.soldeza.ffvideoplayer.module.gamedetails;

import com.soldeza.ffvideoplayer.javabean.GameDetailsBean;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class GameDetailsPresenter extends GameDetailsContract.Presenter<GameDetailsModel> {
    private static final String TAG = "GameDetailsPresenter";

    @Override
    void getGameDetails(int appId) {
        // mModel and mView come from attach, which must run first or this line meets a null model.
        addDisposable(mModel.getGameDetails(appId)
                .subscribe(new Consumer<GameDetailsBean>() {
                    @Override
                    public void accept(@NonNull GameDetailsBean bean) throws Exception {
                        LogUtils.i(TAG, "getGameDetails success ");
                        mView.showGameDetails(bean);
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i(TAG, "getGameDetails onError " + throwable.getMessage());
                    }
                })));
    }

    /**
     * Does nothing, so loading starts only when the activity calls getGameDetails.
     */
    @Override
    public void subscribe() {

    }
}
