package com.belvalix.bean.psychology.api;

/**
 * Client of the counsellor backend, built once over the main client's HTTP client.
 */
public class Api {
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = com.belvalix.bean.api.Api.retrofit(ApiConstants.host).create(ApiService.class);
        }
        return apiService;
    }
}
