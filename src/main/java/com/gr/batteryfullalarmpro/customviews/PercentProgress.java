package com.gr.batteryfullalarmpro.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows a percent as centred text over a shape that each subclass draws for it: the empty shape in
 * a dark track colour and the part for the percent in green.
 */
public abstract class PercentProgress extends TextView {
    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public PercentProgress(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        trackPaint.setColor(Color.rgb(69, 90, 100));
        progressPaint.setColor(Color.rgb(102, 187, 106));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        setText(progress + "%");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        drawShape(canvas, new RectF(left, top, left + size, top + size), progress / 100f);
        super.onDraw(canvas);
    }

    protected abstract void drawShape(Canvas canvas, RectF box, float fraction);

    /**
     * Draws a ring or an arc from startAngle over sweepAngle, filled for the fraction.
     */
    protected void drawSweep(Canvas canvas, RectF box, float startAngle, float sweepAngle, float fraction) {
        float width = box.width() / 10;
        RectF ring = new RectF(box.left + width / 2, box.top + width / 2, box.right - width / 2, box.bottom - width / 2);
        for (Paint paint : new Paint[]{trackPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
        }
        canvas.drawArc(ring, startAngle, sweepAngle, false, trackPaint);
        canvas.drawArc(ring, startAngle, sweepAngle * fraction, false, progressPaint);
    }

    /**
     * Fills the shape as a liquid that rises from its bottom to the fraction.
     */
    protected void fillFromBottom(Canvas canvas, RectF box, Path shape, float fraction) {
        trackPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(shape, trackPaint);
        canvas.save();
        canvas.clipRect(box.left, box.bottom - box.height() * fraction, box.right, box.bottom);
        canvas.drawPath(shape, progressPaint);
        canvas.restore();
    }
}
