/*
 * Collects measurement packets from the device manager's callbacks, tracks whether a measurement
 * is running, and reports progress, completion or interruption to registered IMeasurementListener
 * objects. A measuring status update or the first data packet starts a measurement; the status
 * update also starts a watchdog thread (run) that checks once per second and posts timeout
 * messages. Each data callback appends the packet to rawDataList and refreshes the latest
 * parameter bean. The handler runs on the main looper: message 1002 leads to onMeasureFinished,
 * which decodes the last packet into resultMap, and messages 1005 and 1006 lead to
 * notifyInterrupted. While resultMap is non-null, new data and status changes are ignored until
 * reset clears it.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.velnovel.singular.mobile.sdk.bean.ParameterByteBean;
import com.velnovel.singular.mobile.sdk.common.utils.Loglog;
import com.velnovel.singular.mobile.sdk.common.utils.TimeTool;
import com.velnovel.singular.mobile.sdk.device.VelnovelDeviceManager;
import com.velnovel.singular.mobile.sdk.device.DeviceStatus;
import com.velnovel.singular.mobile.sdk.device.IOnDataAvailableListener;
import com.velnovel.singular.mobile.sdk.device.IOnUpdateDeviceConnectionListener;
import com.velnovel.singular.mobile.sdk.device.IOnUpdateDeviceStatusListener;
import com.velnovel.singular.mobile.sdk.measurement.DeviceManager;
import com.velnovel.singular.mobile.sdk.measurement.IMeasurementListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * One shared instance receives data, connection and status callbacks from DeviceManager and also
 * serves as the watchdog's Runnable.
 */
public class MeasurementDataManager implements IOnDataAvailableListener, IOnUpdateDeviceConnectionListener, IOnUpdateDeviceStatusListener, Runnable {
    private Context context;
    private DeviceStatus deviceStatus;
    private int deviceType;
    private HashMap<String, Object> resultMap;
    /**
     * Most recent packet received; onMeasureFinished decodes its parameter bytes.
     */
    private byte[] rawData;
    /**
     * Holds the timestamp of the first packet until onMeasureFinished turns it into the elapsed
     * milliseconds, e.g. start 10000 and finish 70000 gives 60000, stored as duration 60.
     */
    private long dataStartTime;
    private long measureStartTime;
    /**
     * Volatile because the watchdog thread reads these flags while callback and main-thread code
     * write them.
     */
    private volatile boolean measuring;
    private volatile boolean dataReceived;
    private long lastDataTime;
    private ArrayList<byte[]> rawDataList;
    private ArrayList<ParameterByteBean> parameterBeans;
    private ArrayList<IMeasurementListener> listeners;
    private MeasurementHandler handler;
    private static MeasurementDataManager instance;
    private ConnectivityManager connectivityManager;
    private Thread watchdog;
    /**
     * Keeps the application context rather than the caller's, so the long-lived singleton does not
     * hold the caller's context; registering with DeviceManager happens here, once per instance.
     */
    private MeasurementDataManager(Context context) {
        this.rawData = new byte[0];
        this.dataStartTime = 0L;
        this.measureStartTime = 0L;
        this.lastDataTime = 0L;
        this.measuring = false;
        this.dataReceived = false;
        this.listeners = new ArrayList<>();
        this.deviceType = 2457;
        this.handler = new MeasurementHandler(this);
        this.context = context.getApplicationContext();
        this.deviceStatus = null;
        this.rawDataList = new ArrayList<>();
        this.initListeners();
        Log.i("SDK Info", "This is for Velnovel Mobile APK");
    }

