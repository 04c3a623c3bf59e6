/*
 * Groups the model, view and presenter types of the set-nickname screen. The presenter reads an
 * EditText and calls Model.setUserNickname with a token, the nickname and a timestamp, then drives
 * the View's progress dialog and success callback.
 */
package com.soldeza.ffvideoplayer.module.setnickname;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;

import io.reactivex.Observable;

public interface SetNicknameContract {

    interface Model extends IModel{
        Observable<String> setUserNickname(String token, String nickname, long timestamp);
    }

    interface View extends IView{
        void setUserNicknameSuccess();
        void showProgressDialog();
        void hideProgressDialog();
    }

    abstract static class Presenter<M extends Model> extends BasePresenter<Model,View> {
        abstract void cleanEditText(EditText etNickname);
        abstract void setUserNickname(EditText etNickname);
    }
}
