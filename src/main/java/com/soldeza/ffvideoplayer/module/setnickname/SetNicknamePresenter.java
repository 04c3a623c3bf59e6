/*
 * Submits the nickname field's text with the stored user token and the current timestamp, and
 * wraps the request in the view's progress dialog. On success it hides the dialog, logs, shows a
 * toast and calls setUserNicknameSuccess. On error it hides the dialog and logs only. An empty
 * field produces a toast and no request.
 */
package com.soldeza.ffvideoplayer.module.setnickname;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.DateUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class SetNicknamePresenter extends SetNicknameContract.Presenter<SetNicknameModel> {

    @Override
    void cleanEditText(EditText etNickname) {
        // Clears the field only when the trimmed text is non-empty, so a field holding only spaces
        // is left unchanged.
        if(etNickname!=null&&!"".equals(etNickname.getText().toString().trim())){
            etNickname.setText("");
        }
    }

    @Override
    void setUserNickname(EditText etNickname) {
        // When no token is stored under "userToken", the literal "NoToken" is sent in its place.
        String token = SpUtils.getString(FFVideoApp.getContext(),"userToken","NoToken");
        // Unlike the email screen, this text is not trimmed, so "  " passes the empty check below
        // and is sent as is.
        String nickname = etNickname.getText().toString();
        if(!"".equals(nickname)){
            mView.showProgressDialog();
            // The timestamp is read from DateUtils.getCurrentTimestamp at the moment the user
            // confirms.
            addDisposable(mModel.setUserNickname(token,nickname, DateUtils.getCurrentTimestamp())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String result) throws Exception {
                            // The dialog is hidden before setUserNicknameSuccess runs, because
                            // that call finishes the activity.
                            mView.hideProgressDialog();
                            LogUtils.i(getClass(),"setUserNickname Success=="+result);
                            ToastUtils.showToast(FFVideoApp.getContext(),"昵称已设置成功!");
                            mView.setUserNicknameSuccess();
                        }
                    },new RxExceptionHandler(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            mView.hideProgressDialog();
                            LogUtils.i(getClass(),"setUserNickname OnError=="+e.getMessage());
                        }
                    })));
            // This log runs right after subscribing, before the request has finished.
            LogUtils.i(getClass(),"setUserNickname  Finished");
        }else {
            ToastUtils.showToast(FFVideoApp.getContext(),"昵称不能为空,请重新输入");
        }
    }

    @Override
    public void subscribe() {

    }
}
