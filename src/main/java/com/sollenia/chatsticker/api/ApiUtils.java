package com.sollenia.chatsticker.api;

import com.sollenia.chatsticker.retrofit.RetrifitApiService;

public class ApiUtils {

    public static final String BASE_URL = "https://stickerhost.example/";

    public static SOService getSOService() {
        return RetrofitClient.getClient(BASE_URL).create(SOService.class);
    }
    public static RetrifitApiService getSoService() {
        return RetrofitClient.getClient(BASE_URL).create(RetrifitApiService.class);
    }

}
