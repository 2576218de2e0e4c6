/*
 * Gives callers one shared access point for measurement results, waveform data and device status.
 * Each request is passed on to a MeasurementDataManager and a RecordReplayManager, both obtained
 * once from the first Context given. Most data accessors catch NullPointerException and return 0
 * or null instead of throwing, so callers must treat those values as "not available".
 */
package com.velnovel.singular.mobile.sdk.measurement;

import android.content.Context;

import com.velnovel.singular.mobile.sdk.device.DeviceStatus;

import java.util.HashMap;

import unnamed.MeasurementDataManager;
import unnamed.RecordReplayManager;

/**
 * Provides access to measurement, data, and device status information.
 * Access
 * <item>measurement results per parameter,
 * <item>measurement curves (waveforms),
 * <item>device status
 */
public class VelnovelMeasurementManager {
    private static final String TAG = VelnovelMeasurementManager.class.getSimpleName();


    private static VelnovelMeasurementManager sInstance;

    private MeasurementDataManager mMeasurementDataManager;
    private RecordReplayManager mRecordReplayManager;

    private VelnovelMeasurementManager( Context context ) {
        this.mMeasurementDataManager = MeasurementDataManager.getInstance( context );
        this.mRecordReplayManager = RecordReplayManager.getInstance(context);

    }
    /**
     * Creates the instance on first use. Only the first call's Context reaches the managers; the
     * Context passed on any later call is ignored.
     */
    public static VelnovelMeasurementManager getInstance( Context context ) {
        if ( sInstance == null ) {
            sInstance = new VelnovelMeasurementManager( context );
        }
        return sInstance;
    }


    /**
     * Returns the medial status from the device status when both the manager and the status exist.
     * A NullPointerException during the lookup returns 0, and a missing manager or status returns
     * 3, so 0 and 3 can also come from these fallbacks.
     */
    public int getMeasurementStatus() {

        try {
            if (mMeasurementDataManager != null && mMeasurementDataManager.getDeviceStatus() != null) {
                return mMeasurementDataManager.getDeviceStatus().getMedialStatus();
            }
        }catch (NullPointerException e){return 0;}

        return 3;
    }
    public DeviceStatus getDeviceStatus() {

        try {
            return mMeasurementDataManager.getDeviceStatus();
        }catch (NullPointerException e){
            return null;
        }

    }
    /**
     * Number of measurement data entries
     */
    public int getDataCount() {

        try {
            // Gives 0 if the lookup hits a null reference, the same value as when there are no
            // entries.
            return mMeasurementDataManager.getDataCount();
        }catch (NullPointerException e){
            return 0;
        }
    }


    /**
     * Calculated (average) measurement data
     */
    @SuppressWarnings("unchecked")
    public HashMap<Integer, Object> getMeasurementParamData(int index) {

        try {
            // The index is passed to the data manager unchanged; null is returned if the lookup
            // hits a null reference.
            return mMeasurementDataManager.getMeasurementData(index);
        }catch (NullPointerException e){
            return null;
        }
    }

    /**
     * Access waveform data
     */
    public HashMap<Integer, int[]> getMeasurementWaveData(int index) {

        try {
            return mMeasurementDataManager.getWaveformData(index);
        }catch (NullPointerException e){
            return null;
        }

    }

    public void setMeasurementListener( IMeasurementListener listener ) {

        if (listener == null){return;}
        // Null listeners are ignored; any other listener is registered with the data manager.
        this.mMeasurementDataManager.addListener( listener );

    }
    public void unRegMeasurementListener( IMeasurementListener listener ) {

        if (listener == null){return;}
        this.mMeasurementDataManager.removeListener(listener);

    }

    /**
     * Follows the same null-ignoring pattern as the measurement listener methods, but uses the
     * record/replay manager.
     */
    private void setRecordReplayListener( IRecordReplayListener listener ) {

        if (listener == null){return;}
        this.mRecordReplayManager.addListener(listener);

    }
    private void unRegRecordReplayListener( IRecordReplayListener listener ) {

        if (listener == null){return;}
        this.mRecordReplayManager.removeListener(listener);

    }
    /**
     * Delete previous measurement data
     */
    public void clearMeasurement() {

        try {
            // Any NullPointerException is swallowed, so this call does nothing visible when the
            // reset cannot run.
            this.mMeasurementDataManager.reset();
        }catch (NullPointerException e){}

    }

    /**
     * Display scale factor for the given parameter key
     */
    public static float getShowRate( int key ) {
        // Keys 5, 10, 15, 16 and 17 give 10, keys 8, 12 and 14 give 100, and any other key gives
        // 1. For example, getShowRate(12) returns 100 and getShowRate(3) returns 1.
        switch ( key ) {
            case 5:
            case 10:
            case 15:
            case 16:
            case 17:
                return 10.0f;

            case 8:
            case 12:
            case 14:
                return 100;

            default:
                return 1;
        }
    }

}
