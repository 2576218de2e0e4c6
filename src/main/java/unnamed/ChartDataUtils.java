/*
 * Turns decoded measurement bytes into MPAndroidChart entries and sets up the chart's Y axes.
 * Waveform bytes go through MeasurementDecoder and are appended as entries whose x index wraps
 * every 300 points. Per-parameter 12-byte segments are appended with x wrapping every 50, and only
 * when their value is nonzero and their flag is not 1. configureYAxis and randomScaledValue share
 * one per-index table of base maxima, and scaleValue is the transform applied to both parameter
 * entries and the axis top, so points and their axis use the same scale and offset. The caller
 * owns the entry lists, which are only appended to and never cleared here.
 */
package unnamed;

import com.velnovel.singular.mobile.sdk.bean.ParameterByteBean;
import com.velnovel.singular.mobile.sdk.measurement.LineChartValueTools;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static helpers with no fields, so no state is shared between calls and they can be made in any
 * order.
 */
public class ChartDataUtils {

    /**
     * Sets the left axis to 100–200 for codes 1001 and 1003, or 120–200 for 1002, and inverts it
     * so larger values are drawn lower; any other code leaves the axis untouched.
     */
    public static void setupChartAxis(LineChart mChart, int deviceCode) {
        switch (deviceCode) {
            case 1001: {
                try {
                    mChart.getAxisLeft().setAxisMaxValue(200f);
                    // Integer.parseInt of "0" yields 0, so this test always passes and the minimum
                    // is always set.
                    if (Integer.parseInt("0") == 0) {
                        mChart.getAxisLeft().setAxisMinValue(100f);
                    }
                    mChart.getAxisLeft().setInverted(true);
                } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
                    return;
                }
                break;
            }
            case 1002: {
                try {
                    mChart.getAxisLeft().setAxisMaxValue(200f);
                    if (Integer.parseInt("0") == 0) {
                        mChart.getAxisLeft().setAxisMinValue(120f);
                    }
                    mChart.getAxisLeft().setInverted(true);
                } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
                    return;
                }
                break;
            }
            case 1003: {
                try {
                    mChart.getAxisLeft().setAxisMaxValue(200f);
                    if (Integer.parseInt("0") == 0) {
                        mChart.getAxisLeft().setAxisMinValue(100f);
                    }
                    mChart.getAxisLeft().setInverted(true);
                } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
                    return;
                }
                break;
            }
        }
    }

    /**
     * Picks a decoder mode per wave type (0 for 1001, 2 for 1002, 1 for 1003) and appends one
     * entry per decoded sample to the caller's list.
     */
    public static void addEntriesFromBytes(byte[] data, ArrayList<Entry> entries, int waveType, int fileVersion) {
        int[] samples;
        switch (waveType) {
            case 1001: {
                samples = MeasurementDecoder.decodeWaveform(data, 0, fileVersion);
                break;
            }
            case 1002: {
                samples = MeasurementDecoder.decodeWaveform(data, 2, fileVersion);
                for (int i = 0; i < samples.length; i++) {
                    if (samples[i] < 0) {
                        // Negative samples are replaced by 175 before plotting, e.g. decoded {-1,
                        // 90} are added as 175 and 90.
                        samples[i] = 175;
                    }
                    // The x index is the list's current size mod 300, so once 300 entries exist
                    // the next point goes back to x index 0.
                    entries.add(new Entry(samples[i], entries.size() % 300));
                }
                // Returns because the samples were already added; falling through to the shared
                // loop below would add each one a second time.
                return;
            }
            case 1003: {
                samples = MeasurementDecoder.decodeWaveform(data, 1, fileVersion);
                break;
            }
            default:
                // An unknown wave type adds nothing and leaves the list unchanged.
                return;
        }
        for (int i = 0; i < samples.length; i++) {
            entries.add(new Entry(samples[i], entries.size() % 300));
        }
    }

    /**
     * Copying 310..442 and keeping the first 128 bytes yields bytes 310 to 437; if data is shorter
     * than 442 but at least 310 long, copyOfRange pads the tail with zeros.
     */
    public static byte[] extractUpperBlock(byte[] data) {
        try {
            return Arrays.copyOfRange(Arrays.copyOfRange(data, 310, 442), 0, 128);
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    /**
     * Yields bytes 144 to 271 of data, with the same zero padding when data ends before byte 310.
     */
    public static byte[] extractLowerBlock(byte[] data) {
        try {
            return Arrays.copyOfRange(Arrays.copyOfRange(data, 144, 310), 0, 128);
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    /**
     * Decodes the same 12-byte segment from every parameter and appends one scaled point per
     * usable reading, so the number of entries added can be less than parameters.size().
     */
    public static void addParameterEntries(ArrayList<Entry> entries, ArrayList<Entry> secondEntries,
                                           ArrayList<ParameterByteBean> parameters, int index, float scale, float offset) {
        if (parameters.size() > 0) {
            for (int i = 0; i < parameters.size(); i++) {
                ParameterByteBean parameterByteBean = parameters.get(i);
                // each parameter occupies a 12-byte segment of the total bytes
                int[] result = MeasurementDecoder.decodeIntSegment(parameterByteBean.getTotalByte(), index * 12, (index + 1) * 12);
                int value = result[0];
                int flag = result[1];
                // A zero value or a flag of 1 skips this parameter entirely, so no point is added
                // for it.
                if (value != 0 && flag != 1) {
                    // Index 3 feeds only secondEntries; every other index feeds entries, and each
                    // list wraps its x index at 50 by its own size.
                    if (index == 3) {
                        secondEntries.add(new Entry(scaleValue(value, scale, offset), secondEntries.size() % 50));
                    } else {
                        entries.add(new Entry(scaleValue(value, scale, offset), entries.size() % 50));
                    }
                }
            }
        }
    }

    /**
     * Float counterpart of addParameterEntries, with the same segment, skip rule and wrap at 50,
     * but one target list for all indexes.
     */
    public static void addFloatEntries(ArrayList<Entry> entries, ArrayList<ParameterByteBean> parameters,
                                       int index, float scale, float offset) {
        if (parameters.size() > 0) {
            for (int i = 0; i < parameters.size(); i++) {
                ParameterByteBean parameterByteBean = parameters.get(i);
                float[] result = MeasurementDecoder.decodeFloatSegment(parameterByteBean.getTotalByte(), index * 12, (index + 1) * 12);
                float value = result[0];
                float flag = result[1];
                if (value != 0.0f && flag != 1.0f) {
                    entries.add(new Entry(scaleValue(value, scale, offset), entries.size() % 50));
                }
            }
        }
    }

    /**
     * Looks up a base maximum for the index, scales it with scaleValue and sets the axis to run
     * from 0 up to that value plus offset.
     */
    public static void configureYAxis(YAxis yAxis, int index, float scale, float offset) {
        float max;
        switch (index) {
            case 0:
                max = 300.0f;
                break;
            case 1:
            case 9:
            case 24:
            case 26:
            case 29:
                max = 100.0f;
                break;
            case 2:
                max = 350.0f;
                break;
            case 3:
            case 11:
            case 15:
            case 28:
                max = 200.0f;
                break;
            case 4:
                max = 650.0f;
                break;
            case 5:
                max = 25.0f;
                break;
            case 6:
                max = 120.0f;
                break;
            case 7:
                max = 65.0f;
                break;
            case 8:
                max = 60.0f;
                break;
            case 10:
                max = 12.0f;
                break;
            case 12:
                max = 8.5f;
                break;
            case 13:
            case 17:
                max = 50.0f;
                break;
            case 14:
                max = 8.0f;
                break;
            case 16:
                max = 10.0f;
                break;
            case 18:
                max = 110000.0f;
                break;
            case 19:
                max = 1500.0f;
                break;
            case 20:
                max = 9.0f;
                break;
            case 21:
                max = 175.0f;
                break;
            case 22:
                max = 16.0f;
                break;
            case 23:
                max = 140.0f;
                break;
            case 25:
                max = 20.0f;
                break;
            case 27:
                max = 250.0f;
                break;
            default:
                max = 0.0f;
                break;
        }
        try {
            // The bottom stays at 0 whatever scale and offset are, so only the top moves with
            // them.
            yAxis.setAxisMinValue(0.0f);
            if (Integer.parseInt("0") != 0) {
                max = 1.0f;
            } else {
                max = scaleValue(max, scale, offset);
            }
            // The offset is added here on top of the one scaleValue already added, so the top
            // sits 2*offset above the scaled range; for index 5 with scale=2 and offset=10 the max
            // is 25*2+10+10 = 70. An index outside the table has a base of 0, which scaleValue
            // keeps at 0, so the max becomes just offset.
            yAxis.setAxisMaxValue(max + offset);
            // Draws dashed grid lines with 10-unit dashes and 10-unit gaps at phase 0 and hides
            // the value labels.
            yAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
            yAxis.setDrawLabels(false);
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
        }
    }

    /**
     * Math.random lies in [0, 1), so the factor lies in [0.5, 1.5).
     */
    public static float randomFactor() {
        try {
            return ((float) Math.random()) + 0.5f;
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
            return 0.0f;
        }
    }

    /**
     * Uses the same per-index base maxima as configureYAxis, so a random value for an index stays
     * well within the axis range built for it at the same scale.
     */
    public static float randomScaledValue(int index, float scale) {
        float max;
        switch (index) {
            case 0:
                max = 300.0f;
                break;
            case 1:
            case 9:
            case 24:
            case 26:
            case 29:
                max = 100.0f;
                break;
            case 2:
                max = 350.0f;
                break;
            case 3:
            case 11:
            case 15:
            case 28:
                max = 200.0f;
                break;
            case 4:
                max = 650.0f;
                break;
            case 5:
                max = 25.0f;
                break;
            case 6:
                max = 120.0f;
                break;
            case 7:
                max = 65.0f;
                break;
            case 8:
                max = 60.0f;
                break;
            case 10:
                max = 12.0f;
                break;
            case 12:
                max = 8.5f;
                break;
            case 13:
            case 17:
                max = 50.0f;
                break;
            case 14:
                max = 8.0f;
                break;
            case 16:
                max = 10.0f;
                break;
            case 18:
                max = 110000.0f;
                break;
            case 19:
                max = 1500.0f;
                break;
            case 20:
                max = 9.0f;
                break;
            case 21:
                max = 175.0f;
                break;
            case 22:
                max = 16.0f;
                break;
            case 23:
                max = 140.0f;
                break;
            case 25:
                max = 20.0f;
                break;
            case 27:
                max = 250.0f;
                break;
            default:
                max = 0.0f;
                break;
        }
        try {
            float random = 1.0f;
            // Integer.parseInt of "0" is 0, so a fresh random value is always drawn here.
            if (Integer.parseInt("0") == 0) {
                random = (float) Math.random();
            }
            // The factor lies between 0.15 and 0.25 times scale, e.g. index 0 gives 45 up to just
            // under 75 when scale=1. An index outside the table yields 0.
            return max * ((Integer.parseInt("0") != 0 ? 1.0f : random / 10.0f) + 0.15f) * scale;
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
            return 0.0f;
        }
    }

    /**
     * Maps a raw value v to v*scale + offset, e.g. 5 with scale=2 and offset=3 gives 13. Zero
     * stays exactly zero, so an empty reading does not pick up the offset.
     */
    public static float scaleValue(float value, float scale, float offset) {
        if (value == 0.0f) {
            return 0.0f;
        }
        return (value * scale) + offset;
    }
}
