/*
 * Groups the view, model and presenter types for the downloaded-videos screen; none adds members
 * beyond the framework types it extends.
 */
package com.soldeza.ffvideoplayer.module.downloaded;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;

public interface DownloadedContract {
    interface View extends IView { }

    interface Model extends IModel {

    }
    abstract class Presenter<M extends Model> extends BasePresenter<Model,View>{

    }
}
