// Stand-in for the chart library's (2.x API) LineData: the x labels and the data sets of a line
// chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets;

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets == null || index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /** Removes the entry at xIndex from the data set at dataSetIndex. */
    public boolean removeEntry(int xIndex, int dataSetIndex) {
        LineDataSet set = getDataSetByIndex(dataSetIndex);
        return set != null && set.removeEntry(xIndex);
    }

    /** Drops all data sets. */
    public void clearValues() {
        if (dataSets != null) {
            dataSets.clear();
        }
    }
}
