/*
 * Sets a CommonWebActivity's detailUrl from the launching Intent's extras. It checks for a null
 * extras Bundle first, and keeps the field's current value when the "detailUrl" key is absent.
 */
package com.pelvobex.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebActivity substitute = (CommonWebActivity)target;
    substitute.detailUrl = substitute.getIntent().getExtras() == null ? substitute.detailUrl : substitute.getIntent().getExtras().getString("detailUrl", substitute.detailUrl);
  }
}
