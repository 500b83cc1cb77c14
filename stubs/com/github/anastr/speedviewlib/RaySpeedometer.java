/*
 * Stand-in for the speedviewlib gauge library, which no registry here serves: the dial of Gauge
 * under this name.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class RaySpeedometer extends Gauge {

    public RaySpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
