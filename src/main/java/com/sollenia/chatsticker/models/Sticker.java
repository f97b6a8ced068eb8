package com.sollenia.chatsticker.models;

/**
 * A sticker as the backend's sticker lists (recent, per category, most used) give it.
 */
public class Sticker {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
