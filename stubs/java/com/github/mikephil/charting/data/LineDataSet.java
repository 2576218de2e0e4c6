// Stand-in for the chart library's (2.x API) LineDataSet: the entry list it was given (shared,
// not copied) and how its line is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    private final List<Entry> yVals;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private boolean dashedLine;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void addEntry(Entry e) {
        yVals.add(e);
    }

    /** Removes the first entry at xIndex; false when there is none. */
    boolean removeEntry(int xIndex) {
        for (int i = 0; i < yVals.size(); i++) {
            if (yVals.get(i).getXIndex() == xIndex) {
                yVals.remove(i);
                return true;
            }
        }
        return false;
    }

    public void clear() {
        yVals.clear();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /**
     * Like the value switch below, this is stored only: this stub draws no circle holes and no
     * value texts, while the library draws them when they are enabled.
     */
    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void disableDashedLine() {
        dashedLine = false;
    }
}
