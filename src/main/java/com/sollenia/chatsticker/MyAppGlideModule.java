/*
 * AppGlideModule subclass that adds no components and changes no Glide defaults.
 */
package com.sollenia.chatsticker;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
