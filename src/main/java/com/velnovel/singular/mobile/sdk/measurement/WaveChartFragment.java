/*
 * Displays a waveform on an MPAndroidChart LineChart, either live from a measurement manager or as
 * a replay of recorded data, chosen by the view mode when the view is created. Live raw data
 * reaches the fragment through listener callbacks that are turned into WaveHandler messages.
 * setLineData assembles four 128-byte blocks into one 512-byte buffer, decodes it into entries,
 * and at 256 entries start() posts ChartRefreshTask, which redraws and reposts itself through
 * invalidate while measuring. In replay, all entries are loaded up front and each progress
 * callback either steps the chart forward or jumps to a new position. The callbacks, the handler
 * and the refresh task share dataCount, temPointVals and the flags, and the style and mode setters
 * take effect only if called before onCreateView.
 */
package com.velnovel.singular.mobile.sdk.measurement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.velnovel.singular.mobile.sdk.R;
import com.velnovel.singular.mobile.sdk.common.utils.FileUtils;
import com.velnovel.singular.mobile.sdk.device.DeviceStatus;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ChartDataUtils;
import unnamed.MeasurementDataManager;
import unnamed.MeasurementDecoder;
import unnamed.RecordReplayManager;

public class WaveChartFragment extends Fragment implements IMeasurementListener, IRecordReplayListener {

    private static final String TAG = "WaveChartFragment";

    /**
     * Message codes handled by WaveHandler: show or hide the progress layout, or read and plot new
     * raw data.
     */
    private static final int SHOW_PB = 1000;
    private static final int DISMISS_PB = 1001;
    private static final int ON_DATA_AVAILABLE = 1002;
    /**
     * Value plotted in place of any negative decoded sample.
     */
    private static final int BP_DEFAULT_VALUE = 175;

    private LineChart mWaveChart;
    private View mWaveChartView;
    private LinearLayout mProgressLay;

    private boolean isHistoryEnd=false;// reach all points
    private boolean mAdjust;// passed to the chart refresh

    private int mWaveLineColor;// the wave color
    private float mWaveLineWidth; // wave width
    private int mWaveType; //wave type
    /**
     * 10001, the default, means live measurement; 10002 and 10003 are the replay modes handled in
     * onCreateView and initialHistory.
     */
    private int mWaveMode; //wave view mode
    private int mFileVersion;// file format version

    private RecordReplayManager mRecordReplayManager; // wave history manager
    private MeasurementDataManager mMeasurementManager; // wave measurement manager

    /**
     * Collects four 128-byte blocks before decoding; mBufferIndex counts the blocks written so far
     * and runs from 0 to 3.
     */
    private byte[] mWaveByteBuffer = new byte[512];
    private ArrayList<Entry> temPointVals;// chart points

    private WaveHandler mHandler;
    private ChartRefreshTask mChartRefreshRunnable;

    private int mBufferIndex;
    /**
     * Current drawing position. It advances by 2 after each refresh that reports true, and is
     * reset to 0 by stop in live mode or by a replay restart.
     */
    private int dataCount;
    /**
     * Last replay position reached by a normal forward step, used to tell a step from a seek.
     */
    private int mCurrentProgress;
    private boolean isMeasuring;
    private boolean isReplay;


    public WaveChartFragment(){
        mWaveType =-1;
        mWaveLineColor = 0xFF44BBA6;
        mWaveLineWidth = 1.2f;
        mBufferIndex = 0;
        dataCount=0;
        mWaveMode = 10001;
        mCurrentProgress = 0;
        isMeasuring = false;
        isReplay = false;
        mAdjust = false;

        temPointVals = null;
        mFileVersion = 2;

        // Created here so that callbacks arriving before the view exists can still post messages;
        // a no-argument Handler uses the looper of the constructing thread.
        mHandler = new WaveHandler(this);
    }

    public void setWaveLineColor(int color){
        mWaveLineColor = color;
    }

