package com.lw.hitechcircuit.launcher.customviews;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The decorations draw once into a cached bitmap, shown over what lies behind them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CachedDrawingTest {

    /** Lays the view out at the size (as its parent would) and draws it over red. */
    static Bitmap draw(View view, int width, int height) {
        view.setBackgroundColor(Color.TRANSPARENT);
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        view.draw(canvas);
        return bitmap;
    }

    @Test
    public void panelAndButtonLeaveWhatIsBehindThemVisible() {
        // the top-left corner lies outside the strips and the cut border
        Bitmap panel = draw(new CircuitPatternView(RuntimeEnvironment.getApplication(), "00FF00"), 600, 600);
        assertEquals(Color.RED, panel.getPixel(0, 0));
        Bitmap button = draw(new SimpleBorderView(RuntimeEnvironment.getApplication(), "00FF00"), 200, 60);
        assertEquals(Color.RED, button.getPixel(0, 0));
    }

    @Test
    public void resizedTraceIsDrawnAsAtItsNewSize() {
        CircuitIconView resized = new CircuitIconView(RuntimeEnvironment.getApplication(), "00FF00");
        draw(resized, 600, 1000);
        Bitmap redrawn = draw(resized, 480, 800);
        Bitmap fresh = draw(new CircuitIconView(RuntimeEnvironment.getApplication(), "00FF00"), 480, 800);
        assertTrue(fresh.sameAs(redrawn));
    }
}
