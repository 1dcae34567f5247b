/*
 * Opens the VR web screen through ARouter, packing a title, a URL and a free flag into a Bundle.
 * getInstance hands out one lazily created shared instance.
 */
package com.pelvobex.manager.ar;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class ARActivityManager {

    private static ARActivityManager instance;

    public static ARActivityManager getInstance(){
        synchronized (ARActivityManager.class){
            if (instance==null){
                instance = new ARActivityManager();
            }
        }
        return instance;
    }

    /**
     * 跳转VR
     * @param title 标题
     * @param url url
     */
    public void startARActivity(String title , String url){
        // The two-argument form treats the scene as not free.
        boolean isFree = false;
        startARActivity(title , url , isFree);
    }

    /**
     * 跳转VR
     * @param title 标题
     * @param url url
     * @param isFree 是否为免费街景
     */
    public void startARActivity(String title , String url , boolean isFree){
        Bundle bundle = new Bundle();
        // Receivers look extras up by key, so these strings and the ones the target route reads
        // have to stay identical.
        bundle.putString("detailTitle" , title);
        bundle.putString("detailUrl" , url);
        bundle.putBoolean("isFree", isFree);
        ARouter.getInstance().build("/web/VRWebActivity").with(bundle).navigation();
    }

}
