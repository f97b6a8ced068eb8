/*
 * Creates Retrofit proxies for both API interfaces, each from the client that RetrofitClient
 * returns for the one base URL.
 */
package com.sollenia.chatsticker.api;

import com.sollenia.chatsticker.retrofit.RetrofitApiService;

public class ApiUtils {

    public static final String BASE_URL = "https://stickerhost.example/";

    public static SOService getSOService() {
        return RetrofitClient.getClient(BASE_URL).create(SOService.class);
    }
    public static RetrofitApiService getRetrofitApiService() {
        return RetrofitClient.getClient(BASE_URL).create(RetrofitApiService.class);
    }

}
