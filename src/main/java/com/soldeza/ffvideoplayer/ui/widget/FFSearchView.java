/*
 * Builds a compound toolbar view from a search layout with an edit box, a clear icon and a text
 * button, and wires them together. EditChangedListener switches the button between search and
 * cancel modes as the text changes. The keyboard's search action, the search button and
 * setEditTextContent all pass the trimmed text to notifyStartSearching. That method calls the
 * registered SearchViewListener and hides the soft keyboard. In cancel mode the button finishes
 * the host Activity, so the view must be built with an Activity context.
 */
package com.soldeza.ffvideoplayer.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.listener.SearchViewListener;
import com.soldeza.ffvideoplayer.util.LogUtils;

/**
 * 自定义带搜索按钮条目的 toolBar
 *
 * 使用时别忘了实现该接口的监听：SearchViewListener（listener.SearchViewListener）
 */

public class FFSearchView extends LinearLayout {

    private Context mContext;
    private EditText mEtSearchContent;
    private ImageView mIVCancel;
    private TextView mTVBtn;


    public FFSearchView(Context context) {
        this(context, null);
    }

    public FFSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // Inflating with this view as root attaches the layout's children directly, so initView
        // can find them; initView must run before setListener, which uses those fields.
        LayoutInflater.from(context).inflate(R.layout.module_include_toolbar_search_custom, this);

        initView();
        setListener();
    }

    private void initView() {

        mEtSearchContent = findViewById(R.id.et_searchBar);
        mIVCancel = findViewById(R.id.iv_cancel_searchBar);
        mTVBtn = findViewById(R.id.tv_btn_searchBar);
    }

    private void setListener() {
        mIVCancel.setOnClickListener(new ViewOnclickListener());
        mTVBtn.setOnClickListener(new ViewOnclickListener());
        mEtSearchContent.setOnClickListener(new ViewOnclickListener());
        mEtSearchContent.addTextChangedListener(new EditChangedListener());
        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action starts a search, but returning true consumes every editor
                // action, including ones other than search.
                if (actionId ==  EditorInfo.IME_ACTION_SEARCH && mEtSearchContent != null) {
                    notifyStartSearching(mEtSearchContent.getText().toString().trim());
                }
                return true;
            }
        });
    }

    /**
     * 搜索过程的监听
     */
    private SearchViewListener mSearchViewListener;

    public void setSearchViewListener(SearchViewListener searchViewListener) {
        mSearchViewListener = searchViewListener;
    }

    /**
     *  更改搜索框内的内容，并执行对应的方法
     * @param str 要设置在搜索框内的文字
     */
    public void setEditTextContent(String str){

        if (mEtSearchContent != null) {
            // setText fires EditChangedListener first, so the button label is updated before the
            // search runs; an empty str still triggers a search with "".
            mEtSearchContent.setText(str);
            notifyStartSearching(mEtSearchContent.getText().toString().trim());
        }
    }

    /**
     * 通知监听者 进行搜索操作  并关闭输入法
     */
    private void notifyStartSearching(String text) {
        // With no listener the callback is skipped, but the keyboard is still hidden below.
        if (mSearchViewListener != null) {
            LogUtils.i(getClass(), "notifyStartSearching  Start");
            mSearchViewListener.onSearch(text);
        }
        //隐藏键盘
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private class ViewOnclickListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.et_searchBar:     // 搜索框被点击了
                    LogUtils.i(getClass(),"搜索框被点击了");
                    break;

                case R.id.iv_cancel_searchBar:  // 清空按钮被点击了
                    LogUtils.i(getClass(),"清空按钮被点击了");
                    // Clearing the text fires onTextChanged with empty content, which hides this
                    // icon and switches the button to cancel.
                    mEtSearchContent.setText("");
                    break;

                case R.id.tv_btn_searchBar: // 搜索、取消按钮被点击了

                    // The label set from string resources in onTextChanged is matched against
                    // these literal texts, so each branch fires only when the resource text equals
                    // its literal. The cast throws ClassCastException if the view was built with a
                    // non-Activity context.
                    if ("取消".equals(mTVBtn.getText())) {
                        LogUtils.i(getClass(),"取消按钮被点击了");
                        ((Activity) mContext).finish();
                    }

                    if ("搜索".equals(mTVBtn.getText()) && mEtSearchContent != null){
                        LogUtils.i(getClass(),"搜索按钮被点击了");
                        notifyStartSearching(mEtSearchContent.getText().toString().trim());
                    }
                    break;
                default:

            }
        }
    }

    /**
     * 监听搜索框内的文本改变
     */
    private class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // For example, typing "a" shows the clear icon and the search label; deleting back to
            // "" hides the icon and restores the cancel label and colour.
            if (!"".equals(s.toString())) {

                mIVCancel.setVisibility(VISIBLE);
                mTVBtn.setTextColor(getResources().getColor(R.color.cl_btn_normal));
                mTVBtn.setText(getResources().getString(R.string.search_toolbar_search));

            } else {

                mIVCancel.setVisibility(GONE);
                mTVBtn.setTextColor(getResources().getColor(R.color.cl_font_nav));
                mTVBtn.setText(getResources().getString(R.string.search_toolbar_cancel));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
