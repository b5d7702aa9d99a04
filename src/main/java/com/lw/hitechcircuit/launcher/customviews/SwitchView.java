package com.lw.hitechcircuit.launcher.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A rounded switch outline with a round knob at its right end, drawn in the theme colour into a
 * bitmap built on the first non-empty draw.
 */
public class SwitchView extends RelativeLayout {

    final String color;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Bitmap cacheBitmap = null;

    public SwitchView(Context context, String color) {
        super(context);
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        if (cacheBitmap == null) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cacheCanvas = new Canvas(cacheBitmap);
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            int stroke = Math.max(2, height / 15);
            float radius = height / 2f - stroke;
            RectF outline = new RectF(stroke, stroke, width - stroke, height - stroke);
            strokePaint.setStrokeWidth(stroke);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.parseColor("#" + color));
            cacheCanvas.drawRoundRect(outline, radius, radius, strokePaint);

            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#4D" + color));
            cacheCanvas.drawRoundRect(outline, radius, radius, strokePaint);

            strokePaint.setColor(Color.parseColor("#" + color));
            cacheCanvas.drawCircle(width - height / 2f, height / 2f, radius - 2 * stroke, strokePaint);
        }
        canvas.drawBitmap(cacheBitmap, 0, 0, paint);
    }
}
