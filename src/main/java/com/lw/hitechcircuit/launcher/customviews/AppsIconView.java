/*
 * Draws concentric rings, two thick side arcs and a dashed half ring in one color, all scaled from
 * the view's width. onDraw renders these shapes once into an off-screen ARGB_4444 bitmap and
 * afterwards only copies that bitmap to the screen. onSizeChanged discards the bitmap so the next
 * onDraw rebuilds it at the new size. The color string gets a '#' prefix before parsing, so it
 * must be a bare hex color such as RRGGBB.
 */
package com.lw.hitechcircuit.launcher.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.Launcher;

public class AppsIconView extends RelativeLayout {

    Path path;
    Paint strokePaint;
    String color;
    Context context;
    RectF rect;

    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Bitmap cacheBitmap = null;
    Canvas cacheCanvas = null;

    public AppsIconView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Every inset and stroke width is a multiple of this unit; at width 400 it is 10, so the
        // outer ring is inset 5 px with a 5 px stroke. Below width 40 integer division makes it 0,
        // giving hairline strokes at zero insets.
        int cellSize = width / 40;

        // A zero-size view is skipped because Bitmap.createBitmap rejects zero dimensions.
        if(width != 0 && height != 0) {
            if(cacheBitmap == null) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                cacheCanvas = new Canvas(cacheBitmap);
                cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                strokePaint.setStrokeWidth(cellSize / 2);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor("#" + color));

                // Android measures arc angles clockwise from 3 o'clock, so 270 starts at the top.
                // Each oval is inset equally from all four sides, so a non-square view draws
                // ellipses.
                rect.set(cellSize / 2, cellSize / 2, width - cellSize / 2, height - cellSize / 2);
                cacheCanvas.drawArc(rect, 270, 360, false, strokePaint);

                strokePaint.setStrokeWidth(cellSize);
                rect.set(cellSize * 3, cellSize * 3, width - cellSize * 3, height - cellSize * 3);
                cacheCanvas.drawArc(rect, 0, 360, false, strokePaint);

                strokePaint.setStrokeWidth(cellSize*3/4);
                rect.set(cellSize * 9 / 2, cellSize * 9 / 2, width - cellSize * 9 / 2, height - cellSize * 9 / 2);
                cacheCanvas.drawArc(rect, 0, 360, false, strokePaint);

                strokePaint.setStrokeWidth(cellSize/2);
                rect.set(cellSize * 6, cellSize * 6, width - cellSize * 6, height - cellSize * 6);
                cacheCanvas.drawArc(rect, 0, 360, false, strokePaint);

                strokePaint.setStrokeWidth(cellSize * 5);
                rect.set(cellSize * 3 + cellSize / 4, cellSize * 3 + cellSize / 4, width - cellSize * 3 - cellSize / 4,
                        height - cellSize * 3 - cellSize / 4);
                // Two 40-degree arcs centered on 0 and 180 degrees, at the right and left sides,
                // with a 5-cell stroke (50 px at width 400) on an oval inset 32 px.
                cacheCanvas.drawArc(rect, -20, 40, false, strokePaint);
                cacheCanvas.drawArc(rect, 160, 40, false, strokePaint);

                strokePaint.setStrokeWidth(cellSize * 3 / 2);
                // At cellSize 10 this gives 12 px dashes and 7 px gaps (integer division of 50/4
                // and 30/4), with a phase of 1.
                strokePaint.setPathEffect(new DashPathEffect(new float[]{(cellSize * 5) / 4, (cellSize * 3) / 4}, 1));
                rect.set(cellSize * 3 / 2, cellSize * 3 / 2, width - cellSize * 3 / 2, height - cellSize * 3 / 2);
                // A 180-degree sweep from 270 covers the right half, from the top through 3
                // o'clock to the bottom.
                cacheCanvas.drawArc(rect, 270, 180, false, strokePaint);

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
        // Clearing the cache makes onDraw redraw at the new width and height; otherwise the old
        // bitmap would be copied at its old scale.
        if(cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }

    /**
     * Takes the color directly; the two XML-style constructors below read Launcher.themeColor
     * instead.
     */
    public AppsIconView(Context context, String color) {
        super(context);
        this.context = context;
        this.color = color;
        rect = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    public AppsIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.color = Launcher.themeColor;
        rect = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    public AppsIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.color = Launcher.themeColor;
        rect = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }
}
