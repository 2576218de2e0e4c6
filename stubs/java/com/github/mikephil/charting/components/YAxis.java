// Stand-in for the chart library's (2.x API) YAxis: its value range (fixed, or taken from the
// data) and whether it runs top to bottom.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean customMin;
    private boolean customMax;
    private float axisMinimum;
    private float axisMaximum;
    private boolean startAtZero = true;
    private boolean inverted;

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setAxisMinValue(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public float getAxisMinValue() {
        return axisMinimum;
    }

    public float getAxisMaxValue() {
        return axisMaximum;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public boolean isInverted() {
        return inverted;
    }

    /** Sets the range from the data's extremes, except where a fixed minimum or maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMin) {
            axisMinimum = startAtZero ? Math.min(0f, dataMin) : dataMin;
        }
        if (!customMax) {
            axisMaximum = dataMax;
        }
        if (axisMaximum == axisMinimum) {
            axisMaximum += 1f;
        }
    }
}
