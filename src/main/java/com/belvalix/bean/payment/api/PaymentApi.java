package com.belvalix.bean.payment.api;

import com.belvalix.bean.api.Api;

/**
 * Client of the payment backend, built once over the main client's HTTP client.
 */
public class PaymentApi {
    private static PaymentApiService apiService;

    public static synchronized PaymentApiService getApiService() {
        if (apiService == null) {
            apiService = Api.retrofit(PaymentApiConstants.host).create(PaymentApiService.class);
        }
        return apiService;
    }
}
