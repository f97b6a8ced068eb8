/*
 * Retrofit interface whose endpoints are passed per call through @Url, so no path is fixed here;
 * the GET fetches stickers, and each POST sends a RequestBody and gets back categories, stickers
 * or a SuccessResponse.
 */
package com.sollenia.chatsticker.api;

import com.sollenia.chatsticker.models.Category;
import com.sollenia.chatsticker.models.SuccessResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SOService {

    @GET
    Call<List<com.sollenia.chatsticker.models.Sticker>> getStickers(@Url String url);

    @POST
    Call<List<Category>> getCategory(@Url String url, @Body RequestBody body);

    @POST
    Call<List<com.sollenia.chatsticker.models.Sticker>> getFavorites(@Url String url, @Body RequestBody body);

    @POST
    Call<SuccessResponse> addRemoveFavorite(@Url String url , @Body RequestBody body);

    @POST
    Call<List<com.sollenia.chatsticker.models.Sticker>> getMostUsed(@Url String url , @Body RequestBody body);

    @POST
    Call<SuccessResponse> addToMostUsed(@Url String url , @Body RequestBody body);
}
