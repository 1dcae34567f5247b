/*
 * Creates, on the first call to getInstance, one shared Retrofit that sends requests through an
 * OkHttpClient and parses bodies with Gson. That client has its own thread pool, connection pool,
 * 20-second timeouts and two interceptors. The constructor does all setup, including a
 * process-wide RxJava error handler, and getRetrofit then only hands out the result.
 */
package com.pelvobex.commonbase.http;

import com.google.gson.Gson;
import com.pelvobex.commonbase.http.interceptor.HeaderInterceptor;
import com.pelvobex.commonbase.http.interceptor.NoneInterceptor;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 管理OKHTTP或RETROFIT单例模式（封装OKHTTP或RETROFIT）
 */

public class RetrofitManager {

    /**
     * Stays null until getInstance first runs.
     */
    public static RetrofitManager instance;
    private Retrofit mRetrofit;

    public static RetrofitManager getInstance() {
        // The check and the creation both run under the class lock, so concurrent first calls
        // through here build one manager.
        synchronized (RetrofitManager.class) {
            if (instance == null) {
                instance = new RetrofitManager();
            }
        }
        return instance;
    }

    // OKHttpClient定制功能,线程池+连接池
    private ThreadPoolExecutor netThreadPool;
    private ConnectionPool connectionPool;

    private RetrofitManager() {
        // 统一吞掉未处理的RxJava错误
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        //定制OkHttp
        OkHttpClient okHttpClient = null;
        if (netThreadPool == null || netThreadPool.isShutdown()) {
            // Core size 0 and at most 20 threads; idle threads end after 60 seconds, and up to
            // 99999 tasks can wait.
            netThreadPool = new ThreadPoolExecutor(0,
                    20,  //模式定制（线程池）
                    60L, TimeUnit.SECONDS,
                    new LinkedBlockingDeque<Runnable>(99999));
        }
        //定制化连接池
        if (connectionPool == null) {
            // Keeps up to 5 idle connections, and each is closed after 5 idle seconds.
            connectionPool = new ConnectionPool(5, 5, TimeUnit.SECONDS);
        }

        // Interceptors run in the order added, NoneInterceptor first, and the dispatcher runs
        // enqueued calls on netThreadPool.
        okHttpClient = new OkHttpClient.Builder()
                //设置是否开启错误重连
                .retryOnConnectionFailure(true)
                //请求响应超时时间设置
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                //添加拦截器
                .addInterceptor(new NoneInterceptor())
                .addInterceptor(new HeaderInterceptor())
                //定制化线程池
                .dispatcher(new Dispatcher(netThreadPool))
                //定制化连接池
                .connectionPool(connectionPool)
                .build();

        //Retrofit并没有真正地请求数据，它只是根据你最先创建的callFactory(默认使okhttpClient)
        // 去生成对应的call对象，最终真正发送请求是这个OkHttpClient.同样采用Builder模式去定制化
        mRetrofit = new Retrofit.Builder()
                //添加转换工厂
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                //添加call工厂
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                //服务器地址，-Dpelvobex.api.url 可指向其他服务器
                .baseUrl(System.getProperty("pelvobex.api.url", "https://api.example/"))
                .build();
    }

    /**
     * Returns the Retrofit built in the constructor.
     */
    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
