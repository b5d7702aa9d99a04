/*
 * Draws a half ring centered on the view's left edge, a thicker translucent inner half ring, and a
 * stepped line from the outer ring to a small circle near the right edge. Like the sibling icon
 * views, it renders once into a cached ARGB_4444 bitmap, copies that bitmap on later draws, and
 * drops it in onSizeChanged so it is rebuilt at the new size.
 */
package com.lw.hitechcircuit.launcher.customviews;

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

import com.lw.hitechcircuit.launcher.TextStyler;

public class SemicircleIconView extends RelativeLayout {
    Path path;
    Paint strokePaint;
    String color;
    RectF rect;
    Context context;

    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Bitmap cacheBitmap = null;
    Canvas cacheCanvas = null;

    public SemicircleIconView(Context context, String color) {
        super(context);
        this.context = context;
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
        // At width 600 this is 10, which gives an outer radius of 225 - 5 = 220.
        int cellSize = width / 60;

        if(width != 0 && height != 0) {
            if(cacheBitmap == null) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                cacheCanvas = new Canvas(cacheBitmap);
                cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                strokePaint.setStrokeWidth(cellSize / 2);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor("#" + color));

                TextStyler.getTextSize(context);

                // With centerX at 0 the circle's center is on the left edge, so only its right
                // half lies inside the view; drawArc from -90 sweeping 180 draws that half, from
                // the top through 3 o'clock to the bottom.
                int centerX = 0;
                int centerY = height / 2;
                int radius = width * 3/8 - cellSize / 2;
                rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                cacheCanvas.drawArc(rect, -90, 180, false, strokePaint);
                strokePaint.setStrokeWidth(cellSize * 2);
                // '#4D' is an alpha byte placed before the six-digit color.
                strokePaint.setColor(Color.parseColor("#4D" + color));
                // Inset by 5 cells, a radius of 170 at width 600; sweeping -180 from 90 traces the
                // same right half in the opposite direction.
                rect.set(centerX - radius + cellSize * 5, centerY - radius + cellSize * 5, centerX + radius - cellSize * 5, centerY + radius - cellSize * 5);
                cacheCanvas.drawArc(rect, 90, -180, false, strokePaint);

                strokePaint.setStrokeWidth(cellSize / 2);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor("#" + color));

                double x = centerX, y = centerY;
                double R = radius, x1, y1;

                // Converts the angle to screen coordinates on the outer ring; because y grows
                // downward, a negative angle places the connector's start on the upper right of
                // the ring.
                x1 = x + R * Math.cos(-0.6981317007977318);
                y1 = y + R * Math.sin(-0.6981317007977318);

                path.reset();
                path.moveTo((int) x1, (int) y1);
                // The line climbs three cells to a level run that ends at mid-width, climbs four
                // more cells, then runs to one cell short of the right edge.
                path.lineTo((int) x1 + cellSize * 5 / 2 + cellSize / 6, (int) y1 - cellSize * 3);
                path.lineTo(width / 2, (int) y1 - cellSize*3);
                path.lineTo(width/2 + cellSize*3,(int) y1 - cellSize*3 - cellSize*4);
                path.lineTo(width - cellSize, (int) y1 - cellSize*3 - cellSize*4);
                cacheCanvas.drawPath(path, strokePaint);
                // The center is 1.5 cells from the right edge with a radius of half a cell, so at
                // width 600 the circle spans 580 to 590 and meets the line's end at 590.
                cacheCanvas.drawCircle(width - cellSize*3/2 , (int) y1 - cellSize*3 - cellSize*4, cellSize / 2, strokePaint);

                canvas.drawBitmap(cacheBitmap, 0, 0, bitmapPaint);
            }
            else{
                canvas.drawBitmap(cacheBitmap, 0, 0, bitmapPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if(cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }
}
