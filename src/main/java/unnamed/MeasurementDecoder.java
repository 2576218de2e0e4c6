/*
 * Turns raw byte buffers from a measurement stream into readings, display text and chart data.
 * Numeric readings sit in consecutive 12-byte segments, one per field index. decodeFrame splits a
 * segment into six 16-bit fields, the segment decoders keep the value and its flag, and the format
 * and get methods turn those into text or numbers. Waveform buffers are cut into fixed-size frames
 * whose 128-byte payloads are scaled by decodeWave, scaleToPpw or decodeTrace into vertical
 * positions where larger inputs give smaller numbers. setupChart builds the two-dataset LineChart
 * that refreshChart and clearChart later rewrite by index, so it must run on a chart first.
 */
package unnamed;

import android.content.Context;

import com.velnovel.singular.mobile.sdk.bean.UInt16;
import com.velnovel.singular.mobile.sdk.common.utils.Loglog;
import com.velnovel.singular.mobile.sdk.measurement.MeasurementTools;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;

/**
 * Stateless: every member is static, and TAG is the only field.
 */
public class MeasurementDecoder {


    /**
     * Pairs the bytes into nLen/2 values, runs the four-tap filter v[i]+2v[i+1]+7v[i+2]-10v[i+3]
     * over them, and maps the results linearly so the smallest becomes 177 and the largest 117. It
     * needs at least four values, and nLen is expected to be even.
     */
    public static int[] decodeWave(byte[] data, int nLen) {

        int[] ids = new int[nLen / 2];

        for (int i = 0; i < nLen; i += 2) {
            ids[i / 2] = UInt16.getIntValue(data[i + 1], data[i]);
        }

        int[] buf = new int[ids.length];

        // min and max start from the first filter output, so the loop below can only widen them.
        int max = ids[0] + 2 * ids[1] + 7 * ids[2] - 10 * ids[3];
        int min = ids[0] + 2 * ids[1] + 7 * ids[2] - 10 * ids[3];
        for (int i = 0; i < ids.length - 3; i++) {
            buf[i] = ids[i] + 2 * ids[i + 1] + 7 * ids[i + 2] - 10 * ids[i + 3];
            if (min > buf[i]) {
                min = buf[i];
            }
            if (max < buf[i]) {
                max = buf[i];
            }
        }

        // The filter has no input for the last three positions, so they repeat the last computed
        // value. That value already lies in [min, max], so the scaling below stays in range.
        buf[buf.length - 3] = buf[buf.length - 4];
        buf[buf.length - 2] = buf[buf.length - 3];
        buf[buf.length - 1] = buf[buf.length - 2];

        // A flat signal would divide by zero. Bumping max makes the divisor 1, and every sample
        // then maps to 177.
        if ((max - min) == 0) {
            max++;
        }
        for (int i = 0; i < ids.length; i++) {
            // Example: min 0, max 300 and value 150 give 177 - 9000/300 = 147.
            buf[i] = 177 - (buf[i] - min) * 60 / (max - min);
        }

        return buf;
    }

    /**
     * Uses the same byte pairing as decodeWave, but with a fixed scale instead of one taken from
     * the data: 0 maps to 177 and 275 to 117. For example, 100 gives 177 - 6000/275 = 177 - 21 =
     * 156 after integer division. Inputs above 275 land below 117. A caught
     * MeasurementTools.IOException gives null.
     */
    public static int[] decodeTrace(byte[] data, int nLen) {

        try {
            int[] ids = new int[nLen / 2];

            int[] buf = new int[ids.length];
            for (int i = 0; i < nLen; i += 2) {
                ids[i / 2] = UInt16.getIntValue(data[i + 1], data[i]);
            }


            for (int i = 0; i < ids.length; i++) {
                buf[i] = 177 - ids[i] * 60 / 275;
            }

            return buf;
        } catch (MeasurementTools.IOException e) {
            return null;
        }
    }

