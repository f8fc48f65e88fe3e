/*
 * Builds a Retrofit instance for a given base URL, with Gson body conversion and RxJava call
 * adapters, so service methods return Observables. Each call builds a new Retrofit, but all of
 * them share one OkHttpClient.
 */
package com.ixrebex.androidapp.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建指定地址的 Retrofit 实例（TGAPIService 使用）
 */
public class TGRetrofitUtils {
    /**
     * Shared by every Retrofit built here, so they all use the same connection pool and the same
     * 10-second connect and read timeouts. A timeout reaches TGSubscriber as
     * SocketTimeoutException.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * Retrofit's builder throws IllegalArgumentException when a base URL with a path does not end
     * in "/".
     */
    public static Retrofit newInstence(String url) {
        return new Retrofit.Builder().baseUrl(url)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
