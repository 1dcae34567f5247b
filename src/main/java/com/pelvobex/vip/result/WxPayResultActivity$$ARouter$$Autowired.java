/*
 * Copies the "isSuccess" and "status" extras of the launching Intent into a WxPayResultActivity's
 * fields; each read passes the field's current value as its default, so a missing extra leaves
 * that field unchanged.
 */
package com.pelvobex.vip.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WxPayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WxPayResultActivity substitute = (WxPayResultActivity)target;
    substitute.isSuccess = substitute.getIntent().getBooleanExtra("isSuccess", substitute.isSuccess);
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
