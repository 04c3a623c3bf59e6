/*
 * Gives activities a fixed startup: set the layout, bind the views, build the presenter, then run
 * the hooks initData, initView, initToolBar and setAdapter in that order. createPresenter, shared
 * with the lazy fragment base, creates the presenter and its model by reflection from generic type
 * arguments. onDestroy unsubscribes the presenter and unbinds the views.
 */
package com.soldeza.ffvideoplayer.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity基类：设置布局、绑定控件，按泛型参数创建Presenter及其Model并关联到当前页面
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContextViewId());
        mUnbinder = ButterKnife.bind(this);
        // The presenter exists before any hook runs, so subclasses can use mPresenter from
        // initData on; it stays null if the subclass gives no presenter type.
        mPresenter = createPresenter(this, BaseActivity.class);
        initData();
        initView();
        initToolBar();
        setAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int getContextViewId();

    protected abstract void initData();

    protected void initView() {
    }

    protected void initToolBar() {
    }

    protected void setAdapter() {
    }

    /**
     * 从页面类的泛型参数得到Presenter类（如 XPresenter），再从Presenter的泛型父类
     * （如 XContract.Presenter&lt;XModel&gt;）得到Model类，创建两者并关联到页面
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P createPresenter(Object view, Class<?> base) {
        Class<?> clazz = view.getClass();
        // Walks up to the class that directly extends base, whose generic superclass carries the
        // presenter type; the view's class must extend base.
        while (clazz.getSuperclass() != base) {
            clazz = clazz.getSuperclass();
        }
        Class<P> presenterClass = (Class<P>) typeArgument(clazz.getGenericSuperclass(), BasePresenter.class);
        if (presenterClass == null) {
            return null;
        }
        IModel model = null;
        // Checks the presenter class and then its superclasses, stopping at the first concrete
        // IModel type argument; if none is found, the presenter is attached with a null model.
        for (Class<?> c = presenterClass; c != null && model == null; c = c.getSuperclass()) {
            Class<?> modelClass = typeArgument(c.getGenericSuperclass(), IModel.class);
            if (modelClass != null && !modelClass.isInterface()) {
                model = (IModel) newInstance(modelClass);
            }
        }
        P presenter = (P) newInstance(presenterClass);
        presenter.attach(model, (com.soldeza.ffvideoplayer.framework.IView) view);
        return presenter;
    }

    private static Class<?> typeArgument(Type type, Class<?> bound) {
        if (type instanceof ParameterizedType) {
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only plain class arguments count; type variables and parameterized arguments are
                // skipped, and the first one assignable to bound wins.
                if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        return null;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            // Lets private no-argument constructors be used; a missing constructor or one that
            // throws is rethrown as RuntimeException naming the class.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + clazz.getName(), e);
        }
    }
}
