/*
 * Feeds RxExceptionHandler one failure of each kind it maps, and checks the toast shown for each
 * and that the same throwable reaches the wrapped consumer.
 */
package com.soldeza.ffvideoplayer.network;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class RxExceptionHandlerTest {

    @Test
    public void eachFailureGetsItsMessageAndReachesTheScreen() throws Exception {
        List<Throwable> seen = new ArrayList<>();
        RxExceptionHandler<Throwable> handler = new RxExceptionHandler<>(seen::add);
        // Network exceptions get fixed messages by type, and a JSON error gets a data message.
        // BaseException 387 asks the user to log in, and 307 and 308 share a login-expired message
        // whatever their own text. Other codes, such as 409, show their own message.
        Object[][] cases = {
                {new SocketTimeoutException(), "网络连接超时，请检查您的网络状态，稍后重试"},
                {new ConnectException(), "网络连接异常，请检查您的网络状态"},
                {new UnknownHostException(), "网络异常，请检查您的网络状态"},
                {new IOException(), "网络读取异常，请检查您的网络状态"},
                {new JSONException("bad"), "数据获取异常"},
                {new BaseException(387, "未登录"), "未登录，请您登陆后尝试"},
                {new BaseException(307, "x"), "登陆信息已失效，请您重新登陆"},
                {new BaseException(308, "x"), "登陆信息已失效，请您重新登陆"},
                {new BaseException(409, "用户名已存在"), "用户名已存在"},
        };
        for (Object[] c : cases) {
            handler.accept((Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertSame(c[0], seen.get(seen.size() - 1));
        }
        // An exception of another kind must still reach the consumer but add no toast, which the
        // unchanged toast count shows.
        int toasts = ShadowToast.shownToastCount();
        RuntimeException other = new IllegalStateException();
        handler.accept(other);
        assertSame(other, seen.get(seen.size() - 1));
        assertEquals(toasts, ShadowToast.shownToastCount());
        // An exception thrown by the consumer must not escape accept, or this test errors.
        new RxExceptionHandler<Throwable>(t -> { throw new Exception(t); }).accept(other);
    }
}