    /**
     * The first caller's context creates the instance; contexts passed on later calls are ignored.
     */
    public static MeasurementDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new MeasurementDataManager(context);
        }

        return instance;
    }

    @Override
    public void run() {
        // The loop runs at least one tick and then stops once a tick ends with measuring false, so
        // a new thread is needed for each measurement.
        boolean running = true;

        while(running) {
            try {
                // The one-second sleep makes each timeout fire up to about a second after its
                // threshold.
                Thread.sleep(1000L);
                long now = System.currentTimeMillis();
                if (this.isMeasuring()) {
                    if (!this.dataReceived) {
                        // No data within 25 s of the measuring status leads to interruption reason
                        // 1 by way of message 1005; measureStartTime of 0 means no start has been
                        // recorded, so this check is skipped.
                        if (this.measureStartTime != 0L && now - this.measureStartTime > 25000L) {
                            Loglog.e("MeasurementDataManager", "did not receive the measurement data 25s after starting the measurement");
                            this.handler.sendEmptyMessage(1005);
                        }
                    } else if (now - this.lastDataTime > 8000L) {
                        Loglog.e("MeasurementDataManager", "Received the measurement data, but there is no data reported 8s");
                        // Clearing the flag stops the 8 s gap from posting 1006 again on every
                        // later tick.
                        this.dataReceived = false;
                        this.handler.sendEmptyMessage(1006);
                    }
                }

                running = this.isMeasuring();
            } catch (InterruptedException e) {
                // An interrupt does not end the loop; only measuring turning false does.
                e.printStackTrace();
            }
        }

    }

    /**
     * resultMap starts null so onDataAvailable accepts packets from the start.
     */
    private void initListeners() {
        this.resultMap = null;
        this.parameterBeans = new ArrayList<>();
        DeviceManager.getInstance(this.context).addDataAvailableListener(this);
        DeviceManager.getInstance(this.context).addDeviceConnectionListener(this);
        DeviceManager.getInstance(this.context).addDeviceStatusListener(this);
    }

    public void addListener(IMeasurementListener listener) {
        synchronized(this.listeners) {
            if (listener != null && !this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public void removeListener(IMeasurementListener listener) {
        synchronized(this.listeners) {
            if (listener != null) {
                this.listeners.remove(listener);
            }
        }
    }

    public DeviceStatus getDeviceStatus() {
        return this.deviceStatus;
    }

    public int getDataCount() {
        return this.rawDataList == null ? 0 : this.rawDataList.size();
    }

    /**
     * Index is 1-based: index 1 reads rawDataList[0]. Returns null when the index is out of range,
     * the packet is shorter than 954 bytes, or the capability array is null.
     */
    public HashMap<Integer, Object> getMeasurementData(int index) {
        if (index > 0 && index <= this.getDataCount()) {
            byte[] packet = this.rawDataList.get(index - 1);
            if (packet != null && packet.length >= 954) {
                // parameter block of the packet
                byte[] parameters = Arrays.copyOfRange(packet, 570, 954);
                HashMap<Integer, Object> values = new HashMap<>();
                byte[] capabilities = VelnovelDeviceManager.getInstance(this.context).getMeasurementCapabilities();
                if (capabilities != null) {
                    for(int type = 0; type < capabilities.length; ++type) {
                        // Only entries equal to 1 are decoded, keyed by their position;
                        // capabilities {1, 0, 1} give keys 0 and 2.
                        if (capabilities[type] == 1) {
                            values.put(type, MeasurementDecoder.getFloatValue(parameters, type));
                        }
                    }

                    return values;
                }
            }
        }

        return null;
    }

    /**
     * Every four consecutive packets form one waveform, so index 2 reads packets 4 to 7, and with
     * 10 packets only indexes 1 and 2 are valid.
     */
    public HashMap<Integer, int[]> getWaveformData(int index) {
        if (index > 0 && index <= this.getDataCount() / 4) {
            byte[] lowerBlocks = new byte[512];
            byte[] upperBlocks = new byte[512];
            int firstPacket = (index - 1) * 4;

            for(int part = 0; part < 4; ++part) {
                byte[] packet = this.rawDataList.get(firstPacket + part);
                byte[] block = ChartDataUtils.extractLowerBlock(packet);
                // Each packet fills one 128-byte slice, at offsets 0, 128, 256 and 384 of the
                // 512-byte buffers.
                System.arraycopy(block, 0, lowerBlocks, part * 128, 128);
                block = ChartDataUtils.extractUpperBlock(packet);
                System.arraycopy(block, 0, upperBlocks, part * 128, 128);
            }

            int[] wave = MeasurementDecoder.decodeWave(lowerBlocks, lowerBlocks.length);
            int[] trace = MeasurementDecoder.decodeTrace(upperBlocks, upperBlocks.length);
            // Decoded from the same lower blocks as the wave, not from the upper ones.
            int[] ppw = MeasurementDecoder.scaleToPpw(lowerBlocks, lowerBlocks.length);
            HashMap<Integer, int[]> waveforms = new HashMap<>();
            waveforms.put(1001, wave);
            waveforms.put(1002, trace);
            waveforms.put(1003, ppw);
            return waveforms;
        } else {
            return null;
        }
    }

    /**
     * Nulling resultMap lets onDataAvailable accept packets again.
     */
    public void reset() {
        this.clearState();
        this.rawDataList.clear();
        this.rawData = new byte[0];
        if (this.resultMap != null) {
            this.resultMap.clear();
        }

        this.resultMap = null;
        this.dataStartTime = 0L;
    }

    public byte[] getRawData() {
        return this.rawData;
    }

    public ArrayList<ParameterByteBean> getParameterBeans() {
        return this.parameterBeans;
    }

    private void onMeasureFinished() {
        // Fewer than four packets cannot fill even one waveform group, so the run is reported as
        // interrupted with reason 3.
        if (this.getDataCount() < 4) {
            this.notifyInterrupted(3);
        } else {
            long now = System.currentTimeMillis();
            this.dataStartTime = now - this.dataStartTime;
            byte[] lastPacket = this.rawData;
            if (lastPacket != null && lastPacket.length >= 954) {
                lastPacket = Arrays.copyOfRange(lastPacket, 570, 954);
                this.resultMap = MeasurementDecoder.parseVitals(lastPacket);
                // A null parse result is reported as reason 4, and so is a last packet shorter
                // than 954 bytes.
                if (this.resultMap == null) {
                    this.notifyInterrupted(4);
                } else {
                    this.resultMap.put("duration", this.dataStartTime / 1000L);
                    this.resultMap.put("endTime", TimeTool.getUtcTime());
                    this.resultMap.put("deviceType", VelnovelDeviceManager.getInstance(this.context).getDeviceType());
                    this.resultMap.put("count", this.getDataCount());
                    this.resultMap.put("fileVersion", 2);
                    StringBuilder hex;
                    if (VelnovelDeviceManager.getInstance(this.context).getMeasurementCapabilities() != null) {
                        byte[] capabilities = VelnovelDeviceManager.getInstance(this.context).getMeasurementCapabilities();
                        hex = new StringBuilder(capabilities.length);

                        for (byte capability : capabilities) {
                            // Two uppercase hex digits per capability byte, so {1, 0} becomes
                            // "0100".
                            hex.append(String.format("%02X", capability));
                        }

                        this.resultMap.put("measureAbility", hex.toString());
                    } else {
                        this.resultMap.put("measureAbility", null);
                    }

                    this.dataStartTime = 0L;

                    // Listeners are called on a copy, so a listener may add or remove listeners
                    // during its callback.
                    ArrayList<IMeasurementListener> snapshot;
                    synchronized(this.listeners) {
                        snapshot = new ArrayList<>(this.listeners);
                    }

                    for (IMeasurementListener listener : snapshot) {
                        if (listener != null) {
                            listener.onMeasurementFinished();
                        }
                    }

                }
            } else {
                this.notifyInterrupted(4);
            }
        }
    }

    public boolean isMeasuring() {
        return this.measuring;
    }

    @Override
    public void onDataAvailable(byte[] data) {
        // Once a result exists, packets are dropped until reset or an interruption clears
        // resultMap.
        if (this.resultMap == null) {
            // Before a measurement has started, a missing network connection rejects the packet
            // with reason 5; once measuring, packets are accepted regardless of network.
            if (!this.measuring && !this.isNetworkConnected(this.context)) {
                this.notifyInterrupted(5);
            } else {
                long now = System.currentTimeMillis();
                this.lastDataTime = now;
                this.dataReceived = true;
                Message message = this.handler.obtainMessage();
                message.what = 1001;
                message.obj = data;
                this.handler.sendMessage(message);
                // The first accepted packet starts a measurement and discards packets left from
                // the previous run.
                if (!this.measuring) {
                    this.measuring = true;
                    this.rawDataList.clear();
                }

                if (this.dataStartTime == 0L) {
                    this.dataStartTime = System.currentTimeMillis();
                }

                this.deviceType = VelnovelDeviceManager.getInstance(this.context).getDeviceType();
                this.rawDataList.add(data);
                this.addBean(data);
                if (DeviceManager.getInstance(this.context).isReady()) {
                    for (IMeasurementListener listener : this.listeners) {
                        if (listener != null) {
                            listener.onDataAvailable(this.getDataCount());
                        }
                    }
                }

            }
        }
    }

    /**
     * Expects data of at least 954 bytes: copyOfRange zero-pads a shorter array and throws if it
     * is shorter than 570 bytes.
     */
    private void addBean(byte[] data) {
        this.rawData = data;
        byte[] parameters = Arrays.copyOfRange(data, 570, 954);
        ParameterByteBean bean = new ParameterByteBean();
        bean.createBean(parameters);
        // keep only the latest 50 beans
        if (this.parameterBeans.size() < 50) {
            this.parameterBeans.add(bean);
        } else {
            // Removing the head drops the oldest bean, so the list stays at 50 entries.
            this.parameterBeans.remove(0);
            this.parameterBeans.add(bean);
        }

    }

    @Override
    public void onUpdateDeviceStatus(int status) {
        // Any status other than 1001 during a measurement ends it by queueing a finish; listeners
        // hear of every status change, whether or not one was running.
        if (status != 1001 && this.measuring) {
            this.measuring = false;
            this.handler.sendEmptyMessage(1002);
        }

        for (IMeasurementListener listener : this.listeners) {
            if (listener != null) {
                listener.onConnectionStatusChanged(status);
            }
        }

    }

    @Override
    public void onUpdateDeviceStatus(DeviceStatus status) {
        this.deviceStatus = status;
        if (this.resultMap == null) {
            switch(status.getMedialStatus()) {
                case 1:
                    Loglog.i("MeasurementDataManager", " MEDICAL_STATUS_IDLE");
                    // Idle state clears the flags first and then queues a finish if a measurement
                    // was running, so onMeasureFinished runs with measuring already false.
                    boolean wasMeasuring = this.measuring;
                    this.clearState();
                    if (wasMeasuring) {
                        this.handler.sendEmptyMessage(1002);
                    }
                    break;
                case 2:
                    Loglog.i("MeasurementDataManager", " MEDICAL_STATUS_MEASURING");
                    // A watchdog is started only if none is alive, so repeated measuring updates
                    // share one thread.
                    if (this.watchdog == null || !this.watchdog.isAlive()) {
                        this.watchdog = new Thread(this);
                        this.watchdog.start();
                    }
                    // Refreshed on each measuring update, which restarts the 25 s no-data window.
                    this.measureStartTime = System.currentTimeMillis();
                    if (!this.measuring) {
                        this.measuring = true;
                        this.rawDataList.clear();
                    }
                    break;
            }

            // Listeners are told only while no result is held and DeviceManager reports ready.
            if (DeviceManager.getInstance(this.context).isReady()) {
                for (IMeasurementListener listener : this.listeners) {
                    if (listener != null) {
                        listener.onDeviceStatusChanged(status);
                    }
                }
            }

        }
    }

    private void notifyInterrupted(int reason) {
        // Resetting before notifying means listeners see an empty state, and new packets are
        // accepted again.
        this.reset();
        if (DeviceManager.getInstance(this.context).isReady()) {
            for (IMeasurementListener listener : this.listeners) {
                if (null != listener) {
                    listener.onMeasurementInterrupted(reason);
                }
            }
        }

    }

    /**
     * Unlike reset, this leaves rawDataList, rawData and resultMap intact, so onMeasureFinished
     * can still read the packets after an idle status.
     */
    private void clearState() {
        if (this.parameterBeans != null) {
            this.parameterBeans.clear();
        }

        this.measuring = false;
        this.dataReceived = false;
        this.measureStartTime = 0L;
        this.lastDataTime = 0L;
    }

    private boolean isNetworkConnected(Context context) {
        if (this.connectivityManager == null) {
            if (context == null) {
                return false;
            }

            // "connectivity" is the Context.CONNECTIVITY_SERVICE name; the manager is fetched once
            // and cached.
            this.connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        }

        if (this.connectivityManager == null) {
            return false;
        } else {
            NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
            // Only a network in the CONNECTED state counts; connecting or missing networks return
            // false.
            return networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
    }

    /**
     * Bound to the main looper, so finish and interruption handling runs on the main thread
     * whatever thread posted the message.
     */
    static class MeasurementHandler extends Handler {
        /**
         * The weak reference lets the manager be collected while messages are still queued;
         * handleMessage then returns without acting.
         */
        WeakReference<MeasurementDataManager> ownerRef;

        MeasurementHandler(MeasurementDataManager owner) {
            super(Looper.getMainLooper());
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message message) {
            try {
                MeasurementDataManager owner = this.ownerRef.get();
                if (owner == null) {
                    return;
                }

                switch(message.what) {
                    case 1002:
                        owner.onMeasureFinished();
                        // Drops any further queued finish requests so one burst of 1002 messages
                        // finishes only once.
                        this.removeMessages(1002);
                        break;
                    case 1006:
                        // The flag is cleared before notifying so the watchdog loop exits on its
                        // next tick.
                        owner.measuring = false;
                        owner.notifyInterrupted(2);
                        break;
                    default:
                        break;
                    case 1005:
                        owner.measuring = false;
                        owner.notifyInterrupted(1);
                }

            } catch (MeasurementDataManager.Exception e) {
            }
        }
    }

    /** Unchecked exception that the data handler guards against. */
    static class Exception extends RuntimeException {
    }
}
