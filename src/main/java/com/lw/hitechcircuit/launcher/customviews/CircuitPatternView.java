/*
 * Draws a circuit-board frame in one solid color, rendered once into an ARGB_8888 bitmap on the
 * first onDraw with a nonzero size and copied on later draws. The frame has two mirrored filled
 * strips down the left and right edges, a stroked line beside each strip, a thin inner rectangle,
 * and two L-shaped marks in opposite corners. One strokePaint and one path serve every shape, so
 * each shape depends on the style and width left by the steps before it, and the path is reset
 * between shapes. onSizeChanged recycles the bitmap so the frame is rebuilt for the new size.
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

public class CircuitPatternView extends RelativeLayout
{
    Paint paint;
    Paint strokePaint;
    RectF bounds;
    /**
     * Parsed as "#" + colorHex, so it must be six or eight hex digits without '#'.
     */
    String colorHex;
    
    /**
     * Null until the first sized onDraw, and again after onSizeChanged, which triggers a rebuild.
     */
    Bitmap bitmap = null;
    
    Canvas cacheCanvas = null;
    Path path;
    
    public CircuitPatternView(Context context, String colorHex)
    {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.colorHex = colorHex;
        this.bounds = new RectF();
        
        this.strokePaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        int width = getWidth();
        int height = getHeight();
        // Integer division: width 800 gives cellSize = 20, so for example 4*cellSize + cellSize -
        // cellSize/3 = 100 - 6 = 94.
        int cellSize = width/40;
        
        // Before layout the size is 0, and Bitmap.createBitmap throws for a zero dimension.
        if (width != 0 && height != 0)
        {
            if (bitmap == null)
            {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas(bitmap);
                
                // draw path on the virtual screen
                cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                
                strokePaint.setStrokeWidth(cellSize/5);
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.parseColor("#" + colorHex));
                
                path.reset(); // only needed when reusing this path for a new build
                // Left strip: an outline starting and ending at (cellSize/2, 7*cellSize/2) that
                // spans the full height. Between height/4 and height/2 its inner edge steps in by
                // cellSize/4, and in the lower half its outer edge sits at x = cellSize.
                path.moveTo(cellSize/2, 7*cellSize/2);
                // Trace with cellSize 20 (cellSize/3 = 6): from (10,70) up to (80,0), across to
                // (94,0), down to (94,20), then diagonally in to (34,80) before the inner edge
                // runs down.
                path.lineTo( 4*cellSize, 0);
                path.lineTo( 4*cellSize + cellSize - cellSize/3, 0);
                path.lineTo( 4*cellSize + cellSize - cellSize/3, 3*cellSize/2 - cellSize/2);
                path.lineTo( 2*cellSize - cellSize/3, 9*cellSize/2 - cellSize/2);
                path.lineTo( 2*cellSize - cellSize/3, height/4);
                path.lineTo( 2*cellSize - cellSize/4 - cellSize/3, height/4);
                path.lineTo( 2*cellSize - cellSize/4 - cellSize/3, height/2);
                path.lineTo( 2*cellSize - cellSize/3, height/2);
                path.lineTo( 2*cellSize - cellSize/3, height - 7*cellSize/2);
                // With cellSize 20 the bottom runs from (34,height-70) diagonally to
                // (94,height-10), down to the bottom edge, left to (70,height), then up through
                // (10,height-60) and (20,height-80) to the outer edge at x = 20.
                path.lineTo( 4*cellSize + cellSize - cellSize/3, height - cellSize/2);
                path.lineTo( 4*cellSize + cellSize - cellSize/3, height);
                path.lineTo( 4*cellSize - cellSize/2, height);
                path.lineTo( cellSize/2, height - 3*cellSize);
                path.lineTo( cellSize, height - 4*cellSize);
                path.lineTo( cellSize, height/2);
                path.lineTo( cellSize/2, height/2 - cellSize);
                path.lineTo( cellSize/2, 7*cellSize/2);
                
                cacheCanvas.drawPath(path, strokePaint);
                
                // For width 800 this is a 5-pixel line centered on x = 10.
                strokePaint.setStrokeWidth(cellSize / 4);
                // Covers the gap left where the strip's outer edge is set in to x = cellSize in the
                // lower half.
                strokePaint.setStyle(Paint.Style.STROKE);
                path.reset();
                path.moveTo( cellSize/2, height/2);
                path.lineTo( cellSize/2, height - 4*cellSize);
                cacheCanvas.drawPath(path, strokePaint);
                
                strokePaint.setStrokeWidth(cellSize / 5);
                strokePaint.setStyle(Paint.Style.FILL);
                path.reset();
                // Mirror of the left strip, with each x replaced by width - x. The signs of the
                // cellSize/3 and cellSize/4 terms are flipped so integer rounding matches exactly
                // on both sides.
                path.moveTo( width - cellSize/2, 7*cellSize/2);
                path.lineTo( width - 4*cellSize, 0);
                path.lineTo( width - 4*cellSize - cellSize + cellSize/3, 0);
                path.lineTo( width - 4*cellSize - cellSize + cellSize/3, 3*cellSize/2 - cellSize/2);
                path.lineTo( width - 2*cellSize + cellSize/3, 9*cellSize/2 - cellSize/2);
                path.lineTo( width - 2*cellSize + cellSize/3, height/4);
                path.lineTo( width - 2*cellSize + cellSize/4 + cellSize/3, height/4);
                path.lineTo( width - 2*cellSize + cellSize/4 + cellSize/3, height/2);
                path.lineTo( width - 2*cellSize + cellSize/3, height/2);
                path.lineTo( width - 2*cellSize + cellSize/3, height - 7*cellSize/2);
                path.lineTo( width - 4*cellSize - cellSize + cellSize/3, height - cellSize/2);
                path.lineTo( width - 4*cellSize - cellSize + cellSize/3, height);
                path.lineTo( width - 4*cellSize + cellSize/2, height);
                path.lineTo( width - cellSize/2, height - 3*cellSize);
                path.lineTo( width - cellSize, height - 4*cellSize);
                path.lineTo( width - cellSize, height/2);
                path.lineTo( width - cellSize/2, height/2 - cellSize);
                path.lineTo( width - cellSize/2, 7*cellSize/2);
                
                cacheCanvas.drawPath(path, strokePaint);
                
                strokePaint.setStrokeWidth(cellSize / 4);
                strokePaint.setStyle(Paint.Style.STROKE);
                path.reset();
                path.moveTo( width - cellSize/2, height/2);
                path.lineTo( width - cellSize/2, height - 4*cellSize);
                cacheCanvas.drawPath(path, strokePaint);
                
                path.reset();
                // Still STROKE from the earlier setStyle. If that order changes, the rectangle is
                // filled instead of outlined. For width 800 the stroke is 2 pixels, and the
                // rectangle spans x 60..740 and y 100..height-100.
                strokePaint.setStrokeWidth(cellSize / 7);
                // Inner rectangle, inset 3*cellSize from the sides and 5*cellSize from top and
                // bottom. When cellSize is below 7, its stroke width is 0, which draws a hairline.
                path.moveTo( 3*cellSize, 5*cellSize);
                path.lineTo( width - 3*cellSize, 5*cellSize);
                path.lineTo( width - 3*cellSize, height - 5*cellSize);
                path.lineTo( 3*cellSize, height-5*cellSize);
                path.lineTo( 3*cellSize, 5*cellSize);
                cacheCanvas.drawPath(path, strokePaint);
                
                path.reset();
                strokePaint.setStrokeWidth(cellSize / 4);
                path.reset();
                // Top-left mark: an L rising from just below height/4 to 3*cellSize/4 under the
                // rectangle's top, then running right to width/4.
                path.moveTo( 4*cellSize - cellSize/4, height/4 + cellSize - cellSize/4);
                // With cellSize 20 the vertical arm sits at x = 75 and runs from height/4 + 15 up
                // to y = 115, 15 pixels below the rectangle's top at 100. The horizontal arm ends
                // at x = 200.
                path.lineTo( 4*cellSize - cellSize/4, 5*cellSize + 3*cellSize/4);
                path.lineTo( width / 4, 5*cellSize + 3*cellSize/4);
                cacheCanvas.drawPath(path, strokePaint);
                
                path.reset();
                // Point reflection of the top-left mark through the view's center: each x becomes
                // width - x and each y becomes height - y, so the L sits in the bottom-right
                // corner.
                path.moveTo( width - (4*cellSize - cellSize / 4), height - (height/4 + cellSize - cellSize/4));
                path.lineTo( width - (4*cellSize - cellSize / 4), height - (5*cellSize + 3*cellSize/4));
                path.lineTo( width - (width / 4), height - (5*cellSize + 3*cellSize/4));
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
        
        if (bitmap != null)
        {
            // The stale cacheCanvas is left as is, and onDraw replaces it together with the
            // bitmap.
            bitmap.recycle();
            bitmap = null;
        }
    }
}
