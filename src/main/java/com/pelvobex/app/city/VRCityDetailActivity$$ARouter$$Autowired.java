/*
 * Fills VRCityDetailActivity's cityName from the "city_name" extra of its launching intent when
 * ARouter injects into it. The field keeps its current value if the intent has no extras or no
 * such key.
 */
package com.pelvobex.app.city;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VRCityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VRCityDetailActivity; any other object makes this cast throw
    // ClassCastException.
    VRCityDetailActivity substitute = (VRCityDetailActivity)target;
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString("city_name", substitute.cityName);
  }
}
