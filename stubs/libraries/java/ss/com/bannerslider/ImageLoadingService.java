/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which is not served here: the
 * interface through which the slider has its images loaded.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);
}