    public void setWaveLineWidth(float width){
        mWaveLineWidth = width;
    }

    public void setWaveType(int type){
        mWaveType = type;
    }

    public void setWaveViewMode(int mode){ mWaveMode = mode; }

    public void setFileVersion(int version){
        mFileVersion = version;
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        // Needs onCreateView to have run, since mWaveChartView is only set there.
        if(onClickListener == null) return;
        mWaveChartView.setOnClickListener(onClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view and chart are kept across view recreations, so they are looked up only
        // once.
        if(mWaveChartView == null) {
            mWaveChartView = inflater.inflate(R.layout.fragment_wave_chart, container, false);
        }

        if(mWaveChart == null) {
            mWaveChart = mWaveChartView.findViewById(R.id.wave_chart_line);
        }

        mProgressLay = mWaveChartView.findViewById(R.id.wave_chart_progress_layout);
        // Must precede the mode branch: it fetches mMeasurementManager, which the live branch
        // uses, and creates temPointVals, which initialHistory fills.
        initializeLineChart();

        if( mWaveMode == 10002 || mWaveMode == 10003){
            isReplay = true;
        }else{
            isReplay = false;
        }

        if(isReplay) {
            // Replay shows no progress layout; the DISMISS_PB message also clears isMeasuring, so
            // the refresh task does not repost itself.
            dismissMeasurementStatusProgress();

            mRecordReplayManager = RecordReplayManager.getInstance(getContext());
            mRecordReplayManager.addListener(this);
            initialHistory();
        }else{
            mMeasurementManager.addListener(this);
            // If a measurement is already running when the view appears, progress is shown at once
            // instead of waiting for a device status callback.
            isMeasuring = mMeasurementManager.isMeasuring();

            if(isMeasuring){
                showMeasurementStatusProgress();
            }
        }

        return mWaveChartView;
    }

    private void initialHistory(){

        mWaveChart.setNoDataText("");
        byte[] data = null;
        // 10002 replays the manager's raw data. 10003 reads the file named by the
        // "historyFilePath" argument. If that read fails, no entries are added.
        if(mWaveMode == 10002){
            data = mRecordReplayManager.getRawData();

        }else{
            String path = getArguments().getString("historyFilePath");
            try {
                data = FileUtils.getContent(path);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        // Appends entries decoded for the current wave type and file version to the list just
        // created by initializeLineChart.
        ChartDataUtils.addEntriesFromBytes( data,temPointVals, mWaveType,mFileVersion);
    }

    private void initializeLineChart(){

        mMeasurementManager = MeasurementDataManager.getInstance(getContext());
        mChartRefreshRunnable = new ChartRefreshTask();
        MeasurementDecoder.setupChart(getContext(),mWaveChart, mWaveLineColor, mWaveLineColor, mWaveLineWidth);
        temPointVals = new ArrayList<>();
        mWaveChart.setNoDataText("");
        ChartDataUtils.setupChartAxis(mWaveChart, mWaveType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWaveByteBuffer = null;
        if(mMeasurementManager != null){
            mMeasurementManager.removeListener(this);
        }

        if(mRecordReplayManager != null){
            mRecordReplayManager.removeListener(this);
        }

        // Listeners are removed and queued messages and refresh tasks dropped before clear() nulls
        // the managers and point list, so nothing pending runs against released state.
        mHandler.removeCallbacksAndMessages(null);

        // clear cache
        WaveChartFragment.this.clear();
    }

    @Override
    public void onDataAvailable(int progress) {
        // Only the progress is forwarded; the handler reads the manager's raw data itself when the
        // message runs, on the handler's thread.
        Message message = mHandler.obtainMessage();
        message.what = ON_DATA_AVAILABLE;
        message.arg1 = progress;
        mHandler.sendMessage(message);
    }

    @Override
    public void onConnectionStatusChanged(int statue) {
        if(statue == 1002){
            // Status 1002 discards any partly filled block buffer, stops a running wave and hides
            // progress.
            mBufferIndex = 0;
            if(isMeasuring){
                isMeasuring = false;
                WaveChartFragment.this.stop();
            }
            mHandler.sendEmptyMessage(DISMISS_PB);
        }
    }

    @Override
    public void onDeviceStatusChanged(DeviceStatus status) {

        // Status 1 stops the wave, status 2 marks measuring and shows progress, and other values
        // are ignored.
        switch (status.getMedialStatus()){
            case 1:{
                isMeasuring = false;
                WaveChartFragment.this.stop();
                break;
            }
            case 2:{
                isMeasuring = true;
                mHandler.sendEmptyMessage(SHOW_PB);
                break;
            }
        }
    }

    @Override
    public void onMeasurementFinished() {
        mHandler.sendEmptyMessage(DISMISS_PB);
    }

    @Override
    public void onUploadFinished(int resultCode, String reportPath) {

    }

    @Override
    public void onMeasurementInterrupted(int resultCode) {
        isMeasuring = false;
        WaveChartFragment.this.stop();
        mHandler.sendEmptyMessage(DISMISS_PB);
    }

    @Override
    public void onParamProgressChanged(int progress) {

    }

    @Override
    public void onWaveProgressChanged(int progress) {

        // Replay positions are offset by 2 from the progress value, and out-of-range results fall
        // back to 0. With total 100 and mCurrentProgress 0: progress 4 gives dataCount 2, equal to
        // 0 + 2, so start() steps forward; progress 30 gives 28, a jump handled by adjustPlay;
        // progress 100 gives 98 and marks the end.
        dataCount = progress - 2;
        if (dataCount < 0 || dataCount > mRecordReplayManager.getTotal()) {
            dataCount = 0;
        }

        if (dataCount + 2 == mRecordReplayManager.getTotal()) {
            isHistoryEnd = true;
        } else if (dataCount == (mCurrentProgress + 2)) {
            WaveChartFragment.this.start();
            mCurrentProgress = dataCount;
        } else {
            adjustPlay();
        }

    }

    @Override
    public void onRecordReplayStart() {

    }


    /***
     * Wave start to update
     */
    private void start() {

        // After a replay has reached its end, the next start clears the chart and rewinds to 0, so
        // playback restarts from the beginning.
        if (isReplay) {
            mAdjust = false;
            if (isHistoryEnd) {
                MeasurementDecoder.clearChart(mWaveChart);
                mWaveChart.notifyDataSetChanged();
                mWaveChart.postInvalidate();
                dataCount = 0;
                isHistoryEnd = false;
            }
        }

        if (isReplay) {
            // Replay posts a single refresh after 34 ms; the next step comes from the next
            // progress callback.
            mHandler.postDelayed(mChartRefreshRunnable, 34L);
        } else {

            // the more points are pending, the shorter the refresh delay
            int count = temPointVals.size() - dataCount;
            // With 50 pending points this gives 34 - 1*0 = 34, so a 204 ms delay; 250 gives 34 -
            // 2*2 = 30, so 180 ms; 1000 gives 34 - 6*10 = -26, which Handler treats as no delay.
            int delayTime = 34 - (count / 200 + 1) * (count / 100);

            mHandler.postDelayed(mChartRefreshRunnable, delayTime * 6);
        }
    }

    /***
     * Handle history wave after drag the progress
     */
    private void adjustPlay() {
        if (isReplay) {
            // Cancels any queued step so it cannot draw at the old position after the jump.
            mHandler.removeCallbacks(mChartRefreshRunnable);

            MeasurementDecoder.refreshChart(mWaveChart, temPointVals, dataCount);

            mWaveChart.notifyDataSetChanged();

            mWaveChart.postInvalidate();
            // Landing within the last two entries counts as the end, so the next start rewinds.
            isHistoryEnd = dataCount >= temPointVals.size() - 2;
        }
    }

    /**
     * Wave stop to show
     */
    private void stop() {
        mHandler.sendEmptyMessage(DISMISS_PB);
        // Live mode discards all points, while replay keeps them and only flags the end, so a
        // later start rewinds instead of reloading.
        if(!isReplay){
            temPointVals.clear();
            MeasurementDecoder.clearChart(mWaveChart);
            mWaveChart.notifyDataSetChanged();

            dataCount = 0;

        }else{
            isHistoryEnd = true;
        }


        // Drops any partly assembled 512-byte buffer so the next block is written at offset 0.
        mBufferIndex = 0;

        try {
            WaveChartFragment.this.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        mWaveChart.postInvalidate();
        // Cancels the next scheduled refresh, which ends the refresh loop.
        mHandler.removeCallbacks(mChartRefreshRunnable);
    }


    @Override
    public void onRecordReplayPause() {

    }

    @Override
    public void onRecordReplayStop() {
        // Resets the step reference so that the next replay's forward steps are measured from 0
        // again.
        mCurrentProgress = 0;
    }

    /***
     * Wave chart real time to update
     */
    private void invalidate(boolean status) {
        // Called by ChartRefreshTask after each refresh. It redraws, advances only if refreshChart
        // returned true, and reposts through start() while measuring, which makes the live refresh
        // a loop.
        mWaveChart.notifyDataSetChanged();
        WaveChartFragment.this.mWaveChart.invalidate();
        if (status) {
            dataCount = dataCount + 2;
        }
        if (isMeasuring) {
            start();
        }
    }

    /***
     * Handle the wave bytes
     * @param contents bytes
     */
    private synchronized void setLineData(byte[] contents) {
        // Stays empty until the fourth block arrives, and also for wave types other than 1001 to
        // 1003, so such calls add no entries.
        int[] vals = new int[0];
        switch (mWaveType) {
            // Each call fills slot mBufferIndex with a 128-byte block; on the fourth call all 512
            // bytes are decoded and the index wraps to 0. Types 1001 and 1003 take the lower block
            // and 1002 the upper.
            case 1001:
                System.arraycopy(ChartDataUtils.extractLowerBlock(contents), 0, mWaveByteBuffer, mBufferIndex * 128, 128);
                mBufferIndex++;
                if (mBufferIndex == 4) {
                    vals = MeasurementDecoder.decodeWave(mWaveByteBuffer,mWaveByteBuffer.length);
                    mBufferIndex = 0;
                }
                break;
            case 1002:
                System.arraycopy(ChartDataUtils.extractUpperBlock(contents), 0, mWaveByteBuffer, mBufferIndex * 128, 128);
                mBufferIndex++;
                if (mBufferIndex == 4) {
                    vals = MeasurementDecoder.decodeTrace(mWaveByteBuffer, mWaveByteBuffer.length);
                    mBufferIndex = 0;
                }
                break;
            case 1003:
                System.arraycopy(ChartDataUtils.extractLowerBlock(contents), 0, mWaveByteBuffer, mBufferIndex * 128, 128);
                mBufferIndex++;
                if (mBufferIndex == 4) {
                    vals = MeasurementDecoder.scaleToPpw(mWaveByteBuffer, mWaveByteBuffer.length);
                    mBufferIndex = 0;
                }
                break;
        }

        for (int val : vals) {
            if (val < 0) {
                // Each entry pairs the sample with the list size modulo 300, so that second value
                // cycles through 0 to 299.
                temPointVals.add(new Entry(BP_DEFAULT_VALUE, temPointVals.size() % 300));
            } else {
                temPointVals.add(new Entry(val, temPointVals.size() % 300));
            }

        }

        // Fires when the list holds exactly 256 entries: it shows progress and starts the refresh
        // loop, which then sustains itself through invalidate.
        if (temPointVals.size() == 256) {
            if (mProgressLay.getVisibility() != View.VISIBLE) {
                mHandler.sendEmptyMessage(SHOW_PB);
            }
            WaveChartFragment.this.start();
        }
    }

    /***
     * Runnable
     */
    class ChartRefreshTask implements Runnable {

        private ChartRefreshTask() {}

        /**
         * Draws from temPointVals at dataCount using mAdjust and passes the result to invalidate,
         * which decides whether to advance and reschedule.
         */
        @Override
        synchronized public void run() {
            boolean status = MeasurementDecoder.refreshChart(mWaveChart,temPointVals,dataCount,mAdjust);
            invalidate( status);
        }
    }

    private void showMeasurementStatusProgress(){
        mHandler.sendEmptyMessage(SHOW_PB);
    }

    private void  dismissMeasurementStatusProgress(){
        mHandler.sendEmptyMessage(DISMISS_PB);
    }

    /***
     * Release resources
     */
    private void clear(){
        if(mWaveChartView != null){
            mWaveChartView.destroyDrawingCache();
        }
        mWaveChartView = null;

        if(temPointVals != null){
            temPointVals.clear();
        }
        if(mWaveChart != null){
            MeasurementDecoder.clearChart(mWaveChart);
        }

        // Because these references are nulled here, clear must stay last in onDestroy, after the
        // listeners and queued messages are removed.
        mMeasurementManager = null;
        mRecordReplayManager = null;
        temPointVals = null;

        // Empties the chart's data sets and cancels its pending jobs before the view is released.
        if(mWaveChart != null){
            mWaveChart.getLineData().clearValues();
            mWaveChart.getLineData().getDataSets().clear();
            mWaveChart.clearValues();
            mWaveChart.clear();
            mWaveChart.destroyDrawingCache();
            mWaveChart.clearAllJobs();
            mWaveChart.removeAllViews();
            mWaveChart.removeAllViewsInLayout();
        }


    }

    /***
     * Handler avoid memory leak for message transfer
     */
    static class WaveHandler extends Handler {

        /**
         * A weak reference keeps queued messages from holding a destroyed fragment alive; once it
         * is cleared, every message is ignored.
         */
        WeakReference<WaveChartFragment> fragmentRef;

        WaveHandler(WaveChartFragment fragment){
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            WaveChartFragment fragment = fragmentRef.get();
            if(fragment == null) return;
            switch (msg.what) {
                case SHOW_PB:{
                    if (fragment.mProgressLay != null && fragment.mProgressLay.getVisibility() != View.VISIBLE) {
                        fragment.mProgressLay.setVisibility(View.VISIBLE);
                    }
                    fragment.isMeasuring = true;
                    // Drops further queued copies so that a burst of SHOW_PB requests is handled
                    // once.
                    removeMessages(SHOW_PB);
                    break;
                }
                case DISMISS_PB:{
                    if (fragment.mProgressLay != null && fragment.mProgressLay.getVisibility() != View.GONE) {
                        fragment.mProgressLay.setVisibility(View.GONE);
                    }
                    fragment.isMeasuring = false;
                    // Drops further queued copies so that a burst of DISMISS_PB requests is
                    // handled once.
                    removeMessages(DISMISS_PB);
                    break;

                }
                case ON_DATA_AVAILABLE:{
                    // Reads whatever raw data the manager holds now. Because queued duplicates are
                    // removed afterwards, several onDataAvailable calls in quick succession lead
                    // to one read.
                    fragment.setLineData(fragment.mMeasurementManager.getRawData());
                    // Arriving data implies a measurement, so progress is shown even if no status
                    // callback has set isMeasuring.
                    if (!fragment.isMeasuring) {
                        fragment.isMeasuring = true;
                        if (fragment.mProgressLay.getVisibility() != View.VISIBLE) {
                            fragment.mProgressLay.setVisibility(View.VISIBLE);
                        }
                    }
                    removeMessages(ON_DATA_AVAILABLE);
                    break;
                }
            }
        }
    }
}
