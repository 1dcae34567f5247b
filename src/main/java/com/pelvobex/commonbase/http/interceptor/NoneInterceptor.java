/*
 * Passes each request on unchanged and returns the chain's response as it is.
 */
package com.pelvobex.commonbase.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NoneInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
