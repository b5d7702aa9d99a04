/*
 * Draws a circuit-style picture: two translucent stepped shapes at the top right, a double half
 * ring on the right edge with spokes that end in small circles, a trace along the bottom that ends
 * in a row of dots, a ring with a white center near the left edge, and four hexagon outlines.
 * onDraw sets the shared cellSize field, renders everything once into an ARGB_4444 bitmap, and on
 * later draws only copies it. onSizeChanged recycles the bitmap so the next onDraw rebuilds it.
 * drawHexagon paints onto cacheCanvas, so it is called only from onDraw's build branch.
 */
package com.lw.hitechcircuit.launcher.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class CircuitIconView extends RelativeLayout {
    Path path;
    Paint strokePaint;
    String color;
    Context context;
    RectF rect;
    /**
     * Kept as a field because drawHexagon reads it. onDraw sets it before any drawHexagon call.
     */
    int cellSize;

    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Bitmap cacheBitmap = null;
    Canvas cacheCanvas = null;

    public CircuitIconView(Context context, String color) {
        super(context);
        this.context = context;
        this.color = color;
        rect = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Strokes the six-sided outline from PolygonPathBuilder twice at a quarter-cell width: first
     * in a fresh Paint's default color, then in the theme color over the same outline.
     */
    private void drawHexagon(float cx, float cy, int radius) {
        PolygonPathBuilder polygonPathBuilder = new PolygonPathBuilder();
        polygonPathBuilder.addPolygon(cx, cy, radius, 6);

        Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(cellSize / 4);
        outlinePaint.setPathEffect(new CornerPathEffect(0));

        cacheCanvas.drawPath(polygonPathBuilder.getPath(), outlinePaint);

        outlinePaint.setColor(Color.parseColor("#" + color));
        outlinePaint.setStrokeWidth(cellSize / 4);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setPathEffect(new CornerPathEffect(0));

        cacheCanvas.drawPath(polygonPathBuilder.getPath(), outlinePaint);
        cacheCanvas.drawPath(path, outlinePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // At width 600 this is 10, so quarter-cell strokes are 2 px in integer math.
        cellSize = width / 60;

        if (width != 0 && height != 0) {
            if (cacheBitmap == null) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                cacheCanvas = new Canvas(cacheBitmap);
                cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                strokePaint.setStrokeWidth(cellSize / 4);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor("#" + color));

                // the line top-line arrows

                path.reset();
                // In a 600 by 600 view this steps from (300,0) right and down through (590,130) to
                // (610,140) and (610,0), past the right edge, where it is clipped.
                path.moveTo(width / 2, 0);
                path.lineTo(width / 2 + cellSize, cellSize);
                path.lineTo(width * 5/8, cellSize);
                path.lineTo(width * 3/4 - cellSize*3, height/8 + cellSize);
                path.lineTo(width * 7/8 - cellSize, height/8 + cellSize);
                path.lineTo(width * 7/8, height/7 + cellSize * 2);
                path.lineTo(width - cellSize, height/7 + cellSize * 2);
                path.lineTo(width - cellSize, height/4 - cellSize * 2);
                path.lineTo(width + cellSize, height/4 - cellSize);
                path.lineTo(width + cellSize, 0);

                cacheCanvas.drawPath(path, strokePaint);

                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.parseColor("#40" + color));

                // The same path is filled with alpha '#40'; the fill closes it from (610,0) back
                // to the start along the top edge.
                cacheCanvas.drawPath(path, strokePaint);

                // the line left-line arrows

                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor("#" + color));
                path.reset();

                // A second, shorter stepped shape that starts three cells left of three quarters
                // of the width; it is stroked, then filled with alpha '#4D'.
                path.moveTo(width * 3/4 - cellSize*3, 0);
                path.lineTo(width * 3/4 - cellSize*2, cellSize);
                path.lineTo(width * 7/8 - cellSize*3/2, cellSize);
                path.lineTo(width * 7/8, height/15 - cellSize*3/2);
                path.lineTo(width - cellSize, height/15 - cellSize*3/2);
                path.lineTo(width - cellSize, height/8 - cellSize);
                path.lineTo(width + cellSize, height/8);
                path.lineTo(width + cellSize, 0);

                cacheCanvas.drawPath(path, strokePaint);

                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.parseColor("#4D" + color));

                cacheCanvas.drawPath(path, strokePaint);

                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor("#" + color));

                // The rings are centered on the right edge, so drawArc from -90 sweeping -180
                // draws the visible left half, from the top through 9 o'clock to the bottom. At
                // 600 by 600 the center is (600, 415) and the radii are 100 and 130.
                int centerY = height * 5 / 8 + cellSize * 4;
                int centerX = width;
                int radius = width / 6;

                rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                cacheCanvas.drawArc(rect, -90, -180, false, strokePaint);

                rect.set(centerX - radius - cellSize * 3, centerY - radius - cellSize * 3,
                        centerX + radius + cellSize * 3, centerY + radius + cellSize * 3);
                cacheCanvas.drawArc(rect, -90, -180, false, strokePaint);

                strokePaint.setStrokeWidth(cellSize / 4);
                strokePaint.setPathEffect(null);
                strokePaint.setColor(Color.parseColor("#" + color));

                double x = width;
                double y = centerY;
                // Spoke anchors lie on the outer ring at x1 = x + R*cos(a) and y1 = y + R*sin(a),
                // with a in radians and y growing downward. For Math.PI this is the leftmost
                // point, (470, 415) at 600 by 600.
                double R = radius + cellSize * 3;
                double x1, y1;

                x1 = x + R * Math.cos(Math.PI);
                y1 = y + R * Math.sin(Math.PI);
                path.reset();

                path.moveTo((int) x1, (int) y1);
                path.lineTo((int) x1 - radius, (int) y1);
                // Circles are drawn at once, while the spoke lines collect in path as separate
                // moveTo subpaths that are stroked together below. This circle sits half a cell
                // past the 100 px line end, at x 365 with radius 3.
                cacheCanvas.drawCircle((int) x1 - radius - cellSize / 2, (int) y1, cellSize / 3, strokePaint);

                x1 = x + R * Math.cos(3.7524578917878086);
                y1 = y + R * Math.sin(3.7524578917878086);
                path.moveTo((int) x1, (int) y1);
                // These spokes reach width/5 + cellSize/3 - 1 to the left (122 px at width 600),
                // and each circle sits another half cell beyond.
                path.lineTo((int) x1 - width / 5 - cellSize / 3 + 1, (int) y1);
                cacheCanvas.drawCircle((int) x1 - width / 5 - cellSize / 2 - cellSize / 3 + 1, (int) y1, cellSize / 3, strokePaint);

                x1 = x + R * Math.cos(2.530727415391778);
                y1 = y + R * Math.sin(2.530727415391778);
                path.moveTo((int) x1, (int) y1);
                path.lineTo((int) x1 - width / 5 - cellSize / 3 + 1, (int) y1);
                cacheCanvas.drawCircle((int) x1 - width / 5 - cellSize / 2 - cellSize / 3 + 1, (int) y1, cellSize / 3, strokePaint);

                cacheCanvas.drawPath(path, strokePaint);
                path.reset();

                x1 = x + R * Math.cos(1.9198621771937625);
                y1 = y + R * Math.sin(1.9198621771937625);
                path.moveTo((int) x1, (int) y1);
                // Drops two cells left to 87% of the height (522 at height 600), then runs left to
                // 215 at width 600, where the small open circle drawn next ends the trace.
                path.lineTo((int) x1 - cellSize * 2, height * 87 / 100);
                path.lineTo(width * 3 / 8 - cellSize, height * 87 / 100);

                cacheCanvas.drawPath(path, strokePaint);

                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 4, height * 87 / 100, cellSize / 4, strokePaint);

                strokePaint.setStyle(Paint.Style.FILL);

                // Nine filled dots of radius cellSize/6 continue the trace leftward every two
                // cells; at width 600 their centers are at x = 190, 170, ..., 30.
                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 2 - cellSize*2, height * 87/100, cellSize / 6, strokePaint);
                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 2 - cellSize*2 - cellSize*2, height * 87/100, cellSize / 6, strokePaint);
                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 2 - cellSize*2 - cellSize*4, height * 87/100, cellSize / 6, strokePaint);
                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 2 - cellSize*2 - cellSize*6, height * 87/100, cellSize / 6, strokePaint);
                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 2 - cellSize*2 - cellSize*8, height * 87/100, cellSize / 6, strokePaint);
                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 2 - cellSize*2 - cellSize*10, height * 87/100, cellSize / 6, strokePaint);
                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 2 - cellSize*2 - cellSize*12, height * 87/100, cellSize / 6, strokePaint);
                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 2 - cellSize*2 - cellSize*14, height * 87/100, cellSize / 6, strokePaint);
                cacheCanvas.drawCircle(width * 3 / 8 - cellSize - cellSize / 2 - cellSize*2 - cellSize*16, height * 87/100, cellSize / 6, strokePaint);

                strokePaint.setStyle(Paint.Style.STROKE);

                // ends
                path.reset();
                // At 600 by 600: a hook from (20,210) to (40,210) down to (40,238), a gap, then a
                // line from (40,300) to (40,375). The gap holds the ring drawn below at (40,270)
                // with radius 20.
                path.moveTo(cellSize*2, height * 4/10 - cellSize * 3);
                path.lineTo(cellSize*4, height * 4/10 - cellSize * 3);
                path.lineTo(cellSize*4, height * 4/10 - cellSize / 4);
                path.moveTo(cellSize*4, height * 4/10 + cellSize * 6);
                path.lineTo(cellSize*4, height * 5/8);

                cacheCanvas.drawPath(path, strokePaint);

                strokePaint.setColor(Color.parseColor("#" + color));

                cacheCanvas.drawCircle(cellSize*4, height * 4/10 + cellSize*3, cellSize*2, strokePaint);

                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.WHITE);

                cacheCanvas.drawCircle(cellSize*4, height * 4/10 + cellSize*3, cellSize*3/4, strokePaint);

                // Four hexagons of radius width/17, which is 35 at width 600. They rely on cellSize
                // having been set above.
                drawHexagon(width * 3 / 8 + cellSize * 2, height / 4 + cellSize, width / 17);
                // At 600 by 600, with width/13 = 46 and width/8 = 75, the four centers are
                // (245,160), (179,196), (179,269) and (245,303).
                drawHexagon(width * 3 / 8 - width / 13, height / 4 + width / 13, width / 17);
                drawHexagon(width * 3 / 8 - width / 13, height / 4 + width / 13 + width / 8 - cellSize / 4, width / 17);
                drawHexagon(width * 3 / 8 + cellSize * 2, height / 4 + width / 13 + width / 8 + width / 8 * 1 / 2 - cellSize / 2, width / 17);

                canvas.drawBitmap(cacheBitmap, 0, 0, bitmapPaint);
            } else {
                canvas.drawBitmap(cacheBitmap, 0, 0, bitmapPaint);
            }
        }
    }


    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Clearing the cache makes the next onDraw rebuild the picture, including a fresh
        // cellSize, at the new size.
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }
}
