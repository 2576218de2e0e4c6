/*
 * Shows a scrolling line chart of one measured parameter, or of a pair, fed either live from
 * MeasurementDataManager (source 10001) or by replay from RecordReplayManager. setParamType must
 * come after any colour or width setters and before data arrives. It fixes the type, builds the
 * data sets, loads stored values and registers this view as a listener. Every point received
 * accumulates in primaryValues and secondaryValues, and replayPosition counts how many have been
 * put on the chart. The chart shows at most 50 points, shifting x indices left as new ones come,
 * and redraws are posted through ChartHandler until release unregisters the view and drops the
 * chart.
 */
package com.velnovel.singular.mobile.sdk.measurement;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.velnovel.singular.mobile.sdk.R;
import com.velnovel.singular.mobile.sdk.bean.ParameterByteBean;
import com.velnovel.singular.mobile.sdk.common.utils.Loglog;
import com.velnovel.singular.mobile.sdk.device.DeviceStatus;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ChartDataUtils;
import unnamed.MeasurementDataManager;
import unnamed.MeasurementDecoder;
import unnamed.RecordReplayManager;

public class ParamLineChartView extends LinearLayout implements View.OnClickListener, IMeasurementListener, IRecordReplayListener {
    /**
     * Message code for a redraw; several sends queued close together are collapsed into one redraw
     * by ChartHandler.
     */
    private static final int MSG_ID_NOTIFY_DATA_CHANGED = 1001;

    /**
     * Stays -1 until setParamType runs, and onDataAvailable ignores any negative type, so live
     * data is dropped before setup.
     */
    private int measureType = -1;
    private LinearLayout chartLayout;

    private LineChart chart;
    private LineData lineData;

    /**
     * Entry lists handed to primarySet and secondarySet when the data sets are built; the live
     * scrolling path copies them to rebuild the window.
     */
    private ArrayList<Entry> primaryEntries;
    private ArrayList<Entry> secondaryEntries;
    /**
     * Every point loaded or received, in arrival order; the chart only ever shows a window of
     * these selected by replayPosition.
     */
    private ArrayList<Entry> primaryValues;
    private ArrayList<Entry> secondaryValues;

    private ProgressBar progressBar;

    /**
     * 10001 selects the live measurement source; any other value selects record replay.
     */
    private int sourceId = 10001;

    private LineDataSet primarySet;
    private LineDataSet secondarySet;

    private int lineColor;
    private int secondLineColor;
    private float lineWidth;
    /**
     * Set once per setParamType from ChartDataUtils and passed to every scaling and axis call, so
     * stored, live and axis values share one scale.
     */
    private float scaleBase;
    private float scaleFactor;
    private float axisMin;
    private float axisMax;
    private MeasurementDataManager measurementManager;
    private RecordReplayManager recordReplayManager;
    /**
     * Index into primaryValues of the next value to show, which equals the number already shown.
     */
    private int replayPosition = 0;


    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs the
     * view.
     */
    private ChartHandler handler = new ChartHandler(this);

    /**
     * Holds the view only weakly, so a pending redraw message does not keep a detached view in
     * memory.
     */
    static class ChartHandler extends Handler {
        WeakReference<ParamLineChartView> viewRef;

        ChartHandler(ParamLineChartView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // The view may already have been collected when a queued message runs; the message is
            // then ignored.
            ParamLineChartView view = viewRef.get();
            if (null == view) {
                return;
            }
            if (msg.what == MSG_ID_NOTIFY_DATA_CHANGED) {
                view.chart.notifyDataSetChanged();
                view.chart.invalidate();

                // Drops any redraws queued meanwhile, since the one just done already shows the
                // latest data.
                removeMessages(MSG_ID_NOTIFY_DATA_CHANGED);
            }
        }
    }

    public ParamLineChartView(Context context) {
        super(context);
        initViews(context);
    }