    /**
     * Splits the signal at its global minimum and maximum into three segments and scales each into
     * 117..177 with its own range. The stretch before the first extreme and the stretch after the
     * second can then fill the height independently of the central swing.
     */
    public static int[] scaleToPpw(byte[] data, int nLen) {

        int[] ids = new int[nLen / 2];

        for (int i = 0; i < nLen; i += 2) {
            ids[i / 2] = UInt16.getIntValue(data[i + 1], data[i]);
        }

        int[] buf = new int[ids.length];

        // Strict comparisons keep the first index at which each extreme occurs. A constant signal
        // leaves both peaks at 0 and takes the else branch.
        int min = ids[0];
        int max = ids[0];

        int maxPeak = 0;
        int minPeak = 0;

        for (int i = 0; i < ids.length; i++) {
            if (min > ids[i]) {
                min = ids[i];
                minPeak = i;
            }
            if (max < ids[i]) {
                max = ids[i];
                maxPeak = i;
            }
        }

        // bounds of the segment before the first peak and after the second peak
        int leftMin;
        int leftMax;
        int rightMin;
        int rightMax;

        // When the minimum comes first, the left segment runs up to the minimum and keeps min as
        // its floor while its own ceiling is searched. The right segment starts at the maximum and
        // keeps max as its ceiling while its own floor is searched.
        if (minPeak < maxPeak) {
            leftMax = ids[0];
            for (int i = 0; i < minPeak; i++) {
                if (ids[i] > leftMax) {
                    leftMax = ids[i];
                }
            }
            // If the left segment rises less than a third of the full range above min, it falls
            // back to the full range instead of being stretched. Example: min 100, max 400 and
            // leftMax 180 give 80 * 3 = 240 < 300, so leftMax becomes 400.
            if ((leftMax - min) * 3 < max - min) {
                leftMax = max;
            }

            rightMin = ids[maxPeak];
            for (int i = maxPeak; i < ids.length; i++) {
                if (ids[i] < rightMin) {
                    rightMin = ids[i];
                }
            }
            // The same one-third rule applies to the drop after the maximum.
            if ((max - rightMin) * 3 < max - min) {
                rightMin = min;
            }

            if (max == rightMin) {
                Loglog.d(TAG, "ppw minppwIndex < maxppwIndex extr3= " + max + "  extr2=  " + rightMin);
            }

            leftMin = min;
            rightMax = max;
        } else {
            leftMin = ids[0];
            for (int i = 0; i < maxPeak; i++) {
                if (ids[i] < leftMin) {
                    leftMin = ids[i];
                }
            }
            if ((max - leftMin) * 3 < max - min) {
                leftMin = min;
            }

            rightMax = ids[minPeak];
            for (int i = minPeak; i < ids.length; i++) {
                if (ids[i] > rightMax) {
                    rightMax = ids[i];
                }
            }
            if ((rightMax - min) * 3 < max - min) {
                rightMax = max;
            }

            // The outer bounds reuse the global extremes, so each side segment shares one edge
            // with the middle range.
            rightMin = min;
            leftMax = max;

            // order the peaks so that minPeak is the earlier index
            int peak = maxPeak;
            maxPeak = minPeak;
            minPeak = peak;
        }


        // Zero-width ranges become 1, so flat segments map to 177 instead of dividing by zero.
        int gap1 = (leftMax - leftMin) == 0 ? 1 : (leftMax - leftMin);
        int gap2 = (max - min) == 0 ? 1 : (max - min);
        int gap3 = (rightMax - rightMin) == 0 ? 1 : (rightMax - rightMin);

        // n carries on through the three loops: indices before the earlier extreme, then from it
        // through the later extreme inclusive, then the rest. Example: extremes at 10 and 40 give
        // segments 0..9, 10..40 and 41 to the end.
        int n = 0;
        for (; n < minPeak; n++) {
            buf[n] = 177 - (ids[n] - leftMin) * 60 / gap1;
        }

        for (; n <= maxPeak; n++) {
            buf[n] = 177 - (ids[n] - min) * 60 / gap2;
        }

        for (; n < ids.length; n++) {
            buf[n] = 177 - (ids[n] - rightMin) * 60 / gap3;
        }


        return buf;
    }

    /**
     * Rebuilds a fixed-point reading as a float: integer division gives the whole part, and the
     * remainder over dividend gives the fraction. Example: (123, 10, 1) gives 12 + 3/10 = 12.3,
     * and (4512, 100, 2) gives 45.12. A zero decimal returns only the whole part, a zero input
     * returns 0 before any division, and dividend 1 returns the input unchanged.
     */
    private static float mixedRatio(int integer, int dividend, int decimal) {
        if (integer == 0) return 0;
        if (decimal == 0)
            return integer / dividend;
        else
            return integer / dividend + (integer % dividend) / (float) dividend;
    }

