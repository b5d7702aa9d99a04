/*
 * Draws one thick solid arc of a chosen sweep into a bitmap once, then copies the bitmap to the
 * screen on each draw. The arc's oval is centred on the view's left edge, so the visible part is a
 * curve hugging that edge. onSizeChanged recycles the bitmap so the next draw rebuilds it.
 */
package com.lw.hitechcircuit.launcher.customviews.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class SingleArcView extends RelativeLayout {

    Context context;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap bitmap = null;
    Canvas bitmapCanvas = null;
    String color;
    RectF rect;
    Paint strokePaint;
    Path path;
    /**
     * The sweep is in degrees. onDraw negates it, so positive values run counter-clockwise from
     * the oval's bottom.
     */
    float sweepAngle;

    public SingleArcView(Context context, String color, float sweepAngle) {
        super(context);
        this.context = context;
        this.color = color;
        rect = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        this.sweepAngle = sweepAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int lineW = width / 60;
        // createBitmap throws for a zero width or height, so drawing waits for a laid-out size.
        if(width == 0 || height == 0) {
            return;
        }
        if(bitmap == null) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Example with 600x800 and lineW 10: centerY 400, radius 225-5=220, left -220, so the
            // oval below is (-170, 230, 170, 570). It is centred on the left edge, so only its
            // right half shows.
            int centerY = (height/2);
            int radius = (width*3/8) - lineW / 2;
            // With left at -radius and the right edge at radius-lineW*5, the oval is symmetric
            // about x = 0.
            int left = -radius;
            strokePaint.setStrokeWidth( 4 * lineW);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.parseColor("#"+color));
            rect.set(left+lineW*5, centerY-radius+lineW*5, radius-lineW*5, centerY+radius-lineW*5);
            // Example: a sweepAngle of 90 runs from the bottom point (0, 570) counter-clockwise to
            // the right-most point (170, 400), the lower right quarter. A sweep of 180 reaches the
            // top, and any further sweep lies mostly at negative x, outside the bitmap.
            bitmapCanvas.drawArc(rect, 90, -sweepAngle, false, strokePaint);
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
            bitmap.recycle();
            bitmap = null;
        }
    }
}
