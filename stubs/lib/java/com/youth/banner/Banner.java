// Stand-in for the Banner library (com.youth.banner), which no registry serves: a ViewPager of images shown through
// an ImageLoader, a row of dots placed by the indicator gravity (android.view.Gravity flags), and a page advance
// every delay while auto play runs.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto play keeps running while a page is touched, unlike the library's Banner, which stops it on
 * touch down and starts it again on release.
 */
public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mDelayTime = 2000;
    private int mGravity = Gravity.CENTER_HORIZONTAL;

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            // Jumps from the last page back to the first, unlike the library, which adds a page at
            // each end so that paging past the last one looks endless.
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        addView(mIndicator);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    /**
     * The setters and start() here return nothing, while the library's return the Banner so that
     * calls can be chained.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
    }

    public void setIndicatorGravity(int gravity) {
        mGravity = gravity;
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    /** Shows the images set so far, from the first, and starts auto play. */
    public void start() {
        mPager.setAdapter(new ImageAdapter());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | mGravity);
        params.setMargins(pad, pad, pad, pad);
        mIndicator.setLayoutParams(params);
        mIndicator.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(pad, pad);
            dotParams.leftMargin = pad / 2;
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            mIndicator.addView(dot, dotParams);
        }
        markDot(0);
        startAutoPlay();
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mAdvance);
        if (mImages.size() > 1) {
            mHandler.postDelayed(mAdvance, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mAdvance);
    }

    private void markDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((GradientDrawable) mIndicator.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = mImageLoader.createImageView(getContext());
            container.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
