package com.sollenia.chatsticker;

import com.sollenia.chatsticker.models.Category;

import java.util.List;

/**
 * Holds the sub-categories handed from CategoryListAdapter to the screen it opens.
 */
public class AppClass {
    public static List<Category> subCategories;
}
