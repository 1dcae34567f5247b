/*
 * Fills a ZfbPayResultActivity's isSuccess flag and its String status from the launching Intent's
 * extras. Each field keeps its current value when its extra is missing.
 */
package com.pelvobex.vip.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZfbPayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZfbPayResultActivity substitute = (ZfbPayResultActivity)target;
    substitute.isSuccess = substitute.getIntent().getBooleanExtra("isSuccess", substitute.isSuccess);
    // getExtras is checked first because getString is called on the returned Bundle. With no
    // extras at all, status keeps its current value.
    substitute.status = substitute.getIntent().getExtras() == null ? substitute.status : substitute.getIntent().getExtras().getString("status", substitute.status);
  }
}
