/*
 * Draws three filled triangles around the view's centre into a bitmap on the first draw at a
 * non-zero size, then copies that bitmap to the screen on each draw. Each triangle follows one
 * pattern: a tip six line widths from the centre and two base corners five line widths out, all
 * placed by angle. The points are joined into a Path, which is filled and stroked in the given
 * colour. Nothing here resets bitmap, so it keeps the size of its first build.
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

public class TriangleRingView extends RelativeLayout {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap bitmap = null;
    Canvas bitmapCanvas = null;
    String color;
    Paint strokePaint;
    RectF rect;
    Path path;
    int width,height;
    RectF spareRectA;
    RectF spareRectB;

    public TriangleRingView(Context context, String color) {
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
        // With integer division, a width under 30 gives 0, and every triangle point collapses onto
        // the centre.
        int lineWidth = width / 30;
        int lineWidthSmall = width / 40;
        int centerX = width / 2;
        int centerY = height / 2;
        int radius;
        if(width < height) {
            radius = width / 2 - lineWidth / 2;
        } else {
            radius = height / 2 - lineWidth / 2;
        }
        // createBitmap throws for a zero width or height, hence the early return.
        if(width == 0 || height == 0) {
            return;
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if(bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            new RectF().set(centerX-radius, centerY-radius, centerX+radius , centerY+radius);

            // color must be a string that Color.parseColor accepts after "#", such as six hex
            // digits. No alpha prefix is added here.
            strokePaint.setColor(Color.parseColor("#"+color));
            // Each triangle: tip at "tipAngle" (6 line widths out), base corners at "baseAngle" and
            // a third angle (5 line widths out)
            double tipAngle = -Math.PI / 9;
            double baseAngle = -0.12217304763960307;
            double pointDistance = lineWidth * 6;
            // Points lie at centre + d·sin(a) across and centre + d·cos(a) down, so angle 0 is
            // straight below the centre and negative angles move clockwise on screen, toward the
            // left first. Example at 600x600, lineWidth 20, centre (300, 300): the tip at -π/9 and
            // distance 120 is (258.96, 412.76).
            float x1 = (float)(centerX + (pointDistance * Math.sin(tipAngle)));
            float y1 = (float)(centerY + (pointDistance * Math.cos(tipAngle)));
            pointDistance = lineWidth * 5;
            float x2 = (float)(centerX + (pointDistance * Math.sin(baseAngle)));
            float y2 = (float)(centerY + (pointDistance * Math.cos(baseAngle)));
            // The third corner, at -π/6 and distance 100, is (250, 386.60).
            float x3 = (float)(centerX + (pointDistance * Math.sin(-Math.PI / 6)));
            float y3 = (float)(centerY + (pointDistance * Math.cos(-Math.PI / 6)));

            // FILL_AND_STROKE also strokes the outline lineWidth/4 wide, 5 in the example, so each
            // triangle reaches about half that beyond its corner points.
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            strokePaint.setStrokeWidth(lineWidth/4);
            Path trianglePath = new Path();
            // The path runs base corner, tip, third corner and back to the base corner, tracing
            // the triangle's outline for the fill.
            trianglePath.moveTo(x2,y2);
            trianglePath.lineTo(x1,y1);
            trianglePath.lineTo(x3,y3);
            trianglePath.lineTo(x2,y2);
            bitmapCanvas.drawPath(trianglePath, strokePaint);

            tipAngle = -2.2689280275926285;
            baseAngle = -2.0420352248333655;
            pointDistance = lineWidth * 6;
            x1 = (float)(centerX + (pointDistance * Math.sin(tipAngle)));
            y1 = (float)(centerY + (pointDistance * Math.cos(tipAngle)));
            pointDistance = lineWidth * 5;
            x2 = (float)(centerX + (pointDistance * Math.sin(baseAngle)));
            y2 = (float)(centerY + (pointDistance * Math.cos(baseAngle)));
            x3 = (float)(centerX + (pointDistance * Math.sin(-2.443460952792061)));
            y3 = (float)(centerY + (pointDistance * Math.cos(-2.443460952792061)));

            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            strokePaint.setStrokeWidth(lineWidth/4);
            // A fresh Path keeps this outline separate from the first triangle's.
            trianglePath = new Path();
            trianglePath.moveTo(x2,y2);
            trianglePath.lineTo(x1,y1);
            trianglePath.lineTo(x3,y3);
            trianglePath.lineTo(x2,y2);
            bitmapCanvas.drawPath(trianglePath, strokePaint);

            tipAngle = -4.537856055185257;
            baseAngle = -4.310963252425994;
            pointDistance = lineWidth * 6;
            x1 = (float)(centerX + (pointDistance * Math.sin(tipAngle)));
            y1 = (float)(centerY + (pointDistance * Math.cos(tipAngle)));
            pointDistance = lineWidth * 5;
            x2 = (float)(centerX + (pointDistance * Math.sin(baseAngle)));
            y2 = (float)(centerY + (pointDistance * Math.cos(baseAngle)));
            // sin(-1.5π) is 1 and cos(-1.5π) about 0, so this corner lies five line widths
            // straight right of the centre, at (400, 300) in the example.
            x3 = (float)(centerX + (pointDistance * Math.sin(-Math.PI * 1.5 )));
            y3 = (float)(centerY + (pointDistance * Math.cos(-Math.PI * 1.5 )));

            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            strokePaint.setStrokeWidth(lineWidth/4);
            trianglePath = new Path();
            trianglePath.moveTo(x2,y2);
            trianglePath.lineTo(x1,y1);
            trianglePath.lineTo(x3,y3);
            trianglePath.lineTo(x2,y2);
            bitmapCanvas.drawPath(trianglePath, strokePaint);
            // The freshly filled bitmap is copied to the screen in the same pass.
            canvas.drawBitmap(bitmap,0,0,paint);
        } else {
            canvas.drawBitmap(bitmap,0,0,paint);
        }
    }
}
