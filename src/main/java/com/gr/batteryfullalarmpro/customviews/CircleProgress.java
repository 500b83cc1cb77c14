package com.gr.batteryfullalarmpro.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A circle that fills from the bottom up to the percent.
 */
public class CircleProgress extends PercentProgress {

    public CircleProgress(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, float fraction) {
        Path circle = new Path();
        circle.addOval(box, Path.Direction.CW);
        fillFromBottom(canvas, box, circle, fraction);
    }
}
