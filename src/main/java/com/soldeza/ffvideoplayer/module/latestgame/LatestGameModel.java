/*
 * Fetches the latest games from the network and turns each response item into a GameMission for
 * the presenter. RetrofitHelper supplies the request, and RxSchedulers.handleResult() turns the
 * response into a list of GameLatestBean. A map step converts that list, and
 * RxSchedulers.io_main() is applied last. Nothing runs until the returned Observable is
 * subscribed.
 */
package com.soldeza.ffvideoplayer.module.latestgame;

import com.soldeza.ffvideoplayer.javabean.GameLatestBean;
import com.soldeza.ffvideoplayer.javabean.GameMission;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LatestGameModel implements LatestGameContract.Model {

    @Override
    public Observable<List<GameMission>> getLatestGame() {
        // Each call builds a fresh request chain; no state is kept between calls.
        return RetrofitHelper.getInstance().getLatestGames()
                .compose(RxSchedulers.handleResult())
                .map(new Function<List<GameLatestBean>, List<GameMission>>() {
                    @Override
                    public List<GameMission> apply(List<GameLatestBean> arrayLatestGames) throws Exception {
                        // One GameMission per bean, in the same order as the response; an empty
                        // response yields an empty list, not an error.
                        List<GameMission> arrayGameMission = new ArrayList<GameMission>();
                        for (GameLatestBean bean : arrayLatestGames) {
                            arrayGameMission.add(
                                    new GameMission(
                                            bean.getAndroidinstallation(),
                                            bean.getName(),
                                            bean.getNewGameImages(),
                                            bean.getIosinstallation(),
                                            bean.getSynopsis(),
                                            bean.getId()
                                    )
                            );
                        }
                        return arrayGameMission;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
