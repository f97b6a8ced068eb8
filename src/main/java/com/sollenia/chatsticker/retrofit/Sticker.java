package com.sollenia.chatsticker.retrofit;

/**
 * One sticker of a family: its name and its image address (or file path, for packs on the device).
 */
public class Sticker {
    private String name;
    private String image;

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
}
