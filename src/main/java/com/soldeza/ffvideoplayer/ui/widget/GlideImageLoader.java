/*
 * Lets the Banner widget load each image with Glide: the path object is passed to Glide as is and
 * the result is shown in the given ImageView.
 */
package com.soldeza.ffvideoplayer.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner的图片加载器，用Glide加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
