/*
 * Checks write access to external storage and reports the outcome through PermissonCallBack. On
 * API 23 and later, PermissionUtils decides which of its three callbacks fires, and each one maps
 * to one caller callback. Earlier versions always report hasPermisson.
 */
package com.pelvobex.manager.permisson;

import android.Manifest;
import android.content.Context;
import android.os.Build;

public class PermissionManager {

   public static void checkStorage(Context mContext, final PermissonCallBack callBack){
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           PermissionUtils.checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
               @Override
               public void onHasPermission() {
                   if(callBack!=null) callBack.hasPermisson();
               }

               @Override
               public void onUserHasAlreadyTurnedDown(String... permission) {
                   // After an earlier denial the request is issued again with request code 1212,
                   // and only then is the caller told noHasPermisson.
                   PermissionUtils.requestPermission(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE,1212);
                   if(callBack!=null) callBack.noHasPermisson();
               }

               @Override
               public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                   // The request is issued even when the user chose not to be asked again, and the
                   // caller then gets noHasPermissionAndReject.
                   PermissionUtils.requestPermission(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE,1212);
                   if(callBack!=null) callBack.noHasPermissionAndReject();
               }
           });
       }else{
           // Below API 23, storage access is granted at install time, so no runtime check is made.
           if(callBack!=null) callBack.hasPermisson();
       }
   }

}
