package com.sollenia.chatsticker.retrofit;

import java.util.List;

/**
 * A category of the home screen with its sticker families.
 */
public class Category {
    private String id;
    private String name;
    private List<StickerFamily> stickerFamily;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StickerFamily> getStickerFamily() {
        return stickerFamily;
    }
}
