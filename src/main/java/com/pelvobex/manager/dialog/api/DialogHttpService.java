/*
 * Lazily created singleton. The first construction builds the DialogApi proxy from the shared
 * Retrofit instance and keeps it in a static field.
 */
package com.pelvobex.manager.dialog.api;

import com.pelvobex.commonbase.http.RetrofitManager;

public class DialogHttpService {
    private static DialogHttpService instance;
    private static DialogApi api;

    public static DialogHttpService getInstance(){
        synchronized (DialogHttpService.class){
            if (instance==null){
                instance = new DialogHttpService();
            }
        }
        return instance;
    }

    private DialogHttpService(){
        api = RetrofitManager.getInstance().getRetrofit().create(DialogApi.class);
    }



}
