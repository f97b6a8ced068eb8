package com.sollenia.chatsticker.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The backend's catalogue, relative to ApiUtils.BASE_URL.
 */
public interface RetrofitApiService {

    /** Every category with its sticker families, and the home screen's banners. */
    @GET("api/categories")
    Call<CategoryService> getCategories();

    /** The sticker families of one category, each with its stickers. */
    @GET("api/categories/{cat_id}/families")
    Call<StickerFamilyService> getStickerFamily(@Path("cat_id") String catId);

    /** The stickers of one sticker family. */
    @GET("api/families/{family_id}/stickers")
    Call<StickerService> getSticker(@Path("family_id") String catId);
}
