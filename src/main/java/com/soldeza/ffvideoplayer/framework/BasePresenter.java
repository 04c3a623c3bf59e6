/*
 * Base for each page's presenter: attach supplies the model and view, and every RxJava
 * subscription registered through addDisposable is held in one container so a single unsubscribe
 * call cancels them all. Each subclass supplies its own subscribe.
 */
package com.soldeza.ffvideoplayer.framework;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类：持有Model与View，并统一管理订阅，页面销毁时调用unsubscribe释放
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {

    protected M mModel;
    protected V mView;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void attach(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    public abstract void subscribe();

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消全部订阅
     */
    public void unsubscribe() {
        // clear disposes the held subscriptions but keeps the container open, so the presenter can
        // still add new ones afterwards.
        mCompositeDisposable.clear();
    }
}
