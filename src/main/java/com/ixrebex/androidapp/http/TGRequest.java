/*
 * Builds and caches the single TGApi proxy the app uses for HTTP. getInstance returns one shared
 * TGRequest. On its first call, getTgApi creates an OkHttp client with a logging interceptor and a
 * header interceptor, then wraps it in Retrofit with a lenient Gson converter and an RxJava
 * adapter. Every later call returns that same proxy, and the monitor lock makes concurrent first
 * calls build it only once.
 */
package com.ixrebex.androidapp.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 基类
 */
public class TGRequest {

    protected static final Object monitor = new Object();
    private static TGApi tgApi;

    private Gson gson;

    private static class SingletonHolder {
        /**
         * The JVM creates this once, lazily, when the first getInstance call touches
         * SingletonHolder.
         */
        private static final TGRequest INSTANCE = new TGRequest();
    }

    public static TGRequest getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            // Lenient mode accepts replies that strict JSON parsing would reject. serializeNulls
            // writes null fields of @Body objects as explicit nulls.
            builder.serializeNulls();
            gson = builder.create();
        }
        return gson;
    }

    public TGApi getTgApi() {
        synchronized (monitor) {
            if (tgApi == null) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // 日志输出已关闭
                    }
                });
                // At BODY level the interceptor reads full bodies, even though the logger above
                // discards every line.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                HttpParamInterceptor headerInterceptor = new HttpParamInterceptor();

                OkHttpClient client = // retry
                        new OkHttpClient.Builder().retryOnConnectionFailure(true).
                                connectTimeout(10, TimeUnit.SECONDS).
                                readTimeout(10, TimeUnit.SECONDS).
                                addInterceptor(interceptor).addInterceptor(headerInterceptor)
                                .build();
                Retrofit retrofit = new Retrofit.Builder().baseUrl(TGConsts.BASE_URL)
                        .client(client)
                        //GsonConverterFactory处理传参,RxJavaCallAdapterFactory处理返回值
                        .addConverterFactory(GsonConverterFactory.create(getGson()))
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build();
                tgApi = retrofit.create(TGApi.class);
            }
        }
        return tgApi;
    }

    // 请求头拦截器
    public class HttpParamInterceptor implements Interceptor {


        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            okhttp3.Request.Builder builder = request.newBuilder();
            //添加请求头信息
            builder.header("User-Agent", "android");
            // header replaces any existing User-Agent; rebuilding with the same method and body
            // leaves the rest of the request unchanged.
            return chain.proceed(builder.method(request.method(), request.body()).build());
        }
    }
}
