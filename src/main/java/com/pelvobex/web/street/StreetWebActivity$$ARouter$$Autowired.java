/*
 * Fills a StreetWebActivity's detailTitle from its launching intent when ARouter injects
 * dependencies into it.
 */
package com.pelvobex.web.street;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StreetWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StreetWebActivity substitute = (StreetWebActivity)target;
    // With no extras bundle, or no "detailTitle" key, the field keeps whatever value it already
    // held.
    substitute.detailTitle = substitute.getIntent().getExtras() == null ? substitute.detailTitle : substitute.getIntent().getExtras().getString("detailTitle", substitute.detailTitle);
  }
}
