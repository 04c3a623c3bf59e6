/*
 * Groups the model, view and presenter types of the set-email screen. The presenter reads an
 * EditText and calls Model.setUserEmail with a token and an address, then drives the View's
 * progress dialog and success callback.
 */
package com.soldeza.ffvideoplayer.module.setemail;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;

import io.reactivex.Observable;

public interface SetEmailContract {

    interface Model extends IModel{
        Observable<String> setUserEmail(String token, String email);
    }

    interface View extends IView{
        void setUserEmailSuccess();
        void showProgressDialog();
        void hideProgressDialog();
    }

    abstract static class Presenter<M extends Model> extends BasePresenter<Model,View>{
        abstract void cleanEditText(EditText etEmail);
        abstract void setUserEmail(EditText etEmail);
    }
}
