package com.velnovel.singular.mobile.sdk.measurement;

/**
 * Holds the exception type ChartDataUtils guards against while filling the charts.
 */
public class LineChartValueTools {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
