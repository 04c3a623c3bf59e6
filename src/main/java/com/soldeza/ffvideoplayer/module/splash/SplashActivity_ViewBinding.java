/*
 * Binds the splash activity's image and skip button from a root view and sends taps on the button
 * to the activity's onClick() through a debouncing listener. unbind() clears both fields, detaches
 * the listener and may run only once.
 */
package com.soldeza.ffvideoplayer.module.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

/**
 * Binds the splash page's advert image and skip button; a tap on skip calls onClick().
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The activity form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAdvertisement = Utils.findRequiredViewAsType(source, R.id.iv_advertisement_splash, "field 'mIvAdvertisement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip' and method 'onClick'");
    target.mBtnSkip = Utils.castView(view, R.id.btn_skip, "field 'mBtnSkip'", TextView.class);
    // Kept so unbind() can still reach the button after the activity's field has been nulled.
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdvertisement = null;
    target.mBtnSkip = null;

    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
