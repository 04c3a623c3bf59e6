package com.soldeza.ffvideoplayer.module.about;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

/**
 * Fills the about screen's annotated fields: each view is looked up by id under the source view
 * and cast to the declared type, failing with an exception that names the field if the view is
 * missing or of another type. The color and string resources are resolved through the source
 * view's context. unbind clears the view fields and may be called only once.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_custom, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tb_custom, "field 'mTvTitle'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_about, "field 'mTvVersion'", TextView.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol_about, "field 'mTvProtocol'", TextView.class);
    target.mTvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy_about, "field 'mTvPolicy'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mClBlack = ContextCompat.getColor(context, R.color.cl_font_toolbar_title);
    target.txtAbout = res.getString(R.string.about);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared, so the color int and the string stay on the activity.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvVersion = null;
    target.mTvProtocol = null;
    target.mTvPolicy = null;
  }
}
