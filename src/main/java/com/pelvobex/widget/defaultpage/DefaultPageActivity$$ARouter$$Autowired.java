/*
 * Fills a DefaultPageActivity's refPath from its launching intent when ARouter injects it.
 */
package com.pelvobex.widget.defaultpage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DefaultPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DefaultPageActivity substitute = (DefaultPageActivity)target;
    // refPath keeps its current value, null unless set elsewhere, when the intent has no extras or
    // no "refPath" key.
    substitute.refPath = substitute.getIntent().getExtras() == null ? substitute.refPath : substitute.getIntent().getExtras().getString("refPath", substitute.refPath);
  }
}
