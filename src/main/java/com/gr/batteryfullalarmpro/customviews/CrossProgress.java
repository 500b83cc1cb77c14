package com.gr.batteryfullalarmpro.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A cross whose arms are a third of its width, filled from the bottom up to the percent.
 */
public class CrossProgress extends PercentProgress {

    public CrossProgress(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, float fraction) {
        float arm = box.width() / 3;
        Path cross = new Path();
        cross.addRect(box.left + arm, box.top, box.right - arm, box.bottom, Path.Direction.CW);
        cross.addRect(box.left, box.top + arm, box.right, box.bottom - arm, Path.Direction.CW);
        fillFromBottom(canvas, box, cross, fraction);
    }
}
