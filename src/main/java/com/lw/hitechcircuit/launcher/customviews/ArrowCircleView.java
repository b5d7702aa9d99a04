/*
 * Draws a circle outline with a translucent arrow shape on each side, sized from the view's
 * height, so the layout assumes a view much wider than tall. onDraw builds the picture once in an
 * ARGB_4444 bitmap and then only copies it. onSizeChanged discards the bitmap so it is rebuilt at
 * the new size.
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
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

public class ArrowCircleView extends AppCompatImageView {
    Path path;
    Paint strokePaint;
    String color;
    RectF rect;

    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Bitmap cacheBitmap = null;
    Canvas cacheCanvas = null;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // With width 700 and height 140: cellSize is 10 and the center is (350, 70). Height is the
        // shorter side, so the radius is 70 - 5 = 65, leaving half a cell of margin.
        int cellSize = height / 14;
        int radius;
        int centerX = width / 2;
        int centerY = height / 2;

        if(height < width)
            radius = centerY - cellSize / 2;
        else
            radius = centerX - cellSize / 2;

        if(width != 0 && height != 0) {
            if(cacheBitmap == null) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                cacheCanvas = new Canvas(cacheBitmap);
                cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                strokePaint.setColor(Color.parseColor("#" + color));
                strokePaint.setStrokeWidth(2);
                strokePaint.setStyle(Paint.Style.STROKE);
                cacheCanvas.drawCircle(centerX, centerY, radius, strokePaint);
                strokePaint.setStrokeWidth(2);
                strokePaint.setStyle(Paint.Style.FILL);
                // '#59' is the alpha byte of an AARRGGBB string, so color must be exactly six hex
                // digits or parseColor throws.
                strokePaint.setColor(Color.parseColor("#59" + color));

                //arrow 1 fill
                path.reset();
                // In the 700 by 140 example this outlines (235,70), (185,60), (50,60), (50,80),
                // (185,80) and back: a bar five cells from the edge that tapers to a point five
                // cells left of the circle. In a square view these x values go negative and the
                // shape is clipped.
                path.moveTo(centerX - radius - cellSize * 5, centerY);
                path.lineTo(centerX - radius - cellSize * 10, cellSize * 6);
                path.lineTo(cellSize * 5, cellSize * 6);
                path.lineTo(cellSize * 5, height - cellSize * 6);
                path.lineTo(centerX - radius - cellSize * 10, height - cellSize * 6);
                path.lineTo(centerX - radius - cellSize * 5, centerY);

                cacheCanvas.drawPath(path, strokePaint);
                path.reset();

                //arrow 2 fill
                path.moveTo(centerX + radius + cellSize * 5, centerY);
                path.lineTo(centerX + radius + cellSize * 10, cellSize * 6);
                path.lineTo(width - cellSize * 5, cellSize * 6);
                path.lineTo(width - cellSize * 5, height - cellSize * 6);
                path.lineTo(centerX + radius + cellSize * 10, height - cellSize * 6);
                path.moveTo(centerX + radius + cellSize * 5, centerY);

                cacheCanvas.drawPath(path, strokePaint);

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
        // Recycling frees the old pixels, and setting the field to null makes the next onDraw
        // rebuild at the new size.
        if(cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }

    public ArrowCircleView(Context context, String color) {
        super(context);
        this.color = color;
        rect = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

}
