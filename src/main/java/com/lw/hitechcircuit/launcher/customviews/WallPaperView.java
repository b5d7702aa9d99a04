package com.lw.hitechcircuit.launcher.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.R;

/**
 * Shows one of the fifteen wallpapers in an image child stretched over the whole view, so the
 * view's own background stays free.
 */
public class WallPaperView extends RelativeLayout {

    static final int[] WALLPAPERS = {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3,
            R.drawable.wallpaper_4, R.drawable.wallpaper_5, R.drawable.wallpaper_6, R.drawable.wallpaper_7,
            R.drawable.wallpaper_8, R.drawable.wallpaper_9, R.drawable.wallpaper_10, R.drawable.wallpaper_11,
            R.drawable.wallpaper_12, R.drawable.wallpaper_13, R.drawable.wallpaper_14, R.drawable.wallpaper_15};

    final ImageView image;
    int wallpaperId;
    String themeColor;

    public WallPaperView(Context context, int id) {
        super(context);
        image = addImage(context);
        applyWallpaper(id, null);
    }

    public WallPaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = addImage(context);
    }

    private ImageView addImage(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView);
        return imageView;
    }

    /**
     * Shows wallpaper id (1-15) for the given theme colour.
     */
    public void applyWallpaper(int id, String themeColor) {
        this.wallpaperId = id;
        this.themeColor = themeColor;
        image.setImageResource(WALLPAPERS[id - 1]);
    }
}
