package com.sollenia.chatsticker.retrofit;

import java.util.List;

/**
 * A sticker family (a pack): from the backend, or read from a pack folder on the device.
 */
public class StickerFamily {
    private String id;
    private String name;
    private String image;
    private List<Sticker> stickers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }
}