    public ParamLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ParamLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void onClick(View v) {
        try {
            // Clicks on the chart area are only logged; they change no state.
            if (null != chartLayout && chartLayout.getId() == v.getId()) {
                Loglog.i("", "mChartLay onClick");
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Detaching unregisters listeners and clears the chart; any NullPointerException, as
            // when setParamType never ran, is swallowed.
            release();
        } catch (NullPointerException e) {
        }
    }


    /**
     * Sets default colours and width, inflates the layout into this view and hides the progress
     * bar until a live source shows it.
     */
    private void initViews(Context context) {
        int defaultLineColor = Color.BLACK;
        int defaultSecondLineColor = Color.BLUE;
        float defaultLineWidth = 1;

        lineColor = defaultLineColor;
        secondLineColor = defaultSecondLineColor;
        lineWidth = defaultLineWidth;

        View view = View.inflate(context, R.layout.param_line_chart, this);
        chartLayout = (LinearLayout) view.findViewById(R.id.param_detail_chart_lay);
        chartLayout.setOnClickListener(this);
        chart = (LineChart) findViewById(R.id.param_detail_line_chart);
        // An empty text keeps the chart blank instead of showing a placeholder while no data is
        // loaded.
        chart.setNoDataText("");
        progressBar = (ProgressBar) view.findViewById(R.id.param_detail_progress_bar);
        hideProgress(progressBar);
    }

    /**
     * Only stores the colours; they are read by setupChart and buildDataSets inside setParamType,
     * so calling this afterwards does not recolour existing lines.
     */
    public void setLineColor(int lineColor, int secondLineColor) {
        try {
            this.lineColor = lineColor;
            this.secondLineColor = secondLineColor;
        } catch (NullPointerException e) {
        }
    }

    /**
     * Like the colours, the width only takes effect at the next setParamType.
     */
    public void setLineWidth(float width) {
        try {
            lineWidth = width;
        } catch (NullPointerException e) {
        }
    }

    /**
     * Must run after initViews and before any listener callback, since it creates the lists, the
     * data sets and the scale that every later method uses.
     */
    public void setParamType(Context context, int dataType, int source) {
        Loglog.i("ParamLineChartView", "Type:" + dataType);
        // type 32 is charted like type 2
        this.measureType = (dataType == 32 ? 2 : dataType);

        this.scaleBase = ChartDataUtils.randomFactor();
        this.scaleFactor = ChartDataUtils.randomScaledValue(measureType, scaleBase);
        this.sourceId = source;
        measurementManager = MeasurementDataManager.getInstance(context);
        recordReplayManager = RecordReplayManager.getInstance(context);

        // Fresh lists discard points from a previous call; primaryEntries and secondaryEntries are
        // replaced again inside buildDataSets.
        primaryEntries = new ArrayList<>();
        secondaryEntries = new ArrayList<>();
        primaryValues = new ArrayList<>();
        secondaryValues = new ArrayList<>();

        MeasurementDecoder.setupChart(getContext(), chart, lineColor, secondLineColor, lineWidth);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);

        // Needs measureType already set, because isDualSeries decides whether a second data set is
        // built.
        buildDataSets();
        setAxisLimitLines(leftAxis);

        // Loads values the manager already holds, so the chart is not empty when opened
        // mid-measurement or for replay.
        refreshEntries();

        // A live source shows the progress bar; a replay starts at a position derived from the
        // replay total divided by 64 and rebuilds the window there.
        if (sourceId == 10001) {
            showProgress(progressBar);
        } else {
            replayPosition = recordReplayManager.getTotal() / 64;
            rebuildEntries();
            redrawChart();
        }
        // Registration comes last, so no callback can arrive before the lists and data sets exist.
        if (sourceId == 10001) {
            measurementManager.addListener(this);
        } else {
            recordReplayManager.addListener(this);
        }
    }

