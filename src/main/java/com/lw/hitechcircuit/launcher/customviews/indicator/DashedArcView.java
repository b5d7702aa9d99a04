/*
 * Draws a half-transparent dashed ring into a bitmap once, then copies that bitmap to the screen
 * on each draw. The first onDraw at a non-zero size fills bitmap and bitmapCanvas. onSizeChanged
 * recycles the bitmap, so the next draw rebuilds it at the new size.
 */
package com.lw.hitechcircuit.launcher.customviews.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class DashedArcView extends RelativeLayout {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap bitmap = null;
    Canvas bitmapCanvas = null;
    /**
     * Six hex RGB digits without '#', since onDraw prepends "#80" to form an #AARRGGBB string with
     * alpha 0x80.
     */
    String color;
    RectF rect;
    Paint strokePaint;
    Path path;

    public DashedArcView(Context context, String color) {
        super(context);
        this.color = color;
        rect = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // With integer division, widths under 60 give lineW 0, and a stroke width of 0 draws a
        // hairline.
        int lineW = width/60;
        if(width == 0 || height == 0) {
            return;
        }
        if(bitmap == null) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Example with 600x800 and lineW 10: centerY = 500+40 = 540 and radius = 100. The oval
            // is then (485, 425, 715, 655), a radius of 115 centred on the right edge, so only its
            // left half shows.
            int centerY = height*5/8+lineW*4;
            int radius = width*1/6;
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth( 2 * lineW);
            strokePaint.setColor(Color.parseColor("#80"+color));
            // Dash lengths use integer division of radius: 25 on and 12 off in the example, with a
            // phase of 1.
            strokePaint.setPathEffect(new DashPathEffect(new float[] { radius/4, radius/8 }, 1));
            // The 2*lineW stroke is centred on this oval, so in the example it spans 105 to 125
            // from the oval's centre.
            rect.set(width-radius-lineW*3/2, centerY-radius-lineW*3/2, width+radius+lineW*3/2, centerY+radius+lineW*3/2);
            // Android angles run clockwise from 3 o'clock, so starting at 90 with a 360 sweep
            // draws the full circle with the dash pattern anchored at its bottom point.
            bitmapCanvas.drawArc(rect, 90,360, false, strokePaint);
            canvas.drawBitmap(bitmap,0,0,paint);
        } else {
            canvas.drawBitmap(bitmap,0,0,paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null)
        {
            // Recycling frees the old pixels, and the null makes the next onDraw allocate a bitmap
            // of size w by h.
            bitmap.recycle();
            bitmap = null;
        }
    }
}