    /**
     * Decodes one 12-byte segment into {scaled value, flag}, where the flag is the third 16-bit
     * field. The field index is head / 12, so head must be the segment's start, and the switch
     * picks the divisor for that field. Example: head 96 is field 8, so 4512 becomes 45.12.
     */
    static float[] decodeFloatSegment(byte[] buffer, int head, int tail) {
        byte[] values = Arrays.copyOfRange(buffer, head, tail);
        int[] ids = decodeFrame(values);
        int intValue = 0;
        // When the flag is 1 the value is dropped: the cases that use intValue then yield 0, while
        // the cases that read ids[0] directly keep the raw reading.
        if (ids[2] != 1) {
            intValue = ids[0];
        }

        switch (head / 12) {
            case 4:// cbg
                return new float[]{mixedRatio(ids[0], 10, 1), ids[2]};
            case 5:// hgb
                return new float[]{mixedRatio(intValue, 10, 1), ids[2]};
            case 8:// hct
                return new float[]{mixedRatio(intValue, 100, 2), ids[2]};
            case 10:// co
                return new float[]{mixedRatio(intValue, 10, 1), ids[2]};
            case 12:// ph
                return new float[]{mixedRatio(intValue, 100, 2), ids[2]};
            case 14:// rbc
                return new float[]{mixedRatio(intValue, 100, 2), ids[2]};
            case 15:// sv
                return new float[]{mixedRatio(intValue, 10, 1), ids[2]};
            case 16:// hba1c
                return new float[]{mixedRatio(intValue, 10, 1), ids[2]};
            case 17:// o2
                return new float[]{mixedRatio(intValue, 10, 1), ids[2]};
            case 18:// wbc
                return new float[]{mixedRatio(ids[0], 100, 1), ids[2]};
            case 20:// k
                return new float[]{mixedRatio(ids[0], 1, 1), ids[2]};
            case 22:// ca
                return new float[]{mixedRatio(ids[0], 1, 1), ids[2]};
            case 24:// bili
                return new float[]{mixedRatio(ids[0], 1, 1), ids[2]};
            case 25:// alb
                return new float[]{mixedRatio(ids[0], 1, 1), ids[2]};
            case 28:// bicarbonate
                return new float[]{mixedRatio(ids[0], 10, 1), ids[2]};
            // Fields without their own case are scaled by 10.
            default:
                return new float[]{mixedRatio(intValue, 10, 1), ids[2]};
        }

    }

    /**
     * Returns {value, flag} for an integer field, with the value forced to 0 when the flag is 1.
     */
    static int[] decodeIntSegment(byte[] buffer, int head, int tail) {
        byte[] values = Arrays.copyOfRange(buffer, head, tail);
        int[] ids = decodeFrame(values);

        return ids[2] == 1 ? new int[]{0, ids[2]} : new int[]{ids[0], ids[2]};
    }

    /**
     * Splits a 12-byte segment into six 16-bit fields, each built from a byte pair with the
     * odd-offset byte passed first to UInt16.getIntValue. Callers in this class read only ids[0]
     * as the reading and ids[2] as the flag. The buffer needs at least 12 bytes.
     */
    private static int[] decodeFrame(byte[] buffer) {

        int indexData = UInt16.getIntValue(buffer[1], buffer[0]);
        int subLen = UInt16.getIntValue(buffer[3], buffer[2]);
        int dataUnit = UInt16.getIntValue(buffer[5], buffer[4]);
        int checkPoint = UInt16.getIntValue(buffer[7], buffer[6]);
        int integer = UInt16.getIntValue(buffer[9], buffer[8]);
        int resvered = UInt16.getIntValue(buffer[11], buffer[10]);

        int[] ids = new int[6];
        ids[0] = indexData;
        ids[1] = subLen;
        ids[2] = dataUnit;
        ids[3] = checkPoint;
        ids[4] = integer;
        ids[5] = resvered;

        return ids;
    }

    /**
     * Log tag shared by refreshChart and scaleToPpw.
     */
    private static String TAG = "MeasurementManager";

