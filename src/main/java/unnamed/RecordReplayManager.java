/*
 * Replays a recorded measurement file to registered listeners as if it were arriving live.
 * startRecordReplay reads the file, copies the parameter block out of each fixed-size payload into
 * fileData, and starts a Handler loop. Every 34 ms the loop advances progress by 2 wave points and
 * notifies listeners, and every 64 points it also reports which payload's parameters apply.
 * Reaching total stops the replay and resets progress. getParamBeans and getRawDataChunk slice
 * fileData, which only startRecordReplay fills.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velnovel.singular.mobile.sdk.bean.ParameterByteBean;
import com.velnovel.singular.mobile.sdk.common.utils.FileUtils;
import com.velnovel.singular.mobile.sdk.measurement.IRecordReplayListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class RecordReplayManager {
    private static final int MSG_HANDLER_REFRESH_PARAM = 1002;
    private static final int MSG_HANDLER_REFRESH_WAVE = 1004;

    private String tag = "RecordReplayManager";
    private static RecordReplayManager instance;
    private Context appContext;
    /**
     * True while idle. startRecordReplay sets it to false and stopRecordReplay sets it back to
     * true.
     */
    public boolean stopped;

    private ArrayList<IRecordReplayListener> listeners;
    private MessageHandler handler;

    private byte[] rawData;
    /**
     * Holds only the parameter blocks of the loaded payloads, back to back, each 384 bytes
     * (version 2) or 252 bytes.
     */
    private byte[] fileData;

    /**
     * Set to the payload count times 64 wave points; progress counts the points replayed so far,
     * in steps of 2.
     */
    private int total;
    private int progress;
    /**
     * A value of 2 selects the 954/384-byte layout and any other value selects 694/252.
     */
    private int fileVersion;

    private RecordReplayManager(Context context) {
        handler = new MessageHandler(this);
        fileVersion = 2;
        listeners = new ArrayList<>();
        total = 0;
        progress = 0;
        // Holding the application context keeps this singleton from retaining a short-lived
        // Activity.
        appContext = context.getApplicationContext();
        stopped = true;
    }

    /**
     * The first caller's context is kept, and later contexts are ignored; creation is not
     * synchronized.
     */
    public static RecordReplayManager getInstance(Context context) {
        if (null == instance)
            instance = new RecordReplayManager(context);
        return instance;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public void addListener(IRecordReplayListener listener) {
        synchronized (listeners) {
            if (null != listener && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(IRecordReplayListener listener) {
        synchronized (listeners) {
            if (null != listener) {
                listeners.remove(listener);
            }
        }
    }

    public int getTotal() {
        return total;
    }

    public int getProgress() {
        return progress;
    }

    private ArrayList<ParameterByteBean> paramBeans;

    /**
     * Built once per replay and cached until startRecordReplay clears it. For example, a 3840-byte
     * fileData in version 2 yields 10 beans, and a trailing partial record is dropped.
     */
    public ArrayList<ParameterByteBean> getParamBeans() {
        if (null == paramBeans) {
            paramBeans = new ArrayList<>();
            if (fileVersion == 2) {
                for (int index = 0; index < (fileData.length / 384); index++) {
                    ParameterByteBean paramBean = new ParameterByteBean();
                    paramBean.createBean(Arrays.copyOfRange(fileData, index * 384, (index + 1) * 384));
                    paramBeans.add(paramBean);
                }
            } else {
                for (int index = 0; index < (fileData.length / 252); index++) {
                    ParameterByteBean paramBean = new ParameterByteBean();
                    paramBean.createBean(Arrays.copyOfRange(fileData, index * 252, (index + 1) * 252));
                    paramBeans.add(paramBean);
                }
            }
        }
        return paramBeans;
    }

    public byte[] getRawDataChunk(int index) {
        Log.i(tag, "getOneRawData fileVersion: " + fileVersion);
        if (fileVersion == 2) {
            // An out-of-range index returns an empty array instead of throwing.
            if (index < 0 || index >= fileData.length / 384)
                return new byte[0];
            return Arrays.copyOfRange(fileData, index * 384, (index + 1) * 384);
        } else {
            if (index < 0 || index >= fileData.length / 252)
                return new byte[0];
            return Arrays.copyOfRange(fileData, index * 252, (index + 1) * 252);
        }
    }

    /**
     * Loads a recorded raw measurement, the device's measurement payloads one after another (954
     * bytes each in file version 2, 694 before, parameters in the last 384 or 252 bytes), and
     * replays it from the start: 64 wave points per payload, 2 per tick.
     */
    public void startRecordReplay(String filePath, int version) throws IOException {
        fileVersion = version;
        rawData = FileUtils.getContent(filePath);
        int frameLength = fileVersion == 2 ? 954 : 694;
        int recordLength = fileVersion == 2 ? 384 : 252;
        // A trailing partial payload is ignored. For example, 2000 bytes in version 2 give count
        // 2, with parameters taken from bytes 570–953 and 1524–1907.
        int count = rawData.length / frameLength;
        fileData = new byte[count * recordLength];
        for (int index = 0; index < count; index++)
            System.arraycopy(rawData, (index + 1) * frameLength - recordLength, fileData, index * recordLength, recordLength);
        // Clearing the cache makes the next getParamBeans call rebuild from the new file.
        paramBeans = null;
        total = count * 64;
        progress = 0;
        stopped = false;
        for (IRecordReplayListener listener : listeners) {
            if (null != listener) {
                listener.onRecordReplayStart();
            }
        }
        // The first tick runs at once, and handleMessage reschedules each following tick.
        handler.sendEmptyMessage(MSG_HANDLER_REFRESH_WAVE);
    }

    /**
     * progress / 64 is the index of the current payload, so a progress of 128 reports 2.
     */
    private void notifyParamProgress() {
        // Iterating a copy lets listeners add or remove themselves during the callback.
        for (IRecordReplayListener listener : new ArrayList<>(listeners)) {
            if (null != listener) {
                listener.onParamProgressChanged(progress / 64);
            }
        }
    }

    private void advanceWave() {
        progress += 2;
        // With 2 payloads, total is 128; the replay stops when progress reaches 128, so the last
        // wave notification is 126.
        if (progress >= total) {
            // Cancels the tick that handleMessage already queued before calling this method.
            handler.removeMessages(MSG_HANDLER_REFRESH_WAVE);
            stopRecordReplay();
        } else {
            for (IRecordReplayListener listener : new ArrayList<>(listeners)) {
                if (null != listener) {
                    listener.onWaveProgressChanged(progress);
                }
            }
            if (progress % 64 == 0)
                notifyParamProgress();
        }
    }

    private void stopRecordReplay() {
        stopped = true;
        progress = 0;
        for (IRecordReplayListener listener : new ArrayList<>(listeners)) {
            if (null != listener) {
                listener.onRecordReplayStop();
            }
        }
    }

    /**
     * Being static and holding only a weak reference, pending messages do not keep the manager
     * alive.
     */
    static class MessageHandler extends Handler {
        WeakReference<RecordReplayManager> managerRef;

        MessageHandler(RecordReplayManager manager) {
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordReplayManager dataManager = managerRef.get();
            if (null == dataManager)
                return;
            switch (msg.what) {
                case MSG_HANDLER_REFRESH_PARAM:
                    // Drops queued duplicates so a burst produces a single notification.
                    removeMessages(MSG_HANDLER_REFRESH_PARAM);
                    dataManager.notifyParamProgress();
                    break;
                case MSG_HANDLER_REFRESH_WAVE:
                    removeMessages(MSG_HANDLER_REFRESH_WAVE);
                    // The next tick is queued before advancing so that a stop inside advanceWave
                    // can cancel it; 34 ms gives about 29 ticks, or 58 points, per second.
                    sendEmptyMessageDelayed(MSG_HANDLER_REFRESH_WAVE, 34);
                    dataManager.advanceWave();
                    break;
            }
        }
    }

}
