/*
 * Category record with getters only: no setter or constructor sets its fields, and subCategories
 * nests the same type.
 */
package com.sollenia.chatsticker.models;

import java.util.List;

/**
 * A category with its image and its sub-categories.
 */
public class Category {
    private String name;
    private String image;
    private List<Category> subCategories;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<Category> getSubCategories() {
        return subCategories;
    }
}
