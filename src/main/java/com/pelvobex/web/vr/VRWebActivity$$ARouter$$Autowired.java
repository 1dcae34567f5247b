/*
 * Fills a VRWebActivity's detailTitle and isFree from its launching intent when ARouter injects
 * it.
 */
package com.pelvobex.web.vr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VRWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VRWebActivity substitute = (VRWebActivity)target;
    // The field keeps its current value when the intent has no extras or no such key.
    substitute.detailTitle = substitute.getIntent().getExtras() == null ? substitute.detailTitle : substitute.getIntent().getExtras().getString("detailTitle", substitute.detailTitle);
    // getBooleanExtra falls back to the current value by itself, so no extras check is needed.
    substitute.isFree = substitute.getIntent().getBooleanExtra("isFree", substitute.isFree);
  }
}
