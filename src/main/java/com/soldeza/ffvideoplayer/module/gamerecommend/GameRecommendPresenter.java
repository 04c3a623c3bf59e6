/*
 * Loads the recommendation screen's data from the model and pushes it to the view.
 * getGameRecommends shows the refresh spinner, converts the response's two game lists into
 * GameMission objects and hands them to the view as latest and hottest. getGameBanners forwards
 * the banner URLs unchanged. Both subscriptions go through addDisposable; errors are logged, and
 * for recommendations the spinner is also hidden.
 */
package com.soldeza.ffvideoplayer.module.gamerecommend;

import com.soldeza.ffvideoplayer.javabean.GameBean;
import com.soldeza.ffvideoplayer.javabean.GameMission;
import com.soldeza.ffvideoplayer.javabean.GameRecommendBeans;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GameRecommendPresenter extends GameRecommendContract.Presenter<GameRecommendModel> {

    private final static String TAG = "GameRecommendPresenter";

    @Override
    public void subscribe() {

    }

    @Override
    void getGameRecommends() {
        // The spinner is switched on before subscribing, and both the success and error consumers
        // switch it off, so it does not stay visible after either outcome.
        mView.setSwipeRefreshStatus(true);
        addDisposable(mModel.getGameRecommends()
                .subscribe(new Consumer<GameRecommendBeans>() {
                    @Override
                    public void accept(@NonNull GameRecommendBeans gameRecommendBeans)
                            throws Exception {
                        mView.setSwipeRefreshStatus(false);
                        // A null response only hides the spinner; otherwise getNewX feeds the
                        // latest list and getHotX the hottest, in that order.
                        if (gameRecommendBeans != null) {
                            LogUtils.i(TAG, "getGameRecommends == success");
                            List<GameMission> newGameList  = initGameMission(gameRecommendBeans.getNewX());
                            mView.setLatestGame(newGameList);
                            List<GameMission> hotGameList  = initGameMission(gameRecommendBeans.getHotX());
                            mView.setHottestGame(hotGameList);
                        }
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.setSwipeRefreshStatus(false);
                        LogUtils.i(getClass(), "getGameRecommends onError " + throwable.getMessage());
                    }
                })));
    }

    @Override
    void getGameBanners() {
        addDisposable(mModel.getGameBanners()
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        mView.setGameBanners(strings);
                        LogUtils.i(TAG, "getGameBanners == success" + strings.toString());
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i(TAG, "getGameBanners onError " + throwable.getMessage());
                    }
                })));
    }

    private List<GameMission> initGameMission(List<GameBean> data) {
        // Builds one GameMission per bean, in order, from the getAndroidinstallation, getName,
        // getNewgameimages, getIntegral, getSynopsis and getId values. The list must be non-null,
        // because iterating a null list throws NullPointerException.
        List<GameMission> missions = new ArrayList<>();
        for (GameBean gameBean : data) {
            GameMission mission = new GameMission(
                    gameBean.getAndroidinstallation(),
                    gameBean.getName(),
                    gameBean.getNewgameimages(),
                    gameBean.getIntegral(),
                    gameBean.getSynopsis(),
                    gameBean.getId());
            missions.add(mission);
        }
        return missions;
    }
}
