/*
 * Builds a closed regular polygon as one Path. Each addPolygon resets that path first, so only the
 * latest polygon is kept. getPath returns the same instance every time, so a caller holding it
 * sees later polygons.
 */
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

    public void addPolygon(float centerX, float centerY, float radius, int sides)
    {
        double angleStep = ((2.0 * Math.PI) / sides);

        double vertexX = centerX;
        double vertexY = centerY;
        double angle = 0.0;

        path.reset();

        // The first vertex lies at angle 0, at (centerX + radius, centerY). With y pointing down
        // on screen, later vertices go clockwise. If sides is 1 or less the loop never runs and
        // only this point is closed.
        vertexX = centerX + Math.cos(angle) * radius;
        vertexY = centerY + Math.sin(angle) * radius;
        float x = (float) vertexX, y = (float) vertexY;
        path.moveTo(x, y);

        for (int i = 1; i < sides; ++i)
        {
            angle = i * angleStep;
            vertexX = centerX + radius * Math.cos(angle);
            vertexY = centerY + radius * Math.sin(angle);

            x = (float) vertexX;
            y = (float) vertexY;
            path.lineTo(x, y);
        }
        path.close();
    }

    public Path getPath()
    {
        return path;
    }
}
