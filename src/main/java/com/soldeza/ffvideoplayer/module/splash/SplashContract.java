/*
 * Declares the splash MVP contract. The View can leave the splash screen or show an advert bean,
 * the Model has no operations, and the Presenter drives the skip countdown through a TextView and
 * exposes an advert bean getter.
 */
package com.soldeza.ffvideoplayer.module.splash;

import android.widget.TextView;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.SplashAdvertBean;

public interface SplashContract {

    interface View extends IView {

        void skipSplashActivity();

        void loadAdvertImage(SplashAdvertBean.ResultBean bean);
    }

    interface Model extends IModel {
    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model, View> {

        abstract void skipSplashPage(TextView textView);

        abstract SplashAdvertBean getAdvertBean();

    }
}
