package unnamed;

import com.velnovel.singular.mobile.sdk.bean.ParameterByteBean;
import com.velnovel.singular.mobile.sdk.measurement.LineChartValueTools;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;

public class ChartDataUtils {

    /**
     * Codes 1001 and 1003 get a 100 to 200 range and 1002 gets 120 to 200. Each is drawn inverted,
     * and any other code leaves the axis unchanged.
     */
    public static void setupChartAxis(LineChart mChart, int deviceCode) {
        switch (deviceCode) {
            case 1001: {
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
            case 1002: {
                try {
                    mChart.getAxisLeft().setAxisMaxValue(200f);
                    if (Integer.parseInt("0") == 0) {
                        mChart.getAxisLeft().setAxisMinValue(120f);
                    }
                    mChart.getAxisLeft().setInverted(true);
                } catch (LineChartValueTools.ArrayOutOfBoundsException unused2) {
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
                } catch (LineChartValueTools.ArrayOutOfBoundsException unused3) {
                    return;
                }
                break;
            }
        }
    }

    public static void addEntriesFromBytes(byte[] data, ArrayList<Entry> entries, int i, int i2) {
        int[] decodeWaveform;
        // The device code selects the decoder mode: 1001 uses 0, 1002 uses 2 and 1003 uses 1. Any
        // other code adds no entries.
        switch (i) {
            case 1001: {
                decodeWaveform = MeasurementDecoder.decodeWaveform(data, 0, i2);
                break;
            }
            case 1002: {
                decodeWaveform = MeasurementDecoder.decodeWaveform(data, 2, i2);
                for (int i3 = 0; i3 < decodeWaveform.length; i3++) {
                    if (decodeWaveform[i3] < 0) {
                        decodeWaveform[i3] = 175;
                    }
                    // In mode 1002 a negative sample is replaced by 175 before plotting.
                    entries.add(new Entry((float) decodeWaveform[i3], entries.size() % 300));
                }
                return;
            }
            case 1003: {
                decodeWaveform = MeasurementDecoder.decodeWaveform(data, 1, i2);
                break;
            }
            default:
                return;
        }
        for (int i4 = 0; i4 < decodeWaveform.length; i4++) {
            // The x index wraps every 300 entries, so it stays in 0..299 no matter how long the
            // list grows.
            entries.add(new Entry((float) decodeWaveform[i4], entries.size() % 300));
        }
    }

    public static byte[] extractUpperBlock(byte[] data) {
        try {
            // Bytes 310 to 441 are copied and only the first 128 are kept, so bytes 310 to 437 are
            // returned. copyOfRange throws if data is shorter than 310 and zero-pads the result if
            // data ends before 442.
            return Arrays.copyOfRange(Arrays.copyOfRange(data, 310, 442), 0, 128);
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    public static byte[] extractLowerBlock(byte[] data) {
        try {
            // Bytes 144 to 309 are copied and only the first 128 are kept, so bytes 144 to 271 are
            // returned.
            return Arrays.copyOfRange(Arrays.copyOfRange(data, 144, 310), 0, 128);
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    public static void addParameterEntries(ArrayList<Entry> entries, ArrayList<Entry> secondEntries,
                                           ArrayList<ParameterByteBean> parameters, int i, float f, float f2) {
        if (parameters.size() > 0) {
            for (int i2 = 0; i2 < parameters.size(); i2++) {
                ParameterByteBean parameterByteBean = parameters.get(i2);
                // each parameter occupies a 12-byte segment of the total bytes
                int[] decodeIntSegment = MeasurementDecoder.decodeIntSegment(parameterByteBean.getTotalByte(), i * 12, (i + 1) * 12);
                int i3 = decodeIntSegment[0];
                int i4 = decodeIntSegment[1];
                // A segment is plotted only when its first value is non-zero and its second value
                // is not 1. Otherwise the point is dropped and the x index does not advance.
                if (i3 != 0 && i4 != 1) {
                    // Index 3 is routed to the second series. All other indices go to the first
                    // one.
                    if (i == 3) {
                        secondEntries.add(new Entry(scaleValue(i3, f, f2), secondEntries.size() % 50));
                    } else {
                        entries.add(new Entry(scaleValue(i3, f, f2), entries.size() % 50));
                    }
                }
            }
        }
    }

    public static void addFloatEntries(ArrayList<Entry> entries, ArrayList<ParameterByteBean> parameters,
                                       int i, float f, float f2) {
        if (parameters.size() > 0) {
            for (int i2 = 0; i2 < parameters.size(); i2++) {
                ParameterByteBean parameterByteBean = parameters.get(i2);
                float[] decodeFloatSegment = MeasurementDecoder.decodeFloatSegment(parameterByteBean.getTotalByte(), i * 12, (i + 1) * 12);
                float f3 = decodeFloatSegment[0];
                float f4 = decodeFloatSegment[1];
                if (f3 != 0.0f && f4 != 1.0f) {
                    entries.add(new Entry(scaleValue(f3, f, f2), entries.size() % 50));
                }
            }
        }
    }

    public static void configureYAxis(YAxis yAxis, int i, float f, float f2) {
        float f3;
        float f4;
        switch (i) {
            case 0:
                f3 = 300.0f;
                break;
            case 1:
            case 9:
            case 24:
            case 26:
            case 29:
                f3 = 100.0f;
                break;
            case 2:
                f3 = 350.0f;
                break;
            case 3:
            case 11:
            case 15:
            case 28:
                f3 = 200.0f;
                break;
            case 4:
                f3 = 650.0f;
                break;
            case 5:
                f3 = 25.0f;
                break;
            case 6:
                f3 = 120.0f;
                break;
            case 7:
                f3 = 65.0f;
                break;
            case 8:
                f3 = 60.0f;
                break;
            case 10:
                f4 = 12.0f;
                f3 = f4;
                break;
            case 12:
                f3 = 8.5f;
                break;
            case 13:
            case 17:
                f3 = 50.0f;
                break;
            case 14:
                f3 = 8.0f;
                break;
            case 16:
                f4 = 10.0f;
                f3 = f4;
                break;
            case 18:
                f3 = 110000.0f;
                break;
            case 19:
                f3 = 1500.0f;
                break;
            case 20:
                f4 = 9.0f;
                f3 = f4;
                break;
            case 21:
                f3 = 175.0f;
                break;
            case 22:
                f4 = 16.0f;
                f3 = f4;
                break;
            case 23:
                f3 = 140.0f;
                break;
            case 25:
                f4 = 20.0f;
                f3 = f4;
                break;
            case 27:
                f3 = 250.0f;
                break;
            default:
                f3 = 0.0f;
                break;
        }
        try {
            // The axis always starts at 0. The grid uses 10-unit dashes with 10-unit gaps, and
            // labels are hidden.
            yAxis.setAxisMinValue(0.0f);
            if (Integer.parseInt("0") != 0) {
                f3 = 1.0f;
            } else {
                f3 = scaleValue(f3, f, f2);
            }
            // The offset f2 is added here on top of the one scaleValue already added, so the top
            // sits 2*f2 above the scaled range; for index 5 with f=2 and f2=10 the max is
            // 25*2+10+10 = 70. An index outside the table has a base of 0, which scaleValue keeps
            // at 0, so the max becomes just f2.
            yAxis.setAxisMaxValue(f3 + f2);
            yAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
            yAxis.setDrawLabels(false);
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
        }
    }

    public static float randomFactor() {
        try {
            // The result lies in [0.5, 1.5).
            return ((float) Math.random()) + 0.5f;
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
            return 0.0f;
        }
    }

    /**
     * This per-index table must match the one in configureYAxis, or random values would not fit
     * the axis range.
     */
    public static float randomScaledValue(int i, float f) {
        float f2;
        switch (i) {
            case 0:
                f2 = 300.0f;
                break;
            case 1:
            case 9:
            case 24:
            case 26:
            case 29:
                f2 = 100.0f;
                break;
            case 2:
                f2 = 350.0f;
                break;
            case 3:
            case 11:
            case 15:
            case 28:
                f2 = 200.0f;
                break;
            case 4:
                f2 = 650.0f;
                break;
            case 5:
                f2 = 25.0f;
                break;
            case 6:
                f2 = 120.0f;
                break;
            case 7:
                f2 = 65.0f;
                break;
            case 8:
                f2 = 60.0f;
                break;
            case 10:
                f2 = 12.0f;
                break;
            case 12:
                f2 = 8.5f;
                break;
            case 13:
            case 17:
                f2 = 50.0f;
                break;
            case 14:
                f2 = 8.0f;
                break;
            case 16:
                f2 = 10.0f;
                break;
            case 18:
                f2 = 110000.0f;
                break;
            case 19:
                f2 = 1500.0f;
                break;
            case 20:
                f2 = 9.0f;
                break;
            case 21:
                f2 = 175.0f;
                break;
            case 22:
                f2 = 16.0f;
                break;
            case 23:
                f2 = 140.0f;
                break;
            case 25:
                f2 = 20.0f;
                break;
            case 27:
                f2 = 250.0f;
                break;
            default:
                f2 = 0.0f;
                break;
        }
        try {
            float f3 = 1.0f;
            if (Integer.parseInt("0") == 0) {
                f3 = (float) Math.random();
            }
            // The factor lies between 0.15 and 0.25 times f, e.g. index 0 gives 45 up to just
            // under 75 when f=1. An index outside the table yields 0.
            return f2 * ((Integer.parseInt("0") != 0 ? 1.0f : f3 / 10.0f) + 0.15f) * f;
        } catch (LineChartValueTools.ArrayOutOfBoundsException unused) {
            return 0.0f;
        }
    }

    /**
     * Maps a raw value v to v*f2 + f3, e.g. 5 with f2=2 and f3=3 gives 13. Zero stays exactly
     * zero, so an empty reading does not pick up the offset.
     */
    public static float scaleValue(float f, float f2, float f3) {
        if (f == 0.0f) {
            return 0.0f;
        }
        return (f * f2) + f3;
    }
}
