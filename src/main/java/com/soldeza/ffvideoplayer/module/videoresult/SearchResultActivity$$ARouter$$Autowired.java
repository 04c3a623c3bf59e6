/*
 * Copies the "searchWord" string extra from a SearchResultActivity's launch intent into its
 * searchWord field when ARouter injection runs for that activity.
 */
package com.soldeza.ffvideoplayer.module.videoresult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    // If the intent has no such extra, searchWord becomes null, which fillSearchWord treats as
    // empty.
    substitute.searchWord = substitute.getIntent().getStringExtra("searchWord");
  }
}
