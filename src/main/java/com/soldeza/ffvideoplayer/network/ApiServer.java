/*
 * Declares the app server's HTTP API as Retrofit methods. Each returns an RxJava Observable of the
 * server's BaseResult envelope around a typed payload, the form RxSchedulers.handleResult unwraps
 * into bare data or a BaseException. Every call without parameters is a GET, and every call with
 * parameters is a POST. Those POSTs are form-url-encoded, with each @Field name becoming a form
 * key and each @FieldMap entry its own form field. The exception is the avatar upload, which is
 * multipart and sends the token as a text part next to the file part.
 */
package com.soldeza.ffvideoplayer.network;

import com.soldeza.ffvideoplayer.javabean.AvatarInfoBean;
import com.soldeza.ffvideoplayer.javabean.CloudStorageBean;
import com.soldeza.ffvideoplayer.javabean.GameBannerBean;
import com.soldeza.ffvideoplayer.javabean.GameBean;
import com.soldeza.ffvideoplayer.javabean.GameDetailsBean;
import com.soldeza.ffvideoplayer.javabean.GameLatestBean;
import com.soldeza.ffvideoplayer.javabean.GameRecommendBeans;
import com.soldeza.ffvideoplayer.javabean.HottestVideoBean;
import com.soldeza.ffvideoplayer.javabean.LoginInfoBean;
import com.soldeza.ffvideoplayer.javabean.RegisterInfoBean;
import com.soldeza.ffvideoplayer.javabean.SearchVideoResultBean;
import com.soldeza.ffvideoplayer.javabean.ThirdLoginInfoBean;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.javabean.VersionInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiServer {

    /**
     * 获取app最新版本信息
     */
    @GET("index/versions")
    Observable<BaseResult<VersionInfoBean>> getVersionInfo();

    /**
     * 获取搜索结果
     *
     * @param keyword 关键字
     * @return 搜索结果
     */
    @FormUrlEncoded
    @POST("search/search_info")
    Observable<BaseResult<List<SearchVideoResultBean>>> getVideoSearchResults(@Field("guanjianzi") String keyword);

    /**
     * 获取游戏推荐
     */
    @GET("game/index")
    Observable<BaseResult<GameRecommendBeans>> getGameRecommends();

    /**
     * 获取游戏推荐Banner
     */
    @GET("game/banner")
    Observable<BaseResult<List<GameBannerBean>>> getGameRecommendBanner();

    /**
     * Loads the hottest-video list from index/index with a parameter-less GET; the payload inside
     * BaseResult is a list of HottestVideoBean.
     */
    @GET("index/index")
    Observable<BaseResult<List<HottestVideoBean>>> getHottestVideos();


    /**
     * 获取更多的推荐
     */
    @GET("game/updateadd")
    Observable<BaseResult<List<GameBean>>> getGameMore();

    /**
     * 获取游戏详细信息
     *
     * @param gameId 游戏列表对应的游戏Id
     */
    @FormUrlEncoded
    @POST("game/gamedetails")
    Observable<BaseResult<GameDetailsBean>> getGameDetails(@Field("id") int gameId);

    /**
     * 最新游戏
     */
    @GET("game/newgame")
    Observable<BaseResult<List<GameLatestBean>>> getLatestGames();

    /**
     * 获取网盘基本信息
     *
     * @param token 用户登陆Token
     */
    @FormUrlEncoded
    @POST("lxcache/index")
    Observable<BaseResult<CloudStorageBean>> getCloudStorageInfo(@Field("token") String token);


    /**
     * 添加网盘视频
     */
    @FormUrlEncoded
    @POST("lxcache/addcache")
    Observable<BaseResult<String>> addCloudVideo(@FieldMap Map<String, String> map);

    /**
     * 删除网盘视频
     *
     * @param userName 用户名
     * @param videoId  视频Id
     */
    @FormUrlEncoded
    @POST("lxcache/deletecache")
    Observable<BaseResult<String>> delCloudVideo(@Field("username") String userName,
                                                 @Field("id") String videoId);


    /**
     * 账号登陆
     */
    @FormUrlEncoded
    @POST("login/index")
    Observable<BaseResult<LoginInfoBean>> loginAccount(@FieldMap Map<String, String> loginfo);


    /**
     * 第三方登陆
     */
    @FormUrlEncoded
    @POST("login/login_third")
    Observable<BaseResult<ThirdLoginInfoBean>> thirdLogin(@FieldMap Map<String, String> thirdInfo);

    /**
     * 更新设置用户昵称
     *
     * @param userToken 用户登陆Token
     * @param nickname  用户昵称
     * @param timestamp 时间戳
     */
    @FormUrlEncoded
    @POST("register/updateuser")
    Observable<BaseResult<String>> setUserNickname(@Field("token") String userToken,
                                                   @Field("nickname") String nickname,
                                                   @Field("timestamp") long timestamp);

    /**
     * 更新设置用户性别
     *
     * @param userToken 用户登陆Token
     * @param timestamp 时间戳
     * @param sexual    用户性别
     */
    @FormUrlEncoded
    @POST("register/updateuser")
    Observable<BaseResult<String>> setUserSexual(@Field("token") String userToken,
                                                 @Field("sex") String sexual,
                                                 @Field("timestamp") long timestamp);


    /**
     * 设置用户邮箱地址
     *
     * @param userToken 用户登陆Token
     * @param email     Email地址
     */
    @FormUrlEncoded
    @POST("register/email")
    Observable<BaseResult<String>> setEmailAddress(@Field("token") String userToken,
                                                   @Field("email") String email);

    /**
     * 设置用户头像
     *
     * @param userToken     用户登陆Token
     * @param avaterContent 头像内容
     * @return 头像信息
     */
    @Multipart
    @POST("register/upload")
    Observable<BaseResult<AvatarInfoBean>> setUserAvater(@Part("token") RequestBody userToken,
                                                         @Part MultipartBody.Part avaterContent);


    /**
     * 用户获取信息
     *
     * @param usertoken 用户登陆Token
     * @param timestamp 时间戳
     * @return 相关用户信息
     */
    @FormUrlEncoded
    @POST("login/usermessage")
    Observable<BaseResult<UserInfoBean>> getUserInfo(@Field("token") String usertoken,
                                                     @Field("timestamp") long timestamp);


    /**
     * 用户积分添加
     *
     * @param userToken 用户登陆Token
     * @param point     用户积分
     * @param timestamp 时间戳
     * @param signCode  签名
     * @return 响应内容
     */
    @FormUrlEncoded
    @POST("integral/game_integral")
    Observable<BaseResult<String>> addUserPoints(@Field("token") String userToken,
                                                 @Field("integral") int point,
                                                 @Field("timestamp") long timestamp,
                                                 @Field("code") String signCode);


    /**
     * 用户注册
     *
     * @param infoParams 用户输入信息
     * @return 注册信息
     */
    @FormUrlEncoded
    @POST("register/index")
    Observable<BaseResult<RegisterInfoBean>> userRegister(@FieldMap Map<String, String> infoParams);

    /**
     * 重置密码
     *
     * @param name  用户名称
     * @param email 邮箱地址
     */
    @FormUrlEncoded
    @POST("email/fpwd")
    Observable<BaseResult<String>> resetPassword(@Field("username") String name,
                                                 @Field("email") String email);

}
