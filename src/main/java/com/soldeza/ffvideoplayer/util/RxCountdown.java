/*
 * Builds a per-second countdown Observable whose values are delivered on the Android main thread.
 */
package com.soldeza.ffvideoplayer.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时：每秒在主线程发出剩余秒数，从 time 到 0，然后结束
 */
public class RxCountdown {

    private RxCountdown() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    public static Observable<Integer> countdown(final int time) {
        // Negative input counts as 0. Example: time 3 takes ticks 0 to 3, the first at once and
        // one per second after, mapped to 3, 2, 1, 0, then completes.
        int count = Math.max(time, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long passed) throws Exception {
                        return count - passed.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
