package com.gr.batteryfullalarmpro.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * An arc of three quarters of a circle, open at the bottom, filled clockwise for the percent.
 */
public class ArcProgress extends PercentProgress {

    public ArcProgress(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, float fraction) {
        drawSweep(canvas, box, 135, 270, fraction);
    }
}
