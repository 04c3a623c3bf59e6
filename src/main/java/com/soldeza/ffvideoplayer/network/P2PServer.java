/*
 * Declares the P2P service's control calls as Retrofit GET requests with every argument in the
 * query string. They return plain Calls that the caller executes synchronously or enqueues. A
 * task's sha1 from getP2PTasks is the key that controlTask and getTaskState take; enableP2PNet
 * sends its flag as an int.
 */
package com.soldeza.ffvideoplayer.network;

import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface P2PServer {

    /**
     * 启用P2P网络
     */
    @GET("enablep2pnet")
    Call<FFPlayerBean.EnableP2PNet> enableP2PNet(@Query("enable") int enable);

    /**
     * 添加视频播放Url
     */
    @GET("addplayurl")
    Call<FFPlayerBean.AddPlayUrl> addPlayUrl(@Query("url") String playUrl);

    //请求P2P任务列表
    @GET("getp2ptask")
    Call<FFPlayerBean.GetP2PTasks> getP2PTasks();


    /**
     * 视频任务控制操作
     * @param sha1 返回任务列表中的sha1
     * @param action 操作
     */
    @GET("taskcontrol")
    Call<FFPlayerBean.ControlTask> controlTask(@Query("sha1") String sha1, @Query("action") String action);

    /**
     * 请求指定视频任务的状态
     * @param sha1 返回任务列表中的sha1
     */
    @GET("gettaskstate")
    Call<FFPlayerBean.GetTaskState> getTaskState(@Query("sha1") String sha1);
}
