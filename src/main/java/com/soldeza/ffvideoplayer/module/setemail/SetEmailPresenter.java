/*
 * Checks the text in the email field and submits a valid address together with the stored user
 * token, showing the view's progress dialog while the request runs. On success it hides the dialog
 * and calls setUserEmailSuccess. On error it hides the dialog and logs, which leaves the screen
 * open for another try.
 */
package com.soldeza.ffvideoplayer.module.setemail;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.StringUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class SetEmailPresenter extends SetEmailContract.Presenter<SetEmailModel> {
    @Override
    void cleanEditText(EditText etEmail) {
        // Clears the field only when the trimmed text is non-empty. A field holding just "  "
        // trims to "" and keeps its spaces.
        if(etEmail!=null&&!"".equals(etEmail.getText().toString().trim())){
            etEmail.setText("");
        }
    }

    @Override
    void setUserEmail(EditText etEmail) {
        // When no token is stored under "userToken", the literal "NoToken" is used and still sent.
        String token = SpUtils.getString(FFVideoApp.getContext(),"userToken","NoToken");
        String email = etEmail.getText().toString().trim();
        if(!"".equals(email)&&StringUtils.isEmail(email)){
            mView.showProgressDialog();
            addDisposable(mModel.setUserEmail(token,email)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String result) throws Exception {
                            // The dialog is hidden before the success callback, because that
                            // callback finishes the activity.
                            mView.hideProgressDialog();
                            mView.setUserEmailSuccess();
                            LogUtils.i(getClass(),"setUserEmail Error =="+result);
                        }
                    },new RxExceptionHandler(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            mView.hideProgressDialog();
                            LogUtils.i(getClass(),"setUserEmail Error =="+e);
                        }
                    })));
        }else {
            ToastUtils.showToast(FFVideoApp.getContext(),"Email邮箱有误,请重新输入");
        }

        LogUtils.i(getClass(),"setUserEmail Finished");
    }

    @Override
    public void subscribe() {

    }
}
