/*
 * Supplies the recommendation data by calling the shared Retrofit helper and passing each response
 * through RxSchedulers.handleResult and RxSchedulers.io_main. Banner data is then reduced from
 * bean objects to a plain list of image URLs for the presenter.
 */
package com.soldeza.ffvideoplayer.module.gamerecommend;

import com.soldeza.ffvideoplayer.javabean.GameBannerBean;
import com.soldeza.ffvideoplayer.javabean.GameRecommendBeans;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GameRecommendModel implements GameRecommendContract.Model {

    @Override
    public Observable<GameRecommendBeans> getGameRecommends() {
        return RetrofitHelper.getInstance().getGameRecommends()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<String>> getGameBanners() {
        return RetrofitHelper.getInstance().getGameRecommendBanners()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main())
                .map(new Function<List<GameBannerBean>, List<String>>() {
                    @Override
                    public List<String> apply(List<GameBannerBean> gameBannerBeans) throws Exception {
                        return getImageUrl(gameBannerBeans);
                    }
                });
    }


    private List<String> getImageUrl(List<GameBannerBean> gameBannerBeans) {
        // Keeps the input order with one getDizhi value per bean, so an empty bean list gives an
        // empty list; the full list is logged before it is returned.
        ArrayList<String> urls = new ArrayList<>();
        for (GameBannerBean bannerBean : gameBannerBeans){
            urls.add(bannerBean.getDizhi());
        }
        LogUtils.i("GameRecommendModel", "getImageUrl==" + urls.toString());
        return urls;
    }
}
