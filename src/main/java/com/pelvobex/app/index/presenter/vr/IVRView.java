/*
 * View callbacks for the VR scenery request: either the loaded VRInfoBean or a message describing
 * the failure.
 */
package com.pelvobex.app.index.presenter.vr;

import com.pelvobex.app.index.bean.VRInfoBean;
import com.pelvobex.commonbase.presenter.IBaseView;

/**
 * 获取VR街景
 */
public interface IVRView extends IBaseView {

    void refreshVRScenery(VRInfoBean data);

    void refreshFail(String message);

}
