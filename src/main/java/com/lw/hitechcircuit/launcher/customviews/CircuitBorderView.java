/*
 * Draws a circuit-style bracket in the bottom-right corner as a stroked outline in the given
 * color, then a translucent fill of the same path. The first onDraw with a nonzero size renders
 * the shape once into an offscreen bitmap, and later draws only copy that bitmap. onSizeChanged
 * recycles the bitmap and nulls it, so the next onDraw rebuilds it at the new size.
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

public class CircuitBorderView extends RelativeLayout
{
    Paint paint;
    Paint strokePaint;
    RectF bounds;
    /**
     * Six hex digits with no '#'. They are prefixed with "#" for the outline and with "#4D" for
     * the fill, which gives the fill an alpha of 0x4D (77/255, about 30%). Any other length makes
     * the "#4D" parse throw.
     */
    String colorHex;

    /**
     * Cached rendering of the shape. Null means the next onDraw with a nonzero size rebuilds it.
     */
    Bitmap bitmap = null;

    Canvas cacheCanvas = null;
    Path path;

    public CircuitBorderView(Context context, String colorHex)
    {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.colorHex = colorHex;
        this.bounds = new RectF();

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Integer division: a 1080-pixel-wide view gives cellSize = 18 and a stroke width of 4.
        // Below 60 pixels, cellSize is 0.
        int cellSize = width/60;

        // Before layout the size is 0, and Bitmap.createBitmap throws for a zero dimension.
        if (width != 0 && height != 0)
        {
            if (bitmap == null)
            {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                // ARGB_4444 keeps 4 bits per channel, so the 0x4D fill alpha and the antialiased
                // edges are stored coarsely.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                cacheCanvas = new Canvas(bitmap);

                // draw path on the virtual screen
                cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                strokePaint.setStrokeWidth(cellSize / 4);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor("#" + colorHex));

                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor("#" + colorHex));

                path.reset();
                // Trace for 1080x1920 (cellSize 18, height*7/8 = 1680): (1080,1608), (1062,1626),
                // (1062,1747), (909,1747), (864,1902), (738,1902), then the two off-bitmap points.
                path.moveTo(width, height * 7/8 - 4*cellSize);
                path.lineTo(width - cellSize, height * 7/8 - 3*cellSize);
                path.lineTo(width - cellSize, height * 91/100);
                path.lineTo(width * 7/8 - 2*cellSize, height * 91/100);
                path.lineTo(width * 7/8 - 9*cellSize/2, height - cellSize);
                path.lineTo(width * 3/4 - 4*cellSize, height - cellSize);
                // These last two points lie cellSize below the bottom edge, so that segment is
                // clipped by the bitmap.
                path.lineTo(width * 3/4 - 5*cellSize, height + cellSize);
                path.lineTo(width, height + cellSize);

                cacheCanvas.drawPath(path, strokePaint);
                // Filling treats the open contour as closed back to its start on the right edge,
                // and the translucent fill is drawn over the stroke.
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.parseColor("#4D" + colorHex));
                cacheCanvas.drawPath(path, strokePaint);

                canvas.drawBitmap(bitmap, 0, 0, paint);
            }
            else
            { // reuse the cached bitmap
                canvas.drawBitmap(bitmap, 0, 0, paint);
            }
        }
    }

    // clean the cache
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only the bitmap is cleared; onDraw replaces cacheCanvas when it builds the next bitmap.
        if (bitmap != null)
        {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
