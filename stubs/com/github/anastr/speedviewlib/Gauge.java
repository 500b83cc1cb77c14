/*
 * Stand-in for the speedviewlib gauge library, which no registry here serves: a small working
 * replacement with only the members that the app calls. A dial from 0 to 100 with a needle, and the
 * value with its unit as text under it.
 */
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

public abstract class Gauge extends TextView {
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private ValueAnimator animator;
    private float speed;
    private String unit = "";
    private Integer unitTextColor;
    private byte speedTextFormat = 1;
    private boolean withTremble = true;

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setColor(Color.rgb(96, 125, 139));
        needlePaint.setColor(Color.rgb(255, 112, 67));
        showSpeed();
    }

    /**
     * Moves the value to the percent over moveDuration milliseconds. The dial runs from 0 to 100,
     * so the percent is also the value shown.
     */
    public void speedPercentTo(int percent, long moveDuration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(speed, percent);
        animator.setDuration(moveDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                speed = (float) animation.getAnimatedValue();
                showSpeed();
            }
        });
        animator.start();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        showSpeed();
    }

    public void setSpeedTextColor(int color) {
        setTextColor(color);
    }

    public void setUnitTextColor(int color) {
        unitTextColor = color;
        showSpeed();
    }

    public void setSpeedTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 0 shows a whole number; any other format shows one decimal.
     */
    public void setSpeedTextFormat(byte format) {
        speedTextFormat = format;
        showSpeed();
    }

    /**
     * With tremble the needle wanders up to one unit around the value; the text stays exact.
     */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
        invalidate();
    }

    private void showSpeed() {
        String value = String.format(Locale.getDefault(), speedTextFormat == 0 ? "%.0f" : "%.1f", speed);
        SpannableString text = new SpannableString(value + unit);
        if (unitTextColor != null) {
            text.setSpan(new ForegroundColorSpan(unitTextColor), value.length(), text.length(), 0);
        }
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        dialPaint.setStrokeWidth(radius / 8);
        needlePaint.setStrokeWidth(radius / 20);
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), 135, 270, false, dialPaint);
        float shown = withTremble ? speed + random.nextFloat() * 2 - 1 : speed;
        double angle = Math.toRadians(135 + 270 * shown / 100);
        canvas.drawLine(centerX, centerY, centerX + radius * (float) Math.cos(angle), centerY + radius * (float) Math.sin(angle), needlePaint);
        super.onDraw(canvas);
        if (withTremble) {
            postInvalidateDelayed(100);
        }
    }
}
