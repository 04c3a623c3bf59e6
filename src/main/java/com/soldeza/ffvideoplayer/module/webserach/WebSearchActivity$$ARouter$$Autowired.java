/*
 * Fills a WebSearchActivity's videoUrl from the "videoUrl" string extra of its launching Intent
 * when ARouter injects it, after first fetching ARouter's SerializationService; a missing extra
 * leaves videoUrl null.
 */
package com.soldeza.ffvideoplayer.module.webserach;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebSearchActivity substitute = (WebSearchActivity)target;
    substitute.videoUrl = substitute.getIntent().getStringExtra("videoUrl");
  }
}
