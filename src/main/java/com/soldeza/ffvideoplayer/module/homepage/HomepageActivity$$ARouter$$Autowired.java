/*
 * Fills the target activity's webUrl field from the "webUrl" string extra of its launching intent,
 * after fetching the router's serialization service; without that extra the field is set to null.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomepageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomepageActivity substitute = (HomepageActivity)target;
    substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
  }
}