    /**
     * Redraws a sweep display 300 samples wide from the first ps = pointerIndex + 2 entries of
     * temYVals, using datasets 0 and 1 of a chart built by setupChart. Both datasets are emptied
     * first. Until 300 points exist, everything goes into dataset 0. After that, the newest
     * partial sweep goes into one dataset and the rest of the previous sweep into the other. It
     * returns false without touching the chart when pointerIndex exceeds size - 2, because the
     * last index read is ps - 1.
     */
    public static boolean refreshChart(LineChart chart, ArrayList<Entry> temYVals, int pointerIndex, boolean pause) {
        int lengthWave1ECG = 300;
        if (pointerIndex > temYVals.size() - 2) {
            Loglog.e(TAG, "refresh chart pointerIndex > (temYVals.size())-2");
            return false;
        }

        LineData data = chart.getLineData();
        LineDataSet dataSet0 = data.getDataSetByIndex(0);
        dataSet0.getYVals().clear();
        data = chart.getLineData();
        LineDataSet dataSet00 = data.getDataSetByIndex(1);
        dataSet00.getYVals().clear();

        int ps = pointerIndex + 2;
        if (ps > 0) {
            if (ps < lengthWave1ECG) {
                for (int i = 0; i < ps; i++) {
                    dataSet0 = chart.getLineData().getDataSetByIndex(0);
                    dataSet0.addEntry(temYVals.get(i));
                }
            } else {
                // Example: ps 650 gives block 2, count 50 and id 0. Dataset 0 gets entries
                // 600..649 and dataset 1 gets 380..599 from the previous sweep.
                int count = ps % lengthWave1ECG;
                if (count != 0) {
                    int block = ps / lengthWave1ECG;
                    // The dataset holding the current sweep alternates with block parity, so the
                    // two line styles take turns from one sweep to the next.
                    int id = block % 2 == 0 ? 0 : 1;
                    for (int i = block * lengthWave1ECG; i < count + ps / lengthWave1ECG * lengthWave1ECG; i++) {
                        dataSet0 = chart.getLineData().getDataSetByIndex(id);
                        dataSet0.addEntry(temYVals.get(i));
                    }
                    int start = (block - 1) * lengthWave1ECG;

                    // the older trace resumes 30 samples past the newest point
                    for (int i = start + ps % lengthWave1ECG + 30; i <= block * lengthWave1ECG - 1; i++) {
                        dataSet00 = chart.getLineData().getDataSetByIndex(Math.abs(id - 1));
                        dataSet00.addEntry(temYVals.get(i));
                    }
                    return true;
                } else {
                    int block = ps / lengthWave1ECG;
                    int id = block % 2 == 0 ? 1 : 0;
                    for (int i = ps - lengthWave1ECG; i < ps; i++) {
                        dataSet0 = chart.getLineData().getDataSetByIndex(id);
                        dataSet0.addEntry(temYVals.get(i));
                    }
                    dataSet00 = chart.getLineData().getDataSetByIndex(Math.abs(id - 1));
                    dataSet00.getYVals().clear();
                }
            }
        }

        return true;
    }

    /**
     * Turns off all touch, drag, zoom and highlight, hides the legend, both axes and the
     * description, and installs two empty line datasets styled with color1 and color2. Both lines
     * are width1 wide, with no circles or value labels.
     */
    public static void setupChart(Context context, LineChart chart, int color1, int color2, float width1) {
        chart.setDrawGridBackground(false);

        chart.getLegend().setEnabled(false);   // Hide the legend
        chart.setHighlightEnabled(false);// Prohibit highlight
        chart.setTouchEnabled(false); // Prohibit touch
        chart.setDragEnabled(false); // Prohibit drag
        chart.setScaleEnabled(false); // Prohibit scaling
        chart.setScaleXEnabled(false); // Prohibit scaling the width
        chart.setScaleYEnabled(false); // Prohibit scaling the height
        chart.setPinchZoom(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        // The y range is not pinned to zero, so values around 117..177 can use the full height.
        leftAxis.setStartAtZero(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        chart.setDescription("");

        // 300 x labels, "0" to "299", match the sweep width used by refreshChart.
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            xVals.add((i) + "");
        }

        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<Entry> yVals1 = new ArrayList<>();


        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.disableDashedLine();
        set1.setColor(color1);
        set1.setLineWidth(width1);
        set1.setDrawCircles(false);
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);

        LineDataSet set2 = new LineDataSet(yVals1, "");
        set2.disableDashedLine();
        set2.setColor(color2);
        set2.setLineWidth(width1);
        set2.setDrawCircles(false);
        set2.setDrawCircleHole(false);
        set2.setDrawValues(false);

        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        // The order matters: refreshChart and clearChart address these datasets by index 0 and 1.
        dataSets.add(set1); // add the datasets
        dataSets.add(set2); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);