    /**
     * Fills primaryValues and secondaryValues from the stored beans of the current source; the
     * switch picks the decoder by type, and unlisted types load nothing.
     */
    private void refreshEntries() {
        try {
            ArrayList<ParameterByteBean> paramValues = (sourceId == 10001) ?
                    measurementManager.getParameterBeans() : recordReplayManager.getParamBeans();

            switch (measureType) {
                case 0:
                case 1:
                case 4:
                case 6:
                case 7:
                case 9:
                case 11:
                case 13:
                case 16:
                case 19:
                case 21:
                case 23:
                case 26:
                case 27:
                case 29:
                    ChartDataUtils.addParameterEntries(primaryValues, secondaryValues, paramValues, measureType, scaleBase, scaleFactor);
                    break;
                // Paired types load both parameter 2 and parameter 3, giving both series the same
                // source data.
                case 2:
                case 3:
                case 32:
                    ChartDataUtils.addParameterEntries(primaryValues, secondaryValues, paramValues, 2, scaleBase, scaleFactor);
                    ChartDataUtils.addParameterEntries(primaryValues, secondaryValues, paramValues, 3, scaleBase, scaleFactor);
                    break;
                // These types are decoded as single float values into primaryValues only.
                case 5:
                case 8:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                case 18:
                case 20:
                case 22:
                case 24:
                case 25:
                case 28:
                    ChartDataUtils.addFloatEntries(primaryValues, paramValues, measureType, scaleBase, scaleFactor);
                    break;
                default:
                    break;
            }

            // Only at position 0, for a first load, are the values copied onto the chart directly;
            // replayPosition ends equal to the number copied, so live appends continue after them.
            if (replayPosition == 0) {
                for (Entry v : primaryValues) {
                    primaryEntries.add(v);
                    replayPosition++;
                }
                if (isDualSeries()) {
                    for (Entry v : secondaryValues) {
                        secondaryEntries.add(v);
                    }
                }
                chart.notifyDataSetChanged();
                chart.invalidate();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Builds one data set, or two for paired types, with 50 x labels "0" to "49"; that count fixes
     * the window width that every append and rebuild relies on.
     */
    private void buildDataSets() {
        ArrayList<LineDataSet> dataSets = new ArrayList<>();

        ArrayList<String> xAxis = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            xAxis.add((i) + "");
        }
        primaryEntries = new ArrayList<>();
        primarySet = new LineDataSet(primaryEntries, "");
        primarySet.disableDashedLine();
        primarySet.setColor(lineColor);
        primarySet.setLineWidth(lineWidth);
        primarySet.setDrawCircles(false);
        primarySet.setDrawValues(false);
        dataSets.add(primarySet);

        // The second set exists only for paired types, and every method touching data set index 1
        // checks isDualSeries first.
        if (isDualSeries()) {
            secondaryEntries = new ArrayList<>();
            secondarySet = new LineDataSet(secondaryEntries, "");
            secondarySet.disableDashedLine();
            secondarySet.setColor(secondLineColor);
            secondarySet.setLineWidth(lineWidth);
            secondarySet.setDrawCircles(false);
            secondarySet.setDrawValues(false);
            dataSets.add(secondarySet);
        }
        lineData = new LineData(xAxis, dataSets);
        chart.setData(lineData);
    }

    /**
     * Paired types share the axis setup of type 2; types above 29 leave the axis untouched. The
     * resulting axis bounds are read back into axisMin and axisMax.
     */
    private void setAxisLimitLines(YAxis leftAxis) {
        try {
            switch (measureType) {
                case 2:
                case 3:
                case 32:
                    ChartDataUtils.configureYAxis(leftAxis, 2, scaleBase, scaleFactor);
                    break;
                case 0:
                case 1:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                    ChartDataUtils.configureYAxis(leftAxis, measureType, scaleBase, scaleFactor);
                    break;
                default:
                    break;
            }
            axisMin = leftAxis.getAxisMinValue();
            axisMax = leftAxis.getAxisMaxValue();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Both helpers change visibility only when it differs, avoiding needless layout passes.
     */
    private void showProgress(ProgressBar progressBar) {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress(ProgressBar progressBar) {
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * When receiving data from the device, this method is called
     */
    private void appendLatestEntry() {
        // Called after onDataAvailable adds a point; it does nothing until setParamType has built
        // the chart data.
        if (null == lineData || null == primaryEntries) {
            return;
        }

        // Only acts when a value not yet shown exists at replayPosition.
        if (primaryValues.size() > replayPosition) {

            // Under 50 shown points, the new value is simply appended with the x index it got from
            // size % 50.
            if (replayPosition < 50) {
                if (isDualSeries()) {
                    chart.getLineData().getDataSetByIndex(1).addEntry(secondaryValues.get(replayPosition));
                }

                chart.getLineData().getDataSetByIndex(0).addEntry(primaryValues.get(replayPosition));
            } else {
                // Scrolling: the point at x 0 is removed, the rest are re-added with x one lower,
                // and the new value goes in at position 49. For example points x 1 to 49 become 0
                // to 48 and the newest takes 49.
                lineData.removeEntry(0, 0);
                List<Entry> newValues = new ArrayList<>();
                newValues.addAll(primaryEntries);
                LineDataSet dataSet = chart.getLineData().getDataSetByIndex(0);
                dataSet.clear();
                for (int i = 0; i < newValues.size(); i++) {
                    dataSet = chart.getLineData().getDataSetByIndex(0);
                    dataSet.addEntry(new Entry(newValues.get(i).getVal(), newValues.get(i).getXIndex() - 1));
                }
                newValues.clear();

                List<Entry> primaryLineEntries = chart.getLineData().getDataSetByIndex(0).getYVals();
                primaryLineEntries.add(49,
                        new Entry(primaryValues.get(replayPosition).getVal(), 49));

                // The second series is shifted the same way, so both lines stay aligned.
                if (isDualSeries()) {
                    lineData.removeEntry(0, 1);
                    newValues = new ArrayList<>();
                    newValues.addAll(secondaryEntries);
                    dataSet = chart.getLineData().getDataSetByIndex(1);
                    dataSet.clear();

                    for (int i = 0; i < newValues.size(); i++) {
                        dataSet = chart.getLineData().getDataSetByIndex(1);
                        dataSet.addEntry(new Entry(newValues.get(i).getVal(), newValues.get(i).getXIndex() - 1));
                    }
                    newValues.clear();

                    List<Entry> secondaryLineEntries = chart.getLineData().getDataSetByIndex(1).getYVals();
                    secondaryLineEntries.add(49,
                            new Entry(secondaryValues.get(replayPosition).getVal(), 49));
                }
            }
            // The redraw goes through the handler rather than being done inline.
            replayPosition++;
            handler.sendEmptyMessage(MSG_ID_NOTIFY_DATA_CHANGED);
        }
    }

    /**
     * Unregisters from both managers, cancels pending redraws and clears all data; chart is set to
     * null, so the view cannot chart again without being recreated.
     */
    public void release() {
        Loglog.i("ViewDestroy", "ParamLineChartView");
        measurementManager.removeListener(this);
        recordReplayManager.removeListener(this);
        handler.removeMessages(MSG_ID_NOTIFY_DATA_CHANGED);

        replayPosition = 0;
        primaryValues.clear();
        primaryEntries.clear();
        if (null != primarySet) {
            primarySet.clear();
            primarySet = null;
        }
        if (null != secondarySet) {
            secondarySet.clear();
            secondarySet = null;
        }
        if (null != lineData) {
            lineData.clearValues();
            lineData = null;
        }
        primaryValues = null;
        primaryEntries = null;
        if (null != chart && null != chart.getLineData()) {
            if (null != chart.getLineData().getDataSets()) {
                chart.getLineData().getDataSets().clear();
            }
            chart.getLineData().clearValues();
        }
        if (null != chart) {
            chart.notifyDataSetChanged();
            chart = null;
        }
    }

    /**
     * Live callback: takes bytes 570 to 953 of the raw packet when at least 954 bytes are present,
     * otherwise an empty payload, decodes the value or pair and appends a scaled point.
     */
    @Override
    public void onDataAvailable(int progress) {
        try {
            byte[] data = measurementManager.getRawData();
            byte[] trailingPayload;

            int packetLength = 954;
            if (null != data && data.length >= packetLength) {
                trailingPayload = Arrays.copyOfRange(data, 570, packetLength);
            } else {
                trailingPayload = new byte[0];
            }

            // Types outside 0 to 29 are ignored; 32 was already mapped to 2 in setParamType.
            if (measureType < 0) {
                return;
            }
            if (measureType > 29) {
                return;
            }

            float primaryValue;
            float secondaryValue;

            if (isDualSeries()) {
                primaryValue = MeasurementDecoder.getFloatValue(trailingPayload, 2);
                secondaryValue = MeasurementDecoder.getFloatValue(trailingPayload, 3);

                // A zero in either value drops the whole sample, keeping both series the same
                // length.
                if (primaryValue == 0 || secondaryValue == 0) {
                    return;
                }

                // Negative readings are clamped to 0 before scaling.
                if (primaryValue < 0) {
                    primaryValue = 0;
                }
                if (secondaryValue < 0) {
                    secondaryValue = 0;
                }

                // The x index wraps at 50, e.g. the 51st point gets 0; once scrolling,
                // appendLatestEntry re-labels it 49.
                primaryValues.add(new Entry(ChartDataUtils.scaleValue(primaryValue, scaleBase, scaleFactor), primaryValues.size() % 50));
                secondaryValues.add(new Entry(ChartDataUtils.scaleValue(secondaryValue, scaleBase, scaleFactor), secondaryValues.size() % 50));
            } else {
                primaryValue = MeasurementDecoder.getFloatValue(trailingPayload, measureType);
                if (primaryValue == 0) {
                    return;
                }
                if (primaryValue < 0) {
                    primaryValue = 0;
                }
                primaryValues.add(new Entry(ChartDataUtils.scaleValue(primaryValue, scaleBase, scaleFactor), primaryValues.size() % 50));
            }
            appendLatestEntry();
        } catch (NullPointerException e) {
        }
    }

    /**
     * This callback and the next four are empty, so upload results, measurement end or
     * interruption, device status and wave progress leave the chart unchanged.
     */
    @Override
    public void onUploadFinished(int resultCode, String message) {

    }

    @Override
    public void onMeasurementFinished() {

    }

    @Override
    public void onMeasurementInterrupted(int reason) {

    }

    @Override
    public void onDeviceStatusChanged(DeviceStatus deviceStatus) {

    }

    @Override
    public void onWaveProgressChanged(int progress) {

    }

    /**
     * Replay progress: a step of exactly one advances by one point, any other value is treated as
     * a seek and rebuilds the window; either way a redraw is posted.
     */
    @Override
    public void onParamProgressChanged(int totalProgress) {
        try {
            if (totalProgress == replayPosition + 1) {
                advanceReplay();
            } else {
                // A jump stores the new position first because rebuildEntries reads
                // replayPosition.
                this.replayPosition = totalProgress;
                rebuildEntries();
            }
            handler.sendEmptyMessage(MSG_ID_NOTIFY_DATA_CHANGED);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Shows the value at replayPosition during replay, scrolling once 50 points are shown, then
     * advances the position.
     */
    private void advanceReplay() {
        // all three conditions are evaluated
        if (null == lineData | null == primaryEntries | primaryValues.size() <= replayPosition) {
            // With no data or no further value, every pending handler message is dropped and the
            // position resets to 0.
            handler.removeCallbacksAndMessages(null);
            replayPosition = 0;
            return;
        }

        // Same growth and scroll rule as appendLatestEntry, appending until 50 points are shown.
        if (replayPosition < 50) {
            if (isDualSeries()) {
                chart.getLineData().getDataSetByIndex(1).addEntry(secondaryValues.get(replayPosition));
            }

            chart.getLineData().getDataSetByIndex(0).addEntry(primaryValues.get(replayPosition));
        } else {
            lineData.removeEntry(0, 0);
            List<Entry> newValues = new ArrayList<>();
            // The primary window is copied from the data set's current values before it is cleared
            // and re-added with x one lower.
            newValues.addAll(chart.getLineData().getDataSetByIndex(0).getYVals());
            LineDataSet dataSet = chart.getLineData().getDataSetByIndex(0);
            dataSet.clear();
            for (int i = 0; i < newValues.size(); i++) {
                dataSet = chart.getLineData().getDataSetByIndex(0);
                dataSet.addEntry(new Entry(newValues.get(i).getVal(), newValues.get(i).getXIndex() - 1));
            }
            newValues.clear();
            List<Entry> yVals = chart.getLineData().getDataSetByIndex(0).getYVals();

            yVals.add(49, new Entry(primaryValues.get(replayPosition).getVal(),
                    49));

            if (isDualSeries()) {

                lineData.removeEntry(0, 1);
                newValues = new ArrayList<>();
                // The secondary window is rebuilt from secondaryEntries, then the new paired value
                // is inserted at 49.
                newValues.addAll(secondaryEntries);
                dataSet = chart.getLineData().getDataSetByIndex(1);
                dataSet.clear();

                for (int i = 0; i < newValues.size(); i++) {
                    dataSet = chart.getLineData().getDataSetByIndex(1);
                    dataSet.addEntry(new Entry(newValues.get(i).getVal(), newValues.get(i).getXIndex() - 1));
                }
                newValues.clear();
                yVals = chart.getLineData().getDataSetByIndex(1).getYVals();
                yVals.add(49, new Entry(secondaryValues.get(replayPosition).getVal(),
                        49));
            }
        }
        replayPosition++;
    }

    /**
     * Redraws the window ending at replayPosition; it needs replayPosition not to exceed the
     * number of stored values, or get throws IndexOutOfBoundsException, which is not caught.
     */
    private void rebuildEntries() {
        // With nothing stored there is nothing to show, so the position resets.
        if (primaryValues.size() == 0) {
            replayPosition = 0;
            return;
        }

        chart.getLineData().getDataSetByIndex(0).clear();
        if (isDualSeries()) {
            chart.getLineData().getDataSetByIndex(1).clear();
        }
        // Below 50 the first replayPosition values are added with their own x indices.
        if (replayPosition < 50) {
            for (int i = 0; i < replayPosition; i++) {
                if (isDualSeries()) {
                    chart.getLineData().getDataSetByIndex(1).addEntry(secondaryValues.get(i));
                }
                chart.getLineData().getDataSetByIndex(0).addEntry(primaryValues.get(i));
            }
        } else {
            // Otherwise the last 50 values are re-labelled 0 to 49; for replayPosition 120, values
            // 70 to 119 get x 0 to 49.
            int j = 0;
            for (int i = replayPosition - 50; i < replayPosition; i++, j++) {
                if (isDualSeries()) {
                    chart.getLineData().getDataSetByIndex(1).addEntry(new Entry(secondaryValues.get(i).getVal(), j));
                }
                chart.getLineData().getDataSetByIndex(0).addEntry(new Entry(primaryValues.get(i).getVal(), j));
            }
        }
    }

    /**
     * Uses postInvalidate, which can be called from any thread, unlike the invalidate used by the
     * handler.
     */
    private void redrawChart() {
        try {
            chart.notifyDataSetChanged();
            chart.postInvalidate();
        } catch (NullPointerException e) {
        }
    }


    /**
     * This callback and the next three are empty, so connection changes and replay start, pause
     * and stop do not change the chart.
     */
    @Override
    public void onConnectionStatusChanged(int status) {

    }

    @Override
    public void onRecordReplayStart() {

    }

    @Override
    public void onRecordReplayPause() {

    }

    @Override
    public void onRecordReplayStop() {

    }

    /**
     * Types 2 and 3 draw two lines; 32 is listed although setParamType already maps it to 2.
     */
    private boolean isDualSeries() {
        return measureType == 32 || measureType == 2 || measureType == 3;
    }
}
