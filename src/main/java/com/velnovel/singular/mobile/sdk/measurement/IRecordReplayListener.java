package com.velnovel.singular.mobile.sdk.measurement;

/**
 * Callbacks of RecordReplayManager while it replays a recorded measurement.
 */
public interface IRecordReplayListener {

    void onRecordReplayStart();

    void onRecordReplayPause();

    void onRecordReplayStop();

    /** progress is the replayed wave position. */
    void onWaveProgressChanged(int progress);

    /** progress is the index of the parameter record reached. */
    void onParamProgressChanged(int progress);
}
