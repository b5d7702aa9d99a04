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
 * Draws an inset border with cut top-left and bottom-right corners. It is stroked, then filled at
 * alpha 0x4D, into a bitmap built on the first non-empty draw.
 */
public class SimpleBorderView extends RelativeLayout
{
	Paint paint;
	Paint strokePaint;
	RectF bounds;
	String colorHex;
	
	Bitmap bitmap = null;
	
 	Canvas cacheCanvas = null;
	Path path;
	
	public SimpleBorderView(Context context, String colorHex) 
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
		// Integer division: width 800 gives cellSize = 20, a stroke width of 5 and a border inset
		// of cellSize/2 = 10.
		int cellSize = width/40;
		
		// createBitmap throws on a zero dimension, so drawing waits until the view has been laid
		// out.
		if (width != 0 && height != 0)
		{
			if (bitmap == null)
			{
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		        cacheCanvas = new Canvas(bitmap);
		        
		        // draw path on the virtual screen
		        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		        strokePaint.setStrokeWidth(cellSize/4);
		        strokePaint.setStyle(Paint.Style.STROKE);
	        	// colorHex must be RRGGBB so that "#4D" + colorHex is still a valid ARGB string.
	        	strokePaint.setColor(Color.parseColor("#" + colorHex));

		        path.reset(); // only needed when reusing this path for a new build
		        // The outline returns to its start point instead of calling close(). Both corner
		        // cuts are 45° and run 3*cellSize along each edge.
		        path.moveTo( 3*cellSize, cellSize/2);
		        path.lineTo( width - cellSize/2, cellSize/2);
		        path.lineTo( width - cellSize/2, cellSize);
		        path.lineTo( width - cellSize/2, height/3);
		        path.lineTo( width - cellSize/2, height - 3*cellSize);
		        path.lineTo( width - 3*cellSize, height - cellSize/2);
		        path.lineTo( cellSize/2, height - cellSize/2);
		        path.lineTo( cellSize/2, 3*cellSize);
		        path.lineTo( 3*cellSize, cellSize/2);
		        
		        cacheCanvas.drawPath(path, strokePaint);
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
}
