package com.sollenia.chatsticker.retrofit;

import java.util.List;

/**
 * The home screen's data: categories and banners.
 */
public class CategoryService {
    private List<Category> categories;
    private List<Banner> banners;

    public List<Category> getCategories() {
        return categories;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}
