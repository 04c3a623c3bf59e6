package com.soldeza.ffvideoplayer.module.about;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;

/**
 * Ties the about screen's model, view and presenter roles together, but all three add nothing to
 * the framework base types, so the screen has no calls of its own.
 */
public interface AboutContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }

    abstract class Presenter<M extends Model> extends BasePresenter<AboutContract.Model, AboutContract.View> {
    }
}
