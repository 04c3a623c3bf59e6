/*
 * Groups the web search screen's view, model and presenter types on top of the shared MVP base
 * classes; none of them declares a method of its own.
 */
package com.soldeza.ffvideoplayer.module.webserach;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;

public interface WebSearchContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model, View> {
    }
}
