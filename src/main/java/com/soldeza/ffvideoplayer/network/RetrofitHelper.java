/*
 * Builds one instance per process that holds two Retrofit service proxies sharing one OkHttp
 * client, and exposes their calls through thin pass-through methods. Backend calls return
 * observables of the BaseResult envelope, which callers unwrap and schedule. P2P engine calls
 * return plain Calls that the caller runs. Base urls are read from string resources through the
 * application context, which must be ready before the first getInstance().
 */
package com.soldeza.ffvideoplayer.network;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.AvatarInfoBean;
import com.soldeza.ffvideoplayer.javabean.CloudStorageBean;
import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.soldeza.ffvideoplayer.javabean.GameBannerBean;
import com.soldeza.ffvideoplayer.javabean.GameDetailsBean;
import com.soldeza.ffvideoplayer.javabean.GameLatestBean;
import com.soldeza.ffvideoplayer.javabean.GameRecommendBeans;
import com.soldeza.ffvideoplayer.javabean.HottestVideoBean;
import com.soldeza.ffvideoplayer.javabean.LoginInfoBean;
import com.soldeza.ffvideoplayer.javabean.RegisterInfoBean;
import com.soldeza.ffvideoplayer.javabean.SearchVideoResultBean;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.javabean.VersionInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：ApiServer（后台接口）与 P2PServer（本机P2P引擎接口），地址取自 config.xml
 */
public class RetrofitHelper {

    /**
     * volatile makes the fully built instance visible to other threads once assigned, which the
     * lock-free first check relies on.
     */
    private static volatile RetrofitHelper sInstance;
    private final ApiServer mApiServer;
    private final P2PServer mP2PServer;

    private RetrofitHelper() {
        // Both servers share these limits: ten seconds to connect and twenty seconds of silence
        // between reads before a timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base url whose path does not end in "/", and such a value makes the
        // first getInstance() throw.
        mApiServer = create(client, FFVideoApp.getContext().getString(R.string.api_base_url)).create(ApiServer.class);
        mP2PServer = create(client, FFVideoApp.getContext().getString(R.string.p2p_base_url)).create(P2PServer.class);
    }

    public static RetrofitHelper getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from building two instances.
        if (sInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * The Gson converter maps JSON bodies to the beans. The RxJava2 adapter lets service methods
     * return Observable, while Call-returning methods work without it.
     */
    private static Retrofit create(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /*-------- ApiServer --------*/

    public Observable<BaseResult<VersionInfoBean>> getVersion() {
        // Each backend observable is cold: no request is sent until subscription, and each
        // subscription sends a fresh request.
        return mApiServer.getVersionInfo();
    }

    public Observable<BaseResult<List<SearchVideoResultBean>>> getVideoSearchResults(String keyword) {
        return mApiServer.getVideoSearchResults(keyword);
    }

    public Observable<BaseResult<GameRecommendBeans>> getGameRecommends() {
        return mApiServer.getGameRecommends();
    }

    public Observable<BaseResult<List<GameBannerBean>>> getGameRecommendBanners() {
        return mApiServer.getGameRecommendBanner();
    }

    public Observable<BaseResult<List<HottestVideoBean>>> getHottestVideos() {
        return mApiServer.getHottestVideos();
    }

    public Observable<BaseResult<GameDetailsBean>> getGameDetails(int gameId) {
        return mApiServer.getGameDetails(gameId);
    }

    public Observable<BaseResult<List<GameLatestBean>>> getLatestGames() {
        return mApiServer.getLatestGames();
    }

    public Observable<BaseResult<CloudStorageBean>> getCloudStorageInfo(String token) {
        return mApiServer.getCloudStorageInfo(token);
    }

    public Observable<BaseResult<String>> delCloudVideo(String userName, String videoId) {
        return mApiServer.delCloudVideo(userName, videoId);
    }

    /**
     * The map's entries are passed on unchanged, and this helper adds and checks none of them.
     */
    public Observable<BaseResult<LoginInfoBean>> loginAccount(Map<String, String> loginInfo) {
        return mApiServer.loginAccount(loginInfo);
    }

    public Observable<BaseResult<String>> setUserNickname(String token, String nickname, long timestamp) {
        return mApiServer.setUserNickname(token, nickname, timestamp);
    }

    public Observable<BaseResult<String>> setUserSexual(String token, String sexual, long timestamp) {
        return mApiServer.setUserSexual(token, sexual, timestamp);
    }

    public Observable<BaseResult<String>> setEmailAddress(String token, String email) {
        return mApiServer.setEmailAddress(token, email);
    }

    public Observable<BaseResult<AvatarInfoBean>> setUserAvater(RequestBody token, MultipartBody.Part avatar) {
        return mApiServer.setUserAvater(token, avatar);
    }

    public Observable<BaseResult<UserInfoBean>> getUserInfo(String token, long timestamp) {
        return mApiServer.getUserInfo(token, timestamp);
    }

    public Observable<BaseResult<RegisterInfoBean>> userRegister(Map<String, String> infoParams) {
        return mApiServer.userRegister(infoParams);
    }

    public Observable<BaseResult<String>> resetPassword(String name, String email) {
        return mApiServer.resetPassword(name, email);
    }

    /*-------- P2PServer --------*/

    public Call<FFPlayerBean.EnableP2PNet> enableP2PNet(int enable) {
        // Nothing is sent until execute() or enqueue(). A Call runs once, so clone() is needed to
        // repeat it.
        return mP2PServer.enableP2PNet(enable);
    }

    public Call<FFPlayerBean.AddPlayUrl> addPlayUrl(String playUrl) {
        return mP2PServer.addPlayUrl(playUrl);
    }

    public Call<FFPlayerBean.GetP2PTasks> getP2PTasks() {
        return mP2PServer.getP2PTasks();
    }

    public Call<FFPlayerBean.ControlTask> controlTask(String sha1, String action) {
        return mP2PServer.controlTask(sha1, action);
    }

    public Call<FFPlayerBean.GetTaskState> getTaskState(String sha1) {
        return mP2PServer.getTaskState(sha1);
    }
}