        // set data
        chart.setData(data);
    }

    /**
     * Matches the four-argument overload line for line apart from the log message, so any change
     * to the sweep logic has to be made in both.
     */
    public static boolean refreshChart(LineChart chart, ArrayList<Entry> temYVals, int pointerIndex) {
        int lengthWave1ECG = 300;
        if (pointerIndex > temYVals.size() - 2) {
            Loglog.e(TAG, "refresh chart pointerIndex > (temYVals.size())");
            return false;
        }

        LineData data;
        LineDataSet dataSet0;
        LineDataSet dataSet00;
        data = chart.getLineData();
        dataSet0 = data.getDataSetByIndex(0);
        dataSet0.getYVals().clear();
        data = chart.getLineData();
        dataSet00 = data.getDataSetByIndex(1);
        dataSet00.getYVals().clear();

        int ps = pointerIndex + 2;
        if (ps > 0) {
            if (ps < lengthWave1ECG) {
                for (int i = 0; i < ps; i++) {
                    dataSet0 = chart.getLineData().getDataSetByIndex(0);
                    dataSet0.addEntry(temYVals.get(i));
                }
            } else {
                int count = ps % lengthWave1ECG;
                if (count != 0) {
                    int block = ps / lengthWave1ECG;
                    int id = block % 2 == 0 ? 0 : 1;
                    for (int i = block * lengthWave1ECG; i < count + ps / lengthWave1ECG * lengthWave1ECG; i++) {
                        dataSet0 = chart.getLineData().getDataSetByIndex(id);
                        dataSet0.addEntry(temYVals.get(i));
                    }
                    int start = (block - 1) * lengthWave1ECG;

                    // the older trace resumes 30 samples past the newest point
                    for (int i = start + ps % lengthWave1ECG + 30; i <= block * lengthWave1ECG - 1; i++) {
                        dataSet00 = chart.getLineData().getDataSetByIndex(Math.abs(id - 1));
                        dataSet00.addEntry(temYVals.get(i));
                    }
                    return true;
                } else {
                    int block = ps / lengthWave1ECG;
                    int id = block % 2 == 0 ? 1 : 0;
                    for (int i = ps - lengthWave1ECG; i < ps; i++) {
                        dataSet0 = chart.getLineData().getDataSetByIndex(id);
                        dataSet0.addEntry(temYVals.get(i));
                    }
                    dataSet00 = chart.getLineData().getDataSetByIndex(Math.abs(id - 1));
                    dataSet00.getYVals().clear();
                }
            }
        }

        return true;
    }

    /**
     * Builds a map of named readings from consecutive 12-byte segments, with field n at bytes
     * 12n..12n+11, up to field 29 at 348..359. Integer fields are boxed as Integer and scaled
     * fields as Float. A buffer of length 0 or 1 gives null.
     */
    static HashMap<String, Object> parseVitals(byte[] buffer) {
        if (buffer.length <= 1) {
            return null;
        }
        HashMap<String, Object> vitalsData = new HashMap<>();
        // Arrays.copyOfRange zero-pads a segment that runs past the end of a short buffer, but
        // throws once head exceeds its length, so the buffer needs at least 348 bytes to get
        // through.
        vitalsData.put("heartRate", MeasurementDecoder.decodeIntSegment(buffer, 0, 12)[0]);    //0 -- heart rate
        vitalsData.put("spo2", MeasurementDecoder.decodeIntSegment(buffer, 12, 24)[0]);    //1 -- spo2

        vitalsData.put("pco2", MeasurementDecoder.decodeIntSegment(buffer, 84, 96)[0]);        //7 -- pco2
        vitalsData.put("sis", MeasurementDecoder.decodeIntSegment(buffer, 24, 36)[0]);         //2 -- sis
        vitalsData.put("dia", MeasurementDecoder.decodeIntSegment(buffer, 36, 48)[0]);         //3 -- dia
        // cbg alone goes through getFloatResult, which reports 0 when the flag is 1. The other
        // fields take element 0 of the segment result directly.
        vitalsData.put("cbg", MeasurementDecoder.getFloatResult(buffer, 4));       //4 -- cbg
        vitalsData.put("hgb", MeasurementDecoder.decodeFloatSegment(buffer, 60, 72)[0]);       //5 -- hgb
        vitalsData.put("po2", MeasurementDecoder.decodeIntSegment(buffer, 72, 84)[0]);         //6 -- po2
        vitalsData.put("hct", MeasurementDecoder.decodeFloatSegment(buffer, 96, 108)[0]);      //8 -- hct
        vitalsData.put("co", MeasurementDecoder.decodeFloatSegment(buffer, 120, 132)[0]);      //10 -- co
        vitalsData.put("map", MeasurementDecoder.decodeIntSegment(buffer, 132, 144)[0]);       //11 -- map
        vitalsData.put("ph", MeasurementDecoder.decodeFloatSegment(buffer, 144, 156)[0]);      //12 -- ph
        vitalsData.put("co2", MeasurementDecoder.decodeIntSegment(buffer, 156, 168)[0]);       //13 -- co2
        vitalsData.put("rbc", MeasurementDecoder.decodeFloatSegment(buffer, 168, 180)[0]);     //14 -- rbc
        vitalsData.put("bv", MeasurementDecoder.decodeIntSegment(buffer, 108, 120)[0]);        //9 -- bv
        vitalsData.put("sv", MeasurementDecoder.decodeFloatSegment(buffer, 180, 192)[0]);      //15 --sv
        vitalsData.put("hba1c", MeasurementDecoder.decodeFloatSegment(buffer, 192, 204)[0]);   //16 -- hba1c

        vitalsData.put("o2", MeasurementDecoder.decodeFloatSegment(buffer, 204, 216)[0]);      //17 -- o2
        vitalsData.put("wbc", MeasurementDecoder.decodeFloatSegment(buffer, 216, 228)[0]);     //18 -- wbc
        vitalsData.put("plt", MeasurementDecoder.decodeIntSegment(buffer, 228, 240)[0]);       //19 -- plt
        vitalsData.put("k", MeasurementDecoder.decodeFloatSegment(buffer, 240, 252)[0]);       //20 -- k
        vitalsData.put("na", MeasurementDecoder.decodeIntSegment(buffer, 252, 264)[0]);        //21 -- na
        vitalsData.put("ca", MeasurementDecoder.decodeFloatSegment(buffer, 264, 276)[0]);      //22 -- ca
        vitalsData.put("cl", MeasurementDecoder.decodeIntSegment(buffer, 276, 288)[0]);        //23 -- cl
        vitalsData.put("bili", MeasurementDecoder.decodeFloatSegment(buffer, 288, 300)[0]);    //24 -- bili
        vitalsData.put("alb", MeasurementDecoder.decodeFloatSegment(buffer, 300, 312)[0]);     //25 -- alb
        vitalsData.put("hpi", MeasurementDecoder.decodeIntSegment(buffer, 312, 324)[0]);       //26 -- hpi
        vitalsData.put("bloodvelocity", MeasurementDecoder.decodeIntSegment(buffer, 324, 336)[0]);//27 -- bloodvelocity
        vitalsData.put("bicarbonate", MeasurementDecoder.decodeFloatSegment(buffer, 336, 348)[0]);        //28 -- bicarbonate
        vitalsData.put("svo2", decodeIntSegment(buffer, 348, 360)[0]);        //29 -- svo2
        return vitalsData;
    }


    /**
     * Each frame is 954 bytes when fileVersion is 2, otherwise 694. It yields 64 samples from 128 bytes
     * starting at offset 310 (type 2) or 144. type 0 decodes with decodeWave, 1 with scaleToPpw,
     * anything else with decodeTrace. Example: 10 frames give 640 samples, as two 4-frame blocks
     * and two single frames.
     */
    static int[] decodeWaveform(byte[] values, int type, int fileVersion) {

        // Bytes left over that do not fill a whole frame are not counted.
        int count = 2 == fileVersion ? values.length / 954 : values.length / 694;
        int total = 0;
        // pixels collects four 128-byte payloads, so each block of four frames is scaled together
        // as 256 samples.
        byte[] pixels = new byte[512];
        int[] buf = new int[count * 64];

        // every four frames are joined into one 512-byte block before decoding
        for (int i = 0; i <= count / 4 * 4; i++) {
            byte[] data = (2 == fileVersion) ? Arrays.copyOfRange(values, i * 954, (i + 1) * 954) : Arrays.copyOfRange(values, i * 694, (i + 1) * 694);
            byte[] subsets = Arrays.copyOfRange(2 == type ? Arrays.copyOfRange(data, 310, 442) : Arrays.copyOfRange(data, 144, 310),
                    0,
                    128);
            // Frame i fills quarter i % 4 of pixels, and the block is decoded only when its fourth
            // quarter arrives. decodeWave and scaleToPpw therefore take min and max across the
            // whole block, not per frame.
            int offset = i % 4;
            if (offset == 3) {
                System.arraycopy(subsets, 0, pixels, offset * 128, 128);

                int[] samples = type == 0 ? decodeWave(pixels, pixels.length) :
                        (type == 1) ? scaleToPpw(pixels, pixels.length) : decodeTrace(pixels, pixels.length);

                // n starts at 256 * total, so n % 256 walks the samples from 0 to 255 into the
                // block's place in buf. Example: the second block, with total 1, fills
                // buf[256..511].
                for (int n = samples.length * total; n < samples.length * (total + 1); n++) {
                    buf[n] = samples[n % 256];
                }
                total++;

            } else {
                System.arraycopy(subsets, 0, pixels, offset * 128, 128);
            }
        }
        // Frames that do not complete a block are decoded one at a time, each scaled over its own
        // 64 samples.
        int mods = count % 4;
        if (0 != mods) {
            pixels = new byte[mods * 128];

            int j = mods;

            // the remaining frames are decoded one by one
            while (j > 0) {
                // Leftover frames are found by counting back from the end of values, and point
                // puts frame count - j at buf[(count - j) * 64]. Example: count 6 gives mods 2, so
                // j 2 fills buf[256..319] and j 1 fills buf[320..383].
                byte[] data = (2 == fileVersion) ? Arrays.copyOfRange(values, values.length - j * 954, values.length - (j - 1) * 954) : Arrays.copyOfRange(values, values.length - j * 694, values.length - (j - 1) * 694);
                byte[] subsets = Arrays.copyOfRange(2 == type ? Arrays.copyOfRange(data, 310, 442) : Arrays.copyOfRange(data, 144, 310), 0, 128);

                int[] samples = type == 0 ? decodeWave(subsets, subsets.length) :
                        (type == 1) ? scaleToPpw(subsets, subsets.length) : decodeTrace(subsets, subsets.length);

                int point = (count - j) * 64;
                for (int k = 0; k < samples.length; k++, point++) {
                    buf[point] = samples[k];
                }

                j--;
            }
        }
        return buf;
    }


    /**
     * Formats field index as display text. The fifteen indices listed below are exactly the ones
     * decodeFloatSegment switches on, and they go to formatFloatValue; all other indices go to
     * formatIntValue. A null or empty buffer gives "-.-", and a caught
     * MeasurementTools.IOException gives null.
     */
    public static String formatValue(byte[] buffer, int index) {
        try {
            if ((null == buffer) || (buffer.length == 0))
                return "-.-";
            boolean floatResult = (14 == index) |
                    (5 == index) |
                    (12 == index) |
                    (10 == index) |
                    (4 == index) |
                    (8 == index) |
                    (15 == index) |
                    (17 == index) |
                    (16 == index) |
                    (28 == index) |
                    (18 == index) |
                    (20 == index) |
                    (22 == index) |
                    (24 == index) |
                    (25 == index);
            return floatResult ? formatFloatValue(buffer, index) :
                    formatIntValue(buffer, index);
        } catch (MeasurementTools.IOException e) {
            return null;
        }
    }

    private static String formatIntValue(byte[] buffer, int index) {
        String text = "-.-";
        if ((null == buffer) || (buffer.length == 0)) {
            return text;
        }

        // Field index occupies bytes 12*index up to 12*(index+1).
        int[] result = decodeIntSegment(buffer, index * 12, (index + 1) * 12);//[value, flag]
        int value = result[0];
        int flag = result[1];

        // A zero reading is shown the same way as an invalid one.
        if ((value == 0) || (flag == 1)) {
            return text;
        }


        text = String.valueOf(value);
        return text;
    }

    private static String formatFloatValue(byte[] buffer, int index) {
        String text = "-.-";
        if ((null == buffer) || (buffer.length == 0)) {
            return text;
        }
        float[] result = decodeFloatSegment(buffer, index * 12, (index + 1) * 12);//[value, flag]
        float value = result[0];
        int flag = (int) result[1];


        // Fields with their own rules return here, before the generic zero check, so a pH or rbc
        // of 0 prints as 0.00.
        if (flag == 1) {
            return text;
        } else if (index == 12) {  // ph
            // Formatter uses the default locale, so the decimal separator follows the device
            // setting.
            return new Formatter().format("%.2f", result[0]).toString();
        } else if (index == 14) {  // rbc
            return new Formatter().format("%.2f", result[0]).toString();
        } else if (index == 16) {  // hba1c
            // Only 3..10 inclusive is shown; 0 also falls outside this range and prints as "-.-".
            if ((value < 3) || (value > 10)) {
                return text;
            } else {
                return String.valueOf(value);
            }
        }

        if (value == 0) {
            text = "-.-";
        } else if (index == 8) {     // hct
            // The cast drops the fraction: 45.12 prints as 45.
            text = String.valueOf(((int) value));
        } else {
            text = String.valueOf(value);
        }

        return text;
    }


    /**
     * Numeric counterpart of formatValue with the same split of indices. Integer fields are
     * widened to float, and a null or empty buffer gives -1.
     */
    public static float getFloatValue(byte[] buffer, int index) {
        if ((null == buffer) || (buffer.length == 0)) {
            return -1;
        }

        boolean floatResult = (14 == index) |
                (5 == index) |
                (12 == index) |
                (10 == index) |
                (4 == index) |
                (8 == index) |
                (15 == index) |
                (17 == index) |
                (16 == index) |
                (28 == index) |
                (18 == index) |
                (20 == index) |
                (22 == index) |
                (24 == index) |
                (25 == index);

        return floatResult ? getFloatResult(buffer, index) :
                getIntValue(buffer, index);
    }

    /**
     * Returns the raw reading of an integer field. It gives 0 when the flag is 1 or a
     * MeasurementTools.IOException is caught, and -1 for a null or empty buffer. Unlike
     * formatIntValue, a reading of 0 is returned as is.
     */
    static int getIntValue(byte[] buffer, int index) {

        try {
            if ((null == buffer) || (buffer.length == 0)) {
                return -1;
            }

            int[] result = decodeIntSegment(buffer, index * 12, (index + 1) * 12);//[value, flag]
            int value = result[0];
            int flag = result[1];

            if (flag == 1) {
                return 0;
            }

            return value;
        } catch (MeasurementTools.IOException e) {
            return 0;
        }
    }

    /**
     * Returns the scaled reading from decodeFloatSegment, with the same -1 and 0 results as
     * getIntValue. For fields whose case reads ids[0] directly, the flag check here is what turns
     * an invalid reading into 0.
     */
    static float getFloatResult(byte[] buffer, int index) {

        try {
            if ((null == buffer) || (buffer.length == 0)) {
                return -1;
            }
            float[] result = decodeFloatSegment(buffer, index * 12, (index + 1) * 12);//[value, flag]
            float value = result[0];
            float flag = result[1];

            if (flag == 1) {
                return 0;
            }

            return value;
        } catch (MeasurementTools.IOException e) {
            return 0;
        }
    }


    /**
     * Empties both datasets installed by setupChart, which must have run on this chart. Like
     * refreshChart, it makes no redraw call of its own.
     */
    public static void clearChart(LineChart chart) {
        LineDataSet dataSet0 = chart.getLineData().getDataSetByIndex(0);
        dataSet0.getYVals().clear();
        LineDataSet dataSet00 = chart.getLineData().getDataSetByIndex(1);
        dataSet00.getYVals().clear();
    }

}
