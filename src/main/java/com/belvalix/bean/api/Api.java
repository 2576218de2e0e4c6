package com.belvalix.bean.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the main backend. The service is built once; the HTTP client is shared with the
 * counsellor and payment clients.
 */
public class Api {
    private static OkHttpClient okHttpClient;
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = retrofit(ApiConstants.host).create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Retrofit over the shared client, answers read by Gson, calls returned as rx Observables.
     * The services name full URLs, so baseUrl only serves relative paths.
     */
    public static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * While the system property api.base (e.g. http://127.0.0.1:8089/) is set, every request goes
     * to its scheme, host and port with path and query kept, and carries its own host in the
     * header X-Original-Host. Unset, the URLs stand as written.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String base = System.getProperty("api.base");
                    if (base == null || base.isEmpty()) {
                        return chain.proceed(request);
                    }
                    HttpUrl to = HttpUrl.get(base);
                    HttpUrl url = request.url();
                    return chain.proceed(request.newBuilder()
                            .url(url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build())
                            .header("X-Original-Host", url.host())
                            .build());
                }
            }).build();
        }
        return okHttpClient;
    }
}
