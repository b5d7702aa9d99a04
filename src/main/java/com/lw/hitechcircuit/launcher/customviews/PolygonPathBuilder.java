package com.lw.hitechcircuit.launcher.customviews;

import android.graphics.Path;

/**
 * Class to draw regular polygon paths
 */
public class PolygonPathBuilder
{
    private Path path;

    public PolygonPathBuilder()
    {
        path = new Path();
    }

    /**
     * Resets the path, so only the latest polygon is kept. The first vertex is at (centerX +
     * radius, centerY), and each next one is 2π/sides further on. With y pointing down, they run
     * clockwise on screen.
     */
    public void addPolygon(float centerX, float centerY, float radius, int sides)
    {
        double a = ((2.0 * Math.PI) / sides);

        double cx = centerX;
        double cy = centerY;
        double a1 = 0.0;

        path.reset();

        cx = centerX + Math.cos(a1) * radius;
        cy = centerY + Math.sin(a1) * radius;
        float x = (float) cx, y = (float) cy;
        path.moveTo(x, y);

        for (int i = 1; i < sides; ++i)
        {
            a1 = (double) i * a;
            cx = centerX + radius * Math.cos(a1);
            cy = centerY + radius * Math.sin(a1);

            x = (float) cx;
            y = (float) cy;
            path.lineTo(x, y);
        }
        path.close();
    }

    /**
     * Returns the builder's own Path, which the next addPolygon call resets.
     */
    public Path getPath()
    {
        return path;
    }
}
