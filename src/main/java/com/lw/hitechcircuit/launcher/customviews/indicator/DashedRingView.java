/*
 * Paints a layered circular decoration of concentric arcs, dashed segments, tick marks and
 * translucent centre discs into a bitmap on the first draw at a non-zero size, then copies that
 * bitmap to the screen on each draw. One Paint and one RectF are reused for every shape, so each
 * step sets the colour, width, dash effect and oval it needs. A setting left on carries into the
 * arcs that follow. Nothing here resets bitmap, so it keeps the size of its first build.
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

public class DashedRingView extends RelativeLayout {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap bitmap = null;
    Canvas bitmapCanvas = null;
    String color;
    Paint strokePaint;
    RectF rect;
    int width, height;
    Path path;
    RectF spareRectA;
    RectF spareRectB;

    public DashedRingView(Context context, String color) {
        super(context);
        this.color = color;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        path = new Path();
        spareRectA = new RectF();
        spareRectB = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // Every offset and stroke below is a multiple or fraction of lineWidth with integer
        // division. The example used below is 600x600: lineWidth 20, centre (300, 300), radius
        // 300-10 = 290.
        int lineWidth = width / 30;
        int lineWidthSmall = width / 40;
        int centerX = width / 2;
        int centerY = height / 2;
        int radius;
        // The smaller side bounds the outer rings, while the inner rings built from width/3,
        // width/4 and width/7 follow the width alone.
        if(width < height) {
            radius = width / 2 - lineWidth / 2;
        } else {
            radius = height / 2 - lineWidth / 2;
        }
        if(width == 0 || height == 0) {
            return;
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if(bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            strokePaint.setStrokeWidth(lineWidth/2);
            strokePaint.setColor(Color.parseColor("#"+color));
            strokePaint.setStyle(Paint.Style.STROKE);
            // Moves radius in by one and a half line widths, from 290 to 260 in the example, and
            // all later ovals are measured from it.
            radius = radius - lineWidth - lineWidth/2;
            // This oval's radius is radius+lineWidth/2, 270 in the example (30 to 570), and its
            // 10-wide stroke reaches 275, inside the 300 bound. Starting at 260 with a sweep of
            // 180, it runs clockwise from just left of the top to just right of the bottom.
            rect.set(centerX-radius+lineWidth/2-lineWidth, centerY-radius+lineWidth/2-lineWidth,
                    centerX+radius-lineWidth/2+lineWidth, centerY+radius-lineWidth/2+lineWidth);
            bitmapCanvas.drawArc(rect, 260, 180, false, strokePaint);

            strokePaint.setStrokeWidth(lineWidth);
            int d = lineWidth/7;
            rect.set(centerX-radius+d, centerY-radius+d, centerX+radius-d, centerY+radius-d);
            bitmapCanvas.drawArc(rect, 220, 290, false, strokePaint);
            // This dashed piece, 20 on and 10 off with phase 10, runs from 190 to 230 degrees and
            // overlaps the solid arc's start by ten degrees.
            strokePaint.setPathEffect(new DashPathEffect(new float[] { 20, 10 }, 10));
            bitmapCanvas.drawArc(rect, 190, 40, false, strokePaint);
            // Without this, every later arc on the shared paint would also be dashed.
            strokePaint.setPathEffect(null);

            // This is radius 240 with stroke d = 2 and a 320-degree sweep. d is then reused as 40,
            // for a 60-wide block from 290 to 300 degrees at radius 220.
            rect.set(centerX-radius+lineWidth, centerY-radius+lineWidth, centerX+radius-lineWidth, centerY+radius-lineWidth);
            strokePaint.setStrokeWidth(d);
            bitmapCanvas.drawArc(rect, 130, 320, false, strokePaint);
            d = lineWidth*2;
            rect.set(centerX-radius+d, centerY-radius+d, centerX+radius-d, centerY+radius-d);
            strokePaint.setStrokeWidth(lineWidth*3);
            bitmapCanvas.drawArc(rect, 290, 10, false, strokePaint);
            d = lineWidth/10;
            rect.set(centerX-radius+lineWidth+d, centerY-radius+lineWidth+d, centerX+radius-lineWidth-d, centerY+radius-lineWidth-d);
            strokePaint.setStrokeWidth(lineWidth/2);
            bitmapCanvas.drawArc(rect, 20, 60, false, strokePaint);

            rect.set(centerX-radius+lineWidth*2, centerY-radius+lineWidth*2, centerX+radius-lineWidth*2, centerY+radius-lineWidth*2);
            strokePaint.setStrokeWidth(lineWidth/5);
            bitmapCanvas.drawArc(rect, 30, 100, false, strokePaint);
            strokePaint.setStrokeWidth(lineWidth * 3);
            bitmapCanvas.drawArc(rect, 340, 10, false, strokePaint);

            strokePaint.setColor(Color.GRAY);
            strokePaint.setStrokeWidth(lineWidth*2-lineWidth/2);
            // Dashes of 7 on and 10 off on a 30-wide stroke make short gray bars across 355 to 25
            // degrees. The effect is cleared before the 2-wide arc from 300 to 340.
            strokePaint.setPathEffect(new DashPathEffect(new float[] { 7, 10 }, 10 ));
            bitmapCanvas.drawArc(rect, 355, 30, false, strokePaint);
            strokePaint.setStrokeWidth(lineWidth/7);
            strokePaint.setPathEffect(null);
            bitmapCanvas.drawArc(rect, 300, 40, false, strokePaint);

            strokePaint.setColor(Color.GRAY);
            strokePaint.setStrokeWidth(lineWidth/2);
            d = lineWidth*3;
            // d = 60 gives radius 200 for a 10-wide gray arc. The next oval is radius 230 with a
            // 2-wide stroke, and after it comes a 6-wide arc in the given colour at radius 210,
            // from 350 to 50 degrees.
            rect.set(centerX-radius+d, centerY-radius+d, centerX+radius-d, centerY+radius-d);
            bitmapCanvas.drawArc(rect, 300, 40, false, strokePaint);
            strokePaint.setColor(Color.GRAY);
            strokePaint.setStrokeWidth(lineWidth/7);
            rect.set(centerX-radius+lineWidth*2-lineWidth/2, centerY-radius+lineWidth*2-lineWidth/2, centerX+radius-lineWidth*2+lineWidth/2, centerY+radius-lineWidth*2+lineWidth/2);
            bitmapCanvas.drawArc(rect, 300, 40, false, strokePaint);
            strokePaint.setColor(Color.parseColor("#"+color));
            strokePaint.setStrokeWidth(lineWidth/3);
            rect.set(centerX-radius+lineWidth*3-lineWidth/2, centerY-radius+lineWidth*3-lineWidth/2, centerX+radius-lineWidth*3+lineWidth/2, centerY+radius-lineWidth*3+lineWidth/2);
            bitmapCanvas.drawArc(rect, 350, 60, false, strokePaint);

            strokePaint.setColor(Color.WHITE);
            strokePaint.setPathEffect(null);
            rect.set(centerX-radius+lineWidth*2, centerY-radius+lineWidth*2, centerX+radius-lineWidth*2, centerY+radius-lineWidth*2);
            strokePaint.setStrokeWidth(lineWidth/3);
            // Three 20-degree arcs starting at 260, 230 and 200 leave 10-degree gaps and form
            // white ticks. They repeat below on an oval of radius width/3, 200 in the example.
            bitmapCanvas.drawArc(rect, 260, 20, false, strokePaint);
            bitmapCanvas.drawArc(rect, 230, 20, false, strokePaint);
            bitmapCanvas.drawArc(rect, 200, 20, false, strokePaint);
            rect.set(centerX-width/3, centerY-width/3, centerX+width/3, centerY+width/3);
            bitmapCanvas.drawArc(rect, 260, 20, false, strokePaint);
            bitmapCanvas.drawArc(rect, 230, 20, false, strokePaint);
            bitmapCanvas.drawArc(rect, 200, 20, false, strokePaint);

            strokePaint.setColor(Color.parseColor("#"+color));
            // The radius is width/4+lineWidth, 170 in the example, stroked 6 wide. The next arc is
            // radius 150, 20 wide, from 150 to 300 degrees.
            rect.set(centerX-width/4-lineWidth, centerY-width/4-lineWidth, centerX+width/4+lineWidth, centerY+width/4+lineWidth);
            bitmapCanvas.drawArc(rect, 180, 150, false, strokePaint);
            strokePaint.setStrokeWidth(lineWidth);
            rect.set(centerX-width/4, centerY-width/4, centerX+width/4, centerY+width/4);
            bitmapCanvas.drawArc(rect, 150, 150, false, strokePaint);

            // This oval is off-centre: left and top move in by lineWidth/2 but right and bottom
            // only by lineWidth/4. In the example it spans 160 to 445, radius 142.5 about (302.5,
            // 302.5). The "#99" prefix sets alpha 0x99.
            rect.set(centerX-width/4+lineWidth/2, centerY-width/4+lineWidth/2, centerX+width/4-lineWidth/4, centerY+width/4-lineWidth/4);
            strokePaint.setColor(Color.parseColor("#99"+color));
            bitmapCanvas.drawArc(rect, 160, 15, false, strokePaint);
            bitmapCanvas.drawArc(rect, 200, 60, false, strokePaint);
            bitmapCanvas.drawArc(rect, 280, 60, false, strokePaint);
            strokePaint.setColor(Color.parseColor("#"+color));
            strokePaint.setStrokeWidth(lineWidth/3);
            rect.set(centerX-width/4-lineWidth, centerY-width/4-lineWidth, centerX+width/4+lineWidth, centerY+width/4+lineWidth);
            bitmapCanvas.drawArc(rect, 350, 150, false, strokePaint);
            strokePaint.setStrokeWidth(lineWidth);

            strokePaint.setColor(Color.parseColor("#99"+color));
            // A dash of 2 on and 10 off on a 20-wide stroke turns the radius 150 arc into short
            // radial ticks every 12 px along it.
            strokePaint.setPathEffect(new DashPathEffect(new float[] { 2, 10 }, 10 ));
            rect.set(centerX-width/4, centerY-width/4, centerX+width/4, centerY+width/4);
            bitmapCanvas.drawArc(rect, 350, 150, false, strokePaint);

            strokePaint.setPathEffect(null);
            strokePaint.setStrokeWidth(lineWidth/3);
            strokePaint.setColor(Color.parseColor("#"+color));
            strokePaint.setStyle(Paint.Style.STROKE);
            // The radius is width/7, 85 in the example, and the 310-degree sweep from 10 leaves a
            // gap from 320 to 10 degrees.
            rect.set(centerX - width/7, centerY - width/7, centerX + width/7 , centerY + width/7);
            bitmapCanvas.drawArc(rect, 10, 310, false, strokePaint);
            strokePaint.setStrokeWidth(lineWidth/2);
            d = width/8+lineWidth/4;
            rect.set(centerX-d, centerY-d, centerX+d, centerY+d);
            bitmapCanvas.drawArc(rect, 300, 120, false, strokePaint);
            bitmapCanvas.drawArc(rect, 170, 70, false, strokePaint);
            bitmapCanvas.drawArc(rect, 260, 20, false, strokePaint);
            bitmapCanvas.drawArc(rect, 90, 40, false, strokePaint);

            strokePaint.setStrokeWidth(lineWidth);
            // In FILL style a 360-degree drawArc fills the whole disc. The three discs of radius
            // 20, 40 and 60 at alpha 0x40 overlap, so the centre is covered three times and
            // darkens toward the middle.
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#40"+color));
            rect.set(centerX - lineWidth, centerY - lineWidth, centerX + lineWidth , centerY + lineWidth);
            bitmapCanvas.drawArc(rect, 0, 360, false, strokePaint);
            rect.set(centerX - lineWidth*2, centerY - lineWidth*2, centerX + lineWidth*2 , centerY + lineWidth*2);
            bitmapCanvas.drawArc(rect, 0, 360, false, strokePaint);
            rect.set(centerX - lineWidth*3, centerY - lineWidth*3, centerX + lineWidth*3 , centerY + lineWidth*3);
            bitmapCanvas.drawArc(rect, 0, 360, false, strokePaint);
            canvas.drawBitmap(bitmap,0,0,paint);
        } else {
            canvas.drawBitmap(bitmap,0,0,paint);
        }
    }
}
