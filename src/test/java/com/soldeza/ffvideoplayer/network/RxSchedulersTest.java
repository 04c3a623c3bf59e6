/*
 * Checks RxSchedulers.handleResult on single BaseResult values parsed from JSON. Code 200 yields
 * the data, and any other code an error with the same code and message. The token codes 307 and
 * 308 must also wipe the saved login and open LoginActivity.
 */
package com.soldeza.ffvideoplayer.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.module.login.LoginActivity;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RxSchedulersTest {

    private static TestObserver<String> handle(int code, String msg, String data) {
        // msg and data are spliced into the JSON unescaped, so they must not contain quotes. The
        // TypeToken types data as String.
        BaseResult<String> r = new Gson().fromJson("{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":\"" + data + "\"}",
                new TypeToken<BaseResult<String>>() { }.getType());
        return Observable.just(r).compose(RxSchedulers.<String>handleResult()).test();
    }

    private static boolean failed(TestObserver<String> o, int code, String msg) {
        // get(0) throws when the observer saw no error, and the cast fails for an error that is
        // not a BaseException.
        BaseException e = (BaseException) o.errors().get(0);
        return e.getErrorCode() == code && msg.equals(e.getErrorMsg());
    }

    @Test
    public void handleResultGivesDataOrAnErrorAndATokenErrorEndsTheLogin() throws Exception {
        AppStart.home();
        SpUtils.putString(AppStart.app(), "userToken", "t1");
        SpUtils.putBoolean(AppStart.app(), "isLogined", true);

        handle(200, "success", "ok").assertResult("ok");
        // A business error such as 409 must leave the login in place and start nothing.
        assertTrue(failed(handle(409, "用户名已存在", ""), 409, "用户名已存在"));
        assertTrue(SpUtils.getBoolean(AppStart.app(), "isLogined", false));
        assertNull(shadowOf(AppStart.app()).getNextStartedActivity());

        // The login flag is set again after each pass so that 308 is also checked from a logged-in
        // state. The token stays empty after the first pass.
        for (int code : new int[]{307, 308}) {
            assertTrue(failed(handle(code, "登录信息已失效", ""), code, "登录信息已失效"));
            assertFalse(SpUtils.getBoolean(AppStart.app(), "isLogined", false));
            assertEquals("", SpUtils.getString(AppStart.app(), "userToken", ""));
            assertTrue(Device.startRequested() instanceof LoginActivity);
            SpUtils.putBoolean(AppStart.app(), "isLogined", true);
        }
    }
}
