/*
 * Fills SearchActivity's index field from the launching intent's "index" int extra. If the extra
 * is absent, the field keeps its current value. The target passed to inject must be a
 * SearchActivity, because it is cast to one.
 */
package com.pelvobex.app.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
