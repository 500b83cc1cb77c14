package com.gr.batteryfullalarmpro.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A ring filled clockwise from the top for the percent.
 */
public class DonutProgress extends PercentProgress {

    public DonutProgress(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, float fraction) {
        drawSweep(canvas, box, -90, 360, fraction);
    }
}
