package com.sollenia.chatsticker.retrofit;

/**
 * A banner of the home screen's slider; a tap opens its category.
 */
public class Banner {
    private String name;
    private String catId;
    private String image;

    public String getName() {
        return name;
    }

    public String getCatId() {
        return catId;
    }

    public String getImage() {
        return image;
    }
}
