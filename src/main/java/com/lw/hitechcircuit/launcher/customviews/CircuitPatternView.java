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

/**
 * Draws a filled strip down each side, a thin inner rectangle and two corner marks, all in one
 * opaque colour. The result is cached in a bitmap until the size changes.
 */
public class CircuitPatternView extends RelativeLayout
{
    Paint paint;
    Paint strokePaint;
    RectF bounds;
    String colorHex;
    
    Bitmap bitmap = null;
    
    Canvas canvas = null;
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
        // Integer division: width 800 gives m = 20, so for example 4*m + m - m/3 = 100 - 6 = 94.
        int m = width/40;
        
        // createBitmap throws on a zero width or height.
        if (width != 0 && height != 0)
        {
            if (bitmap == null)
            {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                this.canvas = new Canvas(bitmap);
                
                // draw path on the virtual screen
                this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                
                strokePaint.setStrokeWidth(m/5);
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.parseColor("#" + colorHex));
                
                path.reset(); // only needed when reusing this path for a new build
                // Left strip: an outline starting and ending at (m/2, 7*m/2) that spans the full
                // height. Between height/4 and height/2 its inner edge steps in by m/4, and in the
                // lower half its outer edge sits at x = m.
                path.moveTo(m/2, 7*m/2);
                path.lineTo( 4*m, 0);
                path.lineTo( 4*m + m - m/3, 0);
                path.lineTo( 4*m + m - m/3, 3*m/2 - m/2);
                path.lineTo( 2*m - m/3, 9*m/2 - m/2);
                path.lineTo( 2*m - m/3, height/4);
                path.lineTo( 2*m - m/4 - m/3, height/4);
                path.lineTo( 2*m - m/4 - m/3, height/2);
                path.lineTo( 2*m - m/3, height/2);
                path.lineTo( 2*m - m/3, height - 7*m/2);
                path.lineTo( 4*m + m - m/3, height - m/2);
                path.lineTo( 4*m + m - m/3, height);
                path.lineTo( 4*m - m/2, height);
                path.lineTo( m/2, height - 3*m);
                path.lineTo( m, height - 4*m);
                path.lineTo( m, height/2);
                path.lineTo( m/2, height/2 - m);
                path.lineTo( m/2, 7*m/2);
                
                this.canvas.drawPath(path, strokePaint);
                
                strokePaint.setStrokeWidth(m / 4);
                // Covers the gap left where the strip's outer edge is set in to x = m in the lower
                // half.
                strokePaint.setStyle(Paint.Style.STROKE);
                path.reset();
                path.moveTo( m/2, height/2);
                path.lineTo( m/2, height - 4*m);
                this.canvas.drawPath(path, strokePaint);
                
                strokePaint.setStrokeWidth(m / 5);
                strokePaint.setStyle(Paint.Style.FILL);
                path.reset();
                // The right strip mirrors the left one, measuring x from the right edge.
                path.moveTo( width - m/2, 7*m/2);
                path.lineTo( width - 4*m, 0);
                path.lineTo( width - 4*m - m + m/3, 0);
                path.lineTo( width - 4*m - m + m/3, 3*m/2 - m/2);
                path.lineTo( width - 2*m + m/3, 9*m/2 - m/2);
                path.lineTo( width - 2*m + m/3, height/4);
                path.lineTo( width - 2*m + m/4 + m/3, height/4);
                path.lineTo( width - 2*m + m/4 + m/3, height/2);
                path.lineTo( width - 2*m + m/3, height/2);
                path.lineTo( width - 2*m + m/3, height - 7*m/2);
                path.lineTo( width - 4*m - m + m/3, height - m/2);
                path.lineTo( width - 4*m - m + m/3, height);
                path.lineTo( width - 4*m + m/2, height);
                path.lineTo( width - m/2, height - 3*m);
                path.lineTo( width - m, height - 4*m);
                path.lineTo( width - m, height/2);
                path.lineTo( width - m/2, height/2 - m);
                path.lineTo( width - m/2, 7*m/2);
                
                this.canvas.drawPath(path, strokePaint);
                
                strokePaint.setStrokeWidth(m / 4);
                strokePaint.setStyle(Paint.Style.STROKE);
                path.reset();
                path.moveTo( width - m/2, height/2);
                path.lineTo( width - m/2, height - 4*m);
                this.canvas.drawPath(path, strokePaint);
                
                // The style is still STROKE from above, so the rectangle and the corner marks are
                // drawn as outlines. Moving these blocks changes that.
                path.reset();
                strokePaint.setStrokeWidth(m / 7);
                // Inner rectangle, inset 3*m from the sides and 5*m from top and bottom. When m is
                // below 7, its stroke width is 0, which draws a hairline.
                path.moveTo( 3*m, 5*m);
                path.lineTo( width - 3*m, 5*m);
                path.lineTo( width - 3*m, height - 5*m);
                path.lineTo( 3*m, height-5*m);
                path.lineTo( 3*m, 5*m);
                this.canvas.drawPath(path, strokePaint);
                
                path.reset();
                strokePaint.setStrokeWidth(m / 4);
                path.reset();
                // Top-left mark: an L rising from just below height/4 to 3*m/4 under the
                // rectangle's top, then running right to width/4.
                path.moveTo( 4*m - m/4, height/4 + m - m/4);
                path.lineTo( 4*m - m/4, 5*m + 3*m/4);
                path.lineTo( width / 4, 5*m + 3*m/4);
                this.canvas.drawPath(path, strokePaint);
                
                path.reset();
                // Bottom-right mark: the top-left one rotated 180°, with each point taken as
                // (width - x, height - y).
                path.moveTo( width - (4*m - m / 4), height - (height/4 + m - m/4));
                path.lineTo( width - (4*m - m / 4), height - (5*m + 3*m/4));
                path.lineTo( width - (width / 4), height - (5*m + 3*m/4));
                this.canvas.drawPath(path, strokePaint);
                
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
        // Recycling and nulling the cache makes the next onDraw rebuild it at the new size.
        super.onSizeChanged(w, h, oldw, oldh);
        
        if (bitmap != null)
        {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
