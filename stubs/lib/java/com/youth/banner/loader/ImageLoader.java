// Stand-in for the Banner library's image loader (com.youth.banner.loader), which no registry serves: the app's
// subclass shows one image (a url or any path object) in an ImageView that the Banner creates through it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
