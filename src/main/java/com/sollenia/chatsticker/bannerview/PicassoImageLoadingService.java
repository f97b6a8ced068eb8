/*
 * Lets the banner slider load its images through Glide, using the stored Context for every
 * request. Remote URLs are scaled with centerInside, optionally with placeholder and error
 * drawables, while drawable resources load with Glide's default scaling.
 */
package com.sollenia.chatsticker.bannerview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ss.com.bannerslider.ImageLoadingService;

public class PicassoImageLoadingService implements ImageLoadingService {

    public Context context;

    public PicassoImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        // centerInside scales the image down to fit entirely inside the view, keeping its aspect
        // ratio without cropping.
        requestOptions.centerInside();
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Glide.with(context).load(resource).into(imageView);
    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // The placeholder shows while the URL loads; the error drawable replaces it if loading
        // fails.
        options.placeholder(placeHolder);
        options.error(errorDrawable);
        options.centerInside();
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
