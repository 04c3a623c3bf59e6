/*
 * Runs one background looper thread that turns public requests into messages and, on that thread,
 * starts asynchronous Retrofit calls, then passes the parsed results to one of two handlers
 * supplied from outside. Callers get the shared instance and call startRun. The request methods
 * queue work only once run() has built the looper; before that, or after stopRun, they return
 * false. Each request carries a code from 1 to 5, and the reply reuses that code: 1, 3 and 5 go to
 * the player handler, 2 and 4 to the download handler.
 */
package com.soldeza.ffvideoplayer.module.ffnet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.receiver.NetConnectReceiver;
import com.soldeza.ffvideoplayer.service.FFNetService;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FFNetThread extends Thread {
    static {
        // Loading happens once, when the class is first initialised and before any native init or
        // uninit call. If the library cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("ffnet");
    }

    /**
     * volatile lets the double-checked test in getInstance see a fully built object from any
     * caller thread. stopRun sets this back to null, so the next getInstance makes a fresh,
     * unstarted thread.
     */
    private static volatile FFNetThread mInstance = null;//单例

    /**
     * mLooper and mHandler are created inside run() on this thread, so they stay null from
     * construction until the thread is actually running. The request methods test mHandler for
     * that reason, and a request made right after startRun can still return false.
     */
    private Looper mLooper;
    private Handler mHandler;//用handler接收通知
    /**
     * These are the reply targets. Either may be null, and then results meant for that target are
     * dropped without notice.
     */
    private Handler mPlayerHandler;
    private Handler mDownloadHandler;

    private FFNetThread() {
    }

    /**
     * The outer null check skips locking on the common path. The inner check, made under the class
     * lock, stops two racing callers from each creating a thread.
     */
    public static FFNetThread getInstance() {
        if (mInstance == null) {
            synchronized (FFNetThread.class) {
                if (mInstance == null) {
                    mInstance = new FFNetThread();
                }
            }
        }
        return mInstance;
    }

    //启动线程
    public void startRun() {
        LogUtils.e(getClass(), " startRun  state== " + this.isAlive());
        // A Thread object can be started only once, so stopRun drops this instance and the next
        // getInstance hands out a new thread to start.
        if (!this.isAlive()) {
            this.start();
            LogUtils.e(getClass(), "== startRun");
        }
        LogUtils.e(getClass(), " startRun finished  state== " + this.isAlive());
    }

    //停止线程
    public void stopRun() {
        // Quitting the looper makes run() return and ends this thread. mHandler is cleared, so
        // later requests return false instead of queuing messages that nothing handles.
        if (mLooper != null) {
            // quit removes messages still waiting in the queue without handling them. Network
            // calls that were already enqueued are not cancelled here, and their callbacks still
            // use the player and download handlers, which are kept.
            mLooper.quit();
            mLooper = null;
            mHandler = null;
            mInstance = null;
            LogUtils.e(getClass(), "===stopRun===");
        }
    }

    /***
     * 初始化函数
     */
    public native static int init(String slibPath);

    /**
     * 反初始化
     */
    public native static void uninit();



    @Override
    public void run() {
        // prepare must come before myLooper and before the Handler is built, or myLooper would
        // return null.
        Looper.prepare();
        mLooper = Looper.myLooper();
        mHandler = new Handler(mLooper) {
            @Override
            public void handleMessage(Message msg) {
                // These codes match the ones set by the public request methods. An unknown code
                // matches no case and is ignored.
                switch (msg.what) {
                    case 1:
                        threadAddPlayURL(msg);
                        break;
                    case 2:
                        threadGetP2PTasks(msg);
                        break;
                    case 3:
                        threadGetTaskState(msg);
                        break;
                    case 4:
                        threadControlTask(msg);
                        break;
                    case 5:
                        threadEnableP2PNet(msg);
                        break;
                }
            }
        };
        // loop blocks here until stopRun calls quit. All handleMessage calls, and so every enqueue
        // below, happen on this thread in the order the messages arrive.
        Looper.loop();//不停的检测mHandler收到的消息
    }

    public boolean enableP2PNet(boolean enable) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 5;
            // Encoded as 1 for true and 0 for false. threadEnableP2PNet reads it back from arg1
            // and passes it on to the service as an int.
            msg.arg1 = enable ? 1 : 0;
            mHandler.sendMessage(msg);
            LogUtils.i(getClass(), "==EnableP2PNet==");
            return true;
        }
        return false;
    }

    /**
     * Returning true only means the URL was queued under the key "url", not that the service
     * accepted it. The outcome comes later on the player handler with code 1.
     */
    public boolean addPlayUrl(String playurl) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 1;
            Bundle data = new Bundle();
            data.putString("url", playurl);
            msg.setData(data);
            mHandler.sendMessage(msg);
            LogUtils.i(getClass(), "==addPlayUrl==");
            return true;
        }
        return false;
    }

    /**
     * sha1 picks the task and action is passed on unchanged. The reply on the download handler
     * echoes the action, so the receiver can tell which command finished.
     */
    public boolean controlTask(String sha1, String action) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 4;
            Bundle data = new Bundle();
            data.putString("sha1", sha1);
            data.putString("action", action);
            msg.setData(data);
            mHandler.sendMessage(msg);
            LogUtils.i(getClass(), "==controlTask==");
            return true;
        }
        return false;
    }

    /**
     * This request needs no payload. The reply is a whole list of tasks, sent as msg.obj with code
     * 2.
     */
    public boolean getP2PTasks() {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 2;
            mHandler.sendMessage(msg);
            LogUtils.i(getClass(), "==getP2PTasks==");
            return true;
        }
        return false;
    }

    public boolean getTaskState(String sha1) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 3;
            Bundle data = new Bundle();
            data.putString("sha1", sha1);
            msg.setData(data);
            mHandler.sendMessage(msg);
            LogUtils.i(getClass(), "==getTaskState==");
            return true;
        }
        return false;
    }


    /**
     * Runs on the looper thread. enqueue returns at once, so the looper is free for the next
     * request while the call is in flight. The try block catches only exceptions thrown while the
     * call is built or enqueued, not ones raised inside the callbacks.
     */
    public void threadAddPlayURL(Message msg) {
        try {
            //通过消息取得点播地址
            Bundle data = msg.getData();
            final String url = data.getString("url");
            LogUtils.i("FFNetP2PTask", "addPlayURL ======== " + url);
            RetrofitHelper.getInstance().addPlayUrl(url).enqueue(new Callback<FFPlayerBean.AddPlayUrl>() {
                @Override
                public void onResponse(Call<FFPlayerBean.AddPlayUrl> call, Response<FFPlayerBean.AddPlayUrl> response) {
                    FFPlayerBean.AddPlayUrl body = response.body();
                    // Retrofit leaves body null for a non-2xx status. That case is sent through
                    // onFailure with an HttpException that wraps the response, so every failure
                    // takes the same path.
                    if (body == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    Message msg = Message.obtain();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("result", body.getResule());
                    final int err = body.getErr();
                    bundle.putInt("err", body.getErr());
                    // Only an err of 0 adds sh1, name and file_size. With any other err the
                    // receiver gets just result and err, so it must check err before reading the
                    // other keys.
                    if (err == 0) {
                        bundle.putString("sh1", body.getSh1());
                        bundle.putString("name", body.getName());
                        bundle.putDouble("file_size", body.getFile_size());
                    }
                    msg.setData(bundle);
                    if (mPlayerHandler != null) {
                        mPlayerHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onFailure(Call<FFPlayerBean.AddPlayUrl> call, Throwable t) {
                    LogUtils.i(getClass(), "addPlayURL=====onFailure" + t);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void threadGetTaskState(Message msg) {
        Bundle data = msg.getData();
        final String sha1 = data.getString("sha1");
        RetrofitHelper.getInstance().getTaskState(sha1).enqueue(new Callback<FFPlayerBean.GetTaskState>() {
            @Override
            public void onResponse(Call<FFPlayerBean.GetTaskState> call, Response<FFPlayerBean.GetTaskState> response) {
                FFPlayerBean.GetTaskState body = response.body();
                // The same null-body rule applies here, so a non-2xx reply also reaches the
                // delayed service start in onFailure.
                if (body == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                final String result = body.getResult();
                // A result other than "ok" (compared ignoring case) sends nothing, so the player
                // handler hears only about queries that succeeded.
                if ("ok".equalsIgnoreCase(result)) {
                    FFPlayerBean.InfoBean taskState = body.getInfo();
                    // The fields are copied one by one into a new InfoBean, so the object handed
                    // to the player handler is separate from the parsed response.
                    FFPlayerBean.InfoBean info = new FFPlayerBean.InfoBean();
                    info.setName(taskState.getName());
                    info.setSha1(taskState.getSha1());
                    info.setFilesize(taskState.getFilesize());
                    info.setDlpercent(taskState.getDlpercent());
                    info.setTasktp(taskState.getTasktp());
                    info.setTaskerr(taskState.getTaskerr());
                    info.setDlspeed(taskState.getDlspeed());
                    info.setUpspeed(taskState.getUpspeed());
                    if (mPlayerHandler != null) {
                        Message msg = Message.obtain();
                        msg.what = 3;
                        msg.obj = info;
                        mPlayerHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<FFPlayerBean.GetTaskState> call, Throwable t) {
                LogUtils.i(getClass(), "GetTaskState onFailure");
                // After a one-second delay on the main thread, FFNetService is started, so a
                // failed state query leads to a service start. The query itself is not sent again
                // here.
                Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        FFVideoApp.getContext().startService(new Intent(FFVideoApp.getContext(), FFNetService.class));
                        LogUtils.i(getClass(), "threadGetTaskState===onFailure==" + t + "==strSha1==" + sha1);
                    }
                });
            }
        });
    }

    private void threadGetP2PTasks(Message msg) {
        RetrofitHelper.getInstance().getP2PTasks().enqueue(new Callback<FFPlayerBean.GetP2PTasks>() {
            @Override
            public void onResponse(Call<FFPlayerBean.GetP2PTasks> call, Response<FFPlayerBean.GetP2PTasks> response) {
                FFPlayerBean.GetP2PTasks body = response.body();
                if (body == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                final String result = body.getResult();
                //body.getNodes()方法用于获取任务信息列表
                List<FFPlayerBean.InfoBean> nodeTask = body.getNodes();
                List<FFPlayerBean.InfoBean> listTask = new ArrayList<>();
                // With "ok", each node is copied in order into listTask, and an empty node list
                // still sends an empty list. With any other result nothing is sent and listTask is
                // thrown away.
                if ("ok".equalsIgnoreCase(result)) {
                    for (int i = 0, ie = nodeTask.size(); i < ie; i++) {
                        FFPlayerBean.InfoBean taskState = nodeTask.get(i);
                        FFPlayerBean.InfoBean info = new FFPlayerBean.InfoBean();
                        info.setName(taskState.getName());
                        info.setSha1(taskState.getSha1());
                        info.setFilesize(taskState.getFilesize());
                        info.setDlpercent(taskState.getDlpercent());
                        info.setTasktp(taskState.getTasktp());
                        info.setTaskerr(taskState.getTaskerr());
                        info.setDlspeed(taskState.getDlspeed());
                        info.setUpspeed(taskState.getUpspeed());
                        listTask.add(info);
                    }
                    if (mDownloadHandler != null) {
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.obj = listTask;//任务信息列表
                        mDownloadHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<FFPlayerBean.GetP2PTasks> call, Throwable t) {
                LogUtils.i(getClass(), "getP2PTasks=====onFailure" + t);
                // This is the same one-second delayed start of FFNetService as in
                // threadGetTaskState, used when the task list cannot be fetched.
                Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        FFVideoApp.getContext().startService(new Intent(FFVideoApp.getContext(), FFNetService.class));
                        LogUtils.i(getClass(), "getP2PTasks== start FFNetService");
                    }
                });
            }
        });
    }

    private void threadControlTask(Message msg) {
        Bundle data = msg.getData();
        final String sha1 = data.getString("sha1");
        final String action = data.getString("action");
        RetrofitHelper.getInstance().controlTask(sha1, action).enqueue(new Callback<FFPlayerBean.ControlTask>() {
            @Override
            public void onResponse(Call<FFPlayerBean.ControlTask> call, Response<FFPlayerBean.ControlTask> response) {
                FFPlayerBean.ControlTask body = response.body();
                if (body == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                final String result = body.getResult();
                // result is passed on as it is, even when it is not "ok", so the download handler
                // decides what the outcome means.
                if (mDownloadHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = 4;
                    Bundle bundle = new Bundle();
                    bundle.putString("result", result);
                    bundle.putString("action", action);
                    msg.setData(bundle);
                    mDownloadHandler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<FFPlayerBean.ControlTask> call, Throwable t) {
                LogUtils.i(getClass(), "controlTask=====onFailure==" + t);
            }
        });
    }

    private void threadEnableP2PNet(Message msg) {
        final int enable = msg.arg1;
        RetrofitHelper.getInstance().enableP2PNet(enable).enqueue(new Callback<FFPlayerBean.EnableP2PNet>() {
            @Override
            public void onResponse(Call<FFPlayerBean.EnableP2PNet> call, Response<FFPlayerBean.EnableP2PNet> response) {
                FFPlayerBean.EnableP2PNet body = response.body();
                if (body == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                final String result = body.getResult();
                if (mPlayerHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = 5;
                    // For example, a result of "OK" gives arg1 1, while "fail" or a null result
                    // gives 0. A null is safe here because equalsIgnoreCase is called on the
                    // literal.
                    msg.arg1 = "ok".equalsIgnoreCase(result) ? 1 : 0;
                    mPlayerHandler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<FFPlayerBean.EnableP2PNet> call, Throwable t) {
                LogUtils.i(getClass(), "enableP2PNet=====onFailure" + t);
                //Observable.timer() 在主线程上等待一秒后发出一个值,再检查一次网络
                Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        NetConnectReceiver.checkNetConnectChange();
                    }
                });
            }
        });
    }


    //-----------------------------------------------------------------
    public void setPlayerHandler(Handler handler) {
        // This is a plain field write with no locking, and the network callbacks read it later.
        // Passing null stops delivery of replies with codes 1, 3 and 5.
        mPlayerHandler = handler;
    }

    public void setDownloadHandler(Handler handler) {
        // Passing null stops delivery of replies with codes 2 and 4. Whatever handler is set when
        // a callback runs receives the result, not the one set when the request was made.
        mDownloadHandler = handler;
    }
}
