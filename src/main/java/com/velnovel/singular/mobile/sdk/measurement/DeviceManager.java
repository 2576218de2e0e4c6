/*
 * Manages one BLE measuring device. It scans for advertisers whose scan record contains a fixed
 * byte pattern, binds BluetoothLeService to connect, and turns the service's GATT broadcasts into
 * parsed protocol packets. gattReceiver handles connection, service-discovery and data broadcasts,
 * and handleResponse reassembles notifications through an IncomingMessageBuffer, checks each
 * packet's CRC and dispatches it by message type to listeners or to shared fields. Outgoing
 * requests share one frame layout and are queued through sendPacket. Blocking getters poll the
 * shared fields every two seconds while resending requests, and verifyDeviceVersion chains them on
 * a pool thread to report a connection status code.
 */
package com.velnovel.singular.mobile.sdk.measurement;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.velnovel.singular.mobile.sdk.bean.UInt16;
import com.velnovel.singular.mobile.sdk.common.utils.CrcUtil;
import com.velnovel.singular.mobile.sdk.common.utils.Loglog;
import com.velnovel.singular.mobile.sdk.common.utils.ThreadPool;
import com.velnovel.singular.mobile.sdk.common.utils.TypeConvert;
import com.velnovel.singular.mobile.sdk.device.VelnovelDeviceManager;
import com.velnovel.singular.mobile.sdk.device.DeviceStatus;
import com.velnovel.singular.mobile.sdk.device.IOnDataAvailableListener;
import com.velnovel.singular.mobile.sdk.device.IOnLeScanListener;
import com.velnovel.singular.mobile.sdk.device.IOnUpdateDeviceConnectionListener;
import com.velnovel.singular.mobile.sdk.device.IOnUpdateDeviceStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.OnUpdateDeviceCapabilitiesListener;
import unnamed.IncomingMessageBuffer;

/**
 * Process-wide singleton obtained through getInstance. Fields below are read and written from the
 * broadcast receiver, the scan callback, pool threads and callers, so several of them are static
 * or copy-on-write.
 */
public class DeviceManager {
    /**
     * Sequence number for device info requests, kept in 0..65535 by sendDeviceInfoRequest and
     * reset to 0 by initBluetoothAdapter.
     */
    private Integer deviceInfoSequence;
    /**
     * Status parsed from a device status packet while the shared device type is 2457; it is held
     * here until a valid device info packet arrives and is then delivered and cleared.
     */
    private DeviceStatus deviceStatus;
    /**
     * Shared by sendHandshake and sendAuthResponse, so the two message kinds draw from one
     * increasing sequence.
     */
    private Integer authSequence;

    /**
     * Static so resetStaticState can zero it without an instance; used only by
     * sendMeasurementCapabilitiesRequest.
     */
    private static Integer requestSequence;

    static {
        // Runs once at class load; if the native library cannot be found, the class fails to
        // initialise with UnsatisfiedLinkError before any instance exists.
        System.loadLibrary("Velnovel-lib-api");
    }

    /**
     * Native routine that turns the four challenge bytes into a 32-bit answer; sendAuthResponse
     * writes the four bytes of the result most significant first.
     */
    public native int CalculateAuth(Context context, byte[] challenge);

    /**
     * Set from a device info packet through setDeviceType and read by getDeviceType2 for the
     * version check; separate from the type held by the shared device manager that handleResponse
     * consults.
     */
    private int deviceType;


    /**
     * Created lazily by getInstance; the Context passed on later calls is ignored.
     */
    static DeviceManager instance;
    //上次认证时设备的配对码
    private String pairingCodeCache = null;
    /**
     * Guards scanCallback: results that arrive after a stop request are dropped.
     */
    private boolean scanning;
    /**
     * Holds matching devices from scanning and the first GATT-connected device; setScanEnabled
     * prunes it on each start.
     */
    private CopyOnWriteArrayList<BluetoothDevice> scannedDevices;
    private BluetoothLeScanner scanner;
    private CopyOnWriteArrayList<IOnLeScanListener> leScanListeners;

    private Vector<IOnDataAvailableListener> dataAvailableListeners;
    /**
     * GATT service and characteristic identifiers looked up when services are discovered; writes
     * go to the write characteristic and replies arrive as notifications on the notify
     * characteristic.
     */
    public static final UUID serviceUuid = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8");
    public static final UUID writeCharacteristicUuid = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cba");
    public static final UUID notifyCharacteristicUuid = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7");
    /**
     * Set on service discovery and cleared on disconnect.
     */
    BluetoothGattCharacteristic writeCharacteristic;

    BluetoothAdapter bluetoothAdapter;
    /**
     * Static and written by both the receiver and verifyDeviceVersion; null until a capabilities
     * packet is parsed, and cleared on disconnect.
     */
    static byte[] measurementCapabilities = null;
    private static byte[] measurementCapabilitiesCache = null;
    /**
     * Built from the version characters of a device info packet; null means no valid reply has
     * been seen since the last disconnect or reset.
     */
    static String deviceVersion = null;
    private static String deviceVersionCache = null;

    /**
     * Null until the service binds in serviceConnection; sendPacket and connect skip their calls
     * while it is null.
     */
    BluetoothLeService bluetoothService;
    private Handler handler;
    /**
     * The pending automatic scan stop, kept so a new scan can cancel the old timer before
     * scheduling its own.
     */
    private Runnable scanStopRunnable;
    private ArrayList<IOnUpdateDeviceStatusListener> deviceStatusListeners = new ArrayList<>();
    private ArrayList<IOnUpdateDeviceConnectionListener> deviceConnectionListeners = new ArrayList<>();
    private Vector<OnUpdateDeviceCapabilitiesListener> capabilitiesListeners = new Vector<>();



    /**
     * Private so the only instance comes from getInstance; the adapter and scanner are looked up
     * once here.
     */
    private DeviceManager(Context context) {
        this.scanning = false;// 当前状态为非扫描
        this.scannedDevices = new CopyOnWriteArrayList();// 存放scanCallback回调的scanResult.getDevice()，即检测到的设备
        this.leScanListeners = new CopyOnWriteArrayList();
        this.dataAvailableListeners = new Vector();
        // Keeps the application context, so the singleton holds no Activity.
        this.context = context.getApplicationContext();
        // The no-argument Handler binds to the Looper of the constructing thread, so the notify
        // methods and the scan timer run there.
        this.handler = new Handler();
        initBluetoothAdapter();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * ready decides what the GATT connected broadcast does: report status 1001 at once, or first
     * run checkDeviceType.
     */
    public void setReady(boolean ready) {
        try {
            this.ready = ready;
        } catch (NullPointerException ex) {
        }
    }
    /**
     * Called from the constructor and again by isBluetoothEnabled when the adapter is missing. It
     * zeroes all three request sequences as well as fetching the adapter and LE scanner.
     */
    private void initBluetoothAdapter() {
        // Get a reference to BluetoothAdapter through BluetoothManager.
        deviceInfoSequence = 0;
        authSequence = 0;
        requestSequence = 0;
        BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        scanner = bluetoothAdapter.getBluetoothLeScanner();
    }
    /**
     * The context is only used the first time, to build the instance.
     */
    public static DeviceManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceManager(context);
        }
        return instance;
    }
    /**
     * Clears the state kept across instances (request sequence, device version, capabilities) after
     * a disconnect; the capabilities given (null clears them) are kept.
     */
    static void resetStaticState(byte[] capabilities) {
        requestSequence = 0;
        measurementCapabilities = capabilities;
        measurementCapabilitiesCache = null;
        deviceVersion = null;
        deviceVersionCache = null;
    }
    /**
     * Scan length in milliseconds; setScanEnabled schedules the automatic stop this long after a
     * start.
     */
    public static long getScanPeriod() {
        return 10000;
    }
    /**
     * Reports matching advertisers and forwards every result to the registered scan listeners.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            try {
            // Results can still arrive after stopScan is requested, so they are ignored once
            // scanning is false.
            if (!scanning)
                return;

            String byteToHexString = TypeConvert.byteToHexString(result.getScanRecord().getBytes());
            // A device is only listed when the hex form of its scan record contains this fixed
            // pattern; duplicates are rejected by addScannedDevice.
            if (byteToHexString.contains("7b75c49d204a34071a0b535853eb08307"))
                addScannedDevice(result.getDevice());

            // Listeners get every result, including those that failed the pattern test, and the
            // loop stops delivering if scanning ends midway.
            for(IOnLeScanListener l:leScanListeners) {
                if (scanning)
                    l.onLeScan(result.getDevice(),result.getRssi(),result.getScanRecord().getBytes());
            }

            } catch ( NullPointerException ex) {
            }
        }
        @Override
        public void onBatchScanResults(List <ScanResult> results) {
            System.out.println("BLE// onBatchScanResults");

            for (ScanResult sr : results) {
                Log.i("ScanResult - Results", sr.toString());
            }
        }
        @Override
        public void onScanFailed(int errorCode) {
            System.out.println("BLE// onScanFailed");
            Log.e( "Scan Failed", "Error Code: " + errorCode );
        }
    };

    /**
     * Adds the first device the system reports as GATT-connected and records its address, so it
     * appears in the list without a new scan; it does nothing when that device is already listed.
     */
    final void refreshConnectedDevices() {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        assert bluetoothManager != null;
        List<BluetoothDevice> connectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        if (connectedDevices != null && connectedDevices.size() > 0) {
            if (!scannedDevices.contains(connectedDevices.get(0))) {
                scannedDevices.add(connectedDevices.get(0));
                connectedAddress = connectedDevices.get(0).getAddress();
            }
        }
    }

    /**
     * Reassembles notification fragments into packets; a new one is made on each connect and it is
     * null while disconnected, which makes handleResponse ignore data.
     */
    IncomingMessageBuffer packetParser;
    /**
     * Set by connect and used by serviceConnection once the service binds; getConnectedAddress
     * only returns it while connected.
     */
    String connectedAddress;
    /**
     * Four-digit code from the last pairing packet; cleared on disconnect so getPairingCode waits
     * for a fresh one.
     */
    String pairingCode;
    boolean connected;
    boolean ready;
    Context context;
    /**
     * Receives the service's GATT broadcasts; registered in onServiceConnected and unregistered on
     * disconnect or when the service goes away.
     */
    final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        public void onReceive(Context receiverContext, Intent intent) {
            String action = intent.getAction();

            if ("com.velnovel.tensortip.ACTION_GATT_CONNECTED".equals(action)) {
                connected = true;
                // A new 2048-byte buffer discards any partial packet left from an earlier link.
                packetParser = new IncomingMessageBuffer(2048);

                if(!ready) {
                    checkDeviceType();
                }
                else
                    notifyConnectionStatus(1001);

            }
            // On link loss the receiver unregisters itself and unbinds the service, so the next
            // connect call has to bind again before broadcasts arrive.
            if ("com.velnovel.tensortip.ACTION_GATT_DISCONNECTED".equals(action)) {
                connected = false;
                ready = false;
                pairingCode = null;
                deviceVersion = null;
                measurementCapabilities = null;
                packetParser = null;
                writeCharacteristic = null;
                if (context != null) {
                    context.unregisterReceiver(this);
                    context.unbindService(serviceConnection);
                }
            }
            // Looks up the write characteristic for sendPacket and turns on notifications so
            // device replies arrive as data broadcasts; if the service is missing, nothing is
            // enabled and no replies will come.
            if (("com.velnovel.tensortip.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) &&
                    (bluetoothService != null)) {
                BluetoothGattService gattService =
                        bluetoothService.getSupportedGattService(DeviceManager.serviceUuid);
                if (gattService != null) {
                    writeCharacteristic = gattService.getCharacteristic(DeviceManager.writeCharacteristicUuid);
                    BluetoothGattCharacteristic notifyCharacteristic =
                            gattService.getCharacteristic(DeviceManager.notifyCharacteristicUuid);
                    bluetoothService.setCharacteristicNotify(notifyCharacteristic, true);
                }
            }
            if (!"com.velnovel.tensortip.ACTION_DATA_AVAILABLE".equals(action))
                return;

            // The raw notification bytes travel in the PARA_BUFFER extra; an empty payload is
            // skipped.
            byte [] data = intent.getByteArrayExtra("PARA_BUFFER");
            int size = data.length;
            if (size > 0) {
                 handleResponse(data);
            }
        }
    };
    /**
     * Synchronized so fragments from successive broadcasts are fed to the buffer in order. feed
     * returns a complete packet or null, and each branch below checks the parser's message type
     * against one code.
     */
    private synchronized void handleResponse(byte[] response) {
        if (packetParser == null)
            return;

        byte[] packet = packetParser.feed(response);
        while (packet != null) {

            //measurement data
            if (packetParser.getMessageType() == 8193) {
                Loglog.d("BluetoothLeManager", "measurement data:" + packet.length);
                // A packet shorter than expected ends the loop, so any further packets still
                // buffered wait until the next broadcast feeds data.
                if (packet.length < 964)
                    break;
                // The 954-byte payload starts after an 8-byte header; the CRC covers bytes 0 to
                // 961 and is stored in bytes 962 and 963.
                byte[] data = new byte[954];
                System.arraycopy(packet, 8, data, 0, data.length);

                byte[] crcCheck = new byte[962];
                System.arraycopy(packet, 0, crcCheck, 0, crcCheck.length);

                // 384 bytes from offset 578 are logged in hex, which is 32 blocks of 12 bytes.
                byte[] measurementDatasCrcCheck = new byte[384];
                System.arraycopy(packet, 578, measurementDatasCrcCheck, 0, measurementDatasCrcCheck.length);

                StringBuilder sb = new StringBuilder(measurementDatasCrcCheck.length);
                for (byte b : measurementDatasCrcCheck) // for each byte in the array
                    sb.append(String.format("%02X ", b)); // append the hex representation
                Loglog.i("BluetoothLeManager","Data for new measurements: " + sb);

                for(int i = 0; i < 32; i++) {
                    byte[] dataForNewMeasurement = new byte[2];
                    System.arraycopy(measurementDatasCrcCheck, i * 12, dataForNewMeasurement, 0, dataForNewMeasurement.length);

                    byte[] testReverseEndian = new byte[2];
                    testReverseEndian[0] = dataForNewMeasurement[1];
                    testReverseEndian[1] = dataForNewMeasurement[0];

                    StringBuilder sb2 = new StringBuilder(testReverseEndian.length);
                    for (byte b : testReverseEndian) // for each byte in the array
                        sb2.append(String.format("%02X", b)); // append the hex representation
                }

                // Measurement data is forwarded only when the CRC matches and the shared device
                // type is not 2457.
                if (UInt16.getIntValue(packet[963], packet[962]) ==
                    CrcUtil.getCrcValue(crcCheck)) {
                    if (VelnovelDeviceManager.getInstance(context).getDeviceType() != 2457)
                        notifyDataAvailable(data);
                } else {
                    Loglog.w("BluetoothLeManager", " measurement data crc wrong");
                }
                // Every measurement, status or capabilities packet re-runs checkDeviceType, which
                // sends another device info request while the shared type is 2457.
                checkDeviceType();
            }

            //device status data
            if (packetParser.getMessageType() == 8194) {
                Loglog.d("BluetoothLeManager", "device status data:" + packet.length);
                if (packet.length < 18)
                    break;
                // Ten status bytes start at offset 6; the CRC covers the first 16 bytes and sits
                // in bytes 16 and 17.
                byte[] data = new byte[10];
                System.arraycopy(packet, 6, data, 0, data.length);

                byte[] crcCheck = new byte[16];
                System.arraycopy(packet, 0, crcCheck, 0, crcCheck.length);
                Loglog.d("BluetoothLeManager", "crca:" + UInt16.getIntValue(packet[17], packet[16]));
                Loglog.d("BluetoothLeManager", "crcb:" + CrcUtil.getCrcValue(crcCheck));
                if (UInt16.getIntValue(packet[17], packet[16]) ==
                        CrcUtil.getCrcValue(crcCheck)) {
                    deviceStatus = null;
                    deviceStatus = new DeviceStatus();
                    deviceStatus.make(data);
                    // For type 2457 the status is only logged here and kept in deviceStatus until
                    // a device info packet delivers it; other types are notified at once.
                    if (VelnovelDeviceManager.getInstance(context).getDeviceType() == 2457) {
                        Loglog.d("BluetoothLeManager", "MedialStatus:" + deviceStatus.getMedialStatus());
                        Loglog.d("BluetoothLeManager", "ChargeLevel:" + deviceStatus.getChargeLevel());
                        Loglog.d("BluetoothLeManager", "ChargerStatus:" + deviceStatus.getChargerStatus());
                        Loglog.d("BluetoothLeManager", "StatusOfCharge:" + deviceStatus.getStatusOfCharge());
                    } else {
                        Loglog.d("BluetoothLeManager", " disconnection,updateDeviceStatus---mDeviceStatus=" + deviceStatus);
                        notifyDeviceStatus(deviceStatus);
                        deviceStatus = null;
                    }
                } else {
                    Loglog.w("BluetoothLeManager", " device status data crc wrong");
                }
                checkDeviceType();
            }

            //deviceinfo data
            if (packetParser.getMessageType() == 4097) {
                Loglog.d("BluetoothLeManager", "device info data:" + packet.length);
                if (packet.length < 448)
                    break;
                // The CRC is computed over the first 446 bytes, held in data, and compared with
                // the value in bytes 446 and 447.
                byte[] crcCheck = new byte[448];
                System.arraycopy(packet, 0, crcCheck, 0, crcCheck.length);
                byte[] data = new byte[446];
                System.arraycopy(packet, 0, data, 0, data.length);

                Loglog.d("BluetoothLeManager", "crca:" +
                        UInt16.getIntValue(packet[447], packet[446]));
                Loglog.d("BluetoothLeManager", "crcb:" + CrcUtil.getCrcValue(data));
                if (UInt16.getIntValue(packet[447], packet[446]) ==
                        CrcUtil.getCrcValue(data)) {
                    // The device type comes from bytes 244 and 245; setDeviceType maps 258 to 770.
                    int deviceType = UInt16.getIntValue(packet[245], packet[244]);
                    setDeviceType(deviceType);
                    Loglog.d("BluetoothLeManager", "device type:" + UInt16.getIntValue(packet[245], packet[244]));

                    List<Integer> intList = new ArrayList<Integer>();
                    // Sixteen 16-bit values from offsets 278 to 309 hold the version text one
                    // character each; zero values are skipped, not used as terminators.
                    for (int i = 0; i < 16; i++) {
                        int value = UInt16.getIntValue(packet[i * 2 + 279], packet[i * 2 + 278]);
                        if (value != 0)
                            intList.add(UInt16.getIntValue(packet[i * 2 + 279], packet[i * 2 + 278]));
                    }
                    for(int i = 0; i < intList.size(); i++) {
                        Loglog.d("BluetoothLeManager", "device int list:" + intList.get(i));
                    }

                    // Each value becomes one char, for example values 49, 46 and 50 give the
                    // string "1.2".
                    char[] charList = new char[intList.size()];
                    for(int i = 0; i < charList.length; i++)
                        charList[i] = (char)(intList.get(i) + 0);
                    String deviceVersionStr = String.valueOf(charList);
                    deviceVersion = deviceVersionStr;
                    Loglog.d("BluetoothLeManager", "deviceVersionStr:" + deviceVersion);

                    // Delivers a status withheld by the status branch, so for type 2457 listeners
                    // get the status only after the device info arrives.
                    if (deviceStatus != null) {
                        Loglog.d("BluetoothLeManager", " connection,updateDeviceStatus---mDeviceStatus=" + deviceStatus);
                        notifyDeviceStatus(deviceStatus);
                        deviceStatus = null;
                    }
                }
            }
            //authentication challenge
            if (packetParser.getMessageType() == 8195) {
                Loglog.d("BluetoothLeManager", "Authentication data:" + packet.length);
                if (packet.length < 12)
                    break;
                byte[] authChallenge = new byte[12];
                // The four challenge bytes sit at offsets 6 to 9 and are answered at once by
                // sendAuthResponse.
                System.arraycopy(packet, 0, authChallenge, 0, authChallenge.length);
                byte[] data = new byte[4];
                System.arraycopy(packet, 6, data, 0, data.length);
                sendAuthResponse(data);
            }
            if (packetParser.getMessageType() == 2) {
                //pairing code
                Loglog.d("BluetoothLeManager", "PairingCode data:" + packet.length);
                if (packet.length < 16)
                    break;
                byte[] tempBytes = new byte[16];
                System.arraycopy(packet, 0, tempBytes, 0, tempBytes.length);
                // The code is the 16-bit value in bytes 10 and 11 shown as at least four digits:
                // 42 becomes "000042" and its last four characters, "0042".
                UInt16 u16 = new UInt16(tempBytes[10 + 1], tempBytes[10 + 0]);
                pairingCode = ("0000" + u16.getIntValue()).substring(("0000" + u16.getIntValue()).length() - 4, ("0000" + u16.getIntValue()).length());
                byte[] pairingCodeBytes = new byte[14];
                System.arraycopy(tempBytes, 0, pairingCodeBytes, 0, pairingCodeBytes.length);
            }
            //measurement capabilities data
            if (packetParser.getMessageType() == 4101) {
                Loglog.d("BluetoothLeManager", "Measurement data:" + packet.length);
                if (packet.length < 44)
                    break;
                byte[] data = new byte[44];
                System.arraycopy(packet, 0, data, 0, data.length);

                StringBuilder sb = new StringBuilder(data.length);
                for (byte b : data) // for each byte in the array
                    sb.append(String.format("%02X ", b)); // append the hex representation
                Loglog.i("BluetoothLeManager","Measurement Capabilities result org: " + sb);

                // The 32 capability bytes start at offset 10; they are stored in the static field
                // that getMeasurementCapabilities polls and are then posted to listeners.
                measurementCapabilities = new byte[32];
                System.arraycopy(packet, 10, measurementCapabilities, 0, measurementCapabilities.length);
                notifyCapabilities(measurementCapabilities);

                checkDeviceType();
            }

            // Feeding an empty array pulls the next complete packet already buffered, so one
            // broadcast can yield several packets.
            packet = packetParser.feed("".getBytes());
        }
    }
    /**
     * Sends a device info request only when the shared device manager reports type 2457; other
     * types send nothing here.
     */
    public void checkDeviceType() {
        Loglog.d("BluetoothLeManager", "device type is:" + VelnovelDeviceManager.getInstance(context).getDeviceType());
        if (VelnovelDeviceManager.getInstance(context).getDeviceType() == 2457) {
            sendDeviceInfoRequest();
        }
    }
    /**
     * A null address is ignored. When the service is bound it connects directly, and the bind call
     * either starts the service, whose onServiceConnected registers the receiver and connects to
     * the stored address, or reuses the existing binding.
     */
    public void connect(String address) {
        Loglog.d("BluetoothLeManager", "connect to:" + address);
        if (address == null) {
            return;
        }

        connectedAddress = address;
        if (bluetoothService != null) {
            bluetoothService.connect(address);
        }
        context.bindService(new Intent(context, BluetoothLeService.class),
                this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Clears local state and closes the GATT link. packetParser, writeCharacteristic and the
     * receiver are only released by the disconnected broadcast.
     */
    public void disconnect() {
        Loglog.d("BluetoothLeManager", "disconnect");
        connected = false;
        ready = false;
        pairingCode = null;
        measurementCapabilities = null;
        deviceVersion = null;
        if (bluetoothService != null) {
            bluetoothService.disconnect();
            bluetoothService.close();
        }
    }

    public boolean isConnected() {
        return this.connected;
    }
    /**
     * Re-fetches the adapter when it is missing, and reports false if it is still null or switched
     * off.
     */
    public boolean isBluetoothEnabled() {
        boolean enabled = false;
        try {
            if (bluetoothAdapter == null)
                initBluetoothAdapter();
            enabled = (bluetoothAdapter != null) && bluetoothAdapter.isEnabled();
        } catch (NullPointerException ex) {
        }
        return enabled;
    }
    /**
     * Returns "" while not connected, so callers comparing addresses, like setScanEnabled, match
     * no device.
     */
    public synchronized String getConnectedAddress() {
        String address;
        try {
            if (isConnected())
                address =  connectedAddress;
            else
                address =  "";

        } catch (NullPointerException ex) {
            address = null;
        }
        return address;
    }
    /**
     * Lists the four broadcasts that gattReceiver handles; it must be registered with this filter
     * to see any of them.
     */
    static IntentFilter createGattIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velnovel.tensortip.ACTION_GATT_CONNECTED");
        filter.addAction("com.velnovel.tensortip.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.velnovel.tensortip.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("com.velnovel.tensortip.ACTION_DATA_AVAILABLE");
        return filter;
    }
    /**
     * Writes are queued by the service; while it is unbound the frame is dropped without notice.
     */
    private void sendPacket(byte[] data) {
        if (bluetoothService != null) {
            bluetoothService.enqueueWrite(data);
        }
    }
    /**
     * A start while already scanning is ignored; a stop is always applied.
     */
    public synchronized void setScanEnabled(final boolean enable) {
        if (scanning && enable)
            return;

        if (scanner == null)
            scanner = bluetoothAdapter.getBluetoothLeScanner();

        if (enable) {
            // Cancels the timer of an earlier scan so it cannot end this one early.
            if (scanStopRunnable != null)
                handler.removeCallbacks(scanStopRunnable);
            scanStopRunnable = new Runnable() {
                public void run() {
                    scanning = false;
                    if (isScanReady())
                        scanner.stopScan(scanCallback);
                }
            };
            // The scan stops by itself after getScanPeriod, 10000 ms.
            handler.postDelayed(scanStopRunnable, getScanPeriod());

            // Only the connected device is kept in the list; when nothing is connected, the list
            // is emptied. Removal during the loop works because the list is copy-on-write.
            for (BluetoothDevice device:scannedDevices)
                if (!device.getAddress().equals(getConnectedAddress()))
                    scannedDevices.remove(device);

            if(scannedDevices.size() == 0)
                Loglog.i("BluetoothLeManager", "scan + device num = 0");

            scanning = true;
            if (isScanReady())
                scanner.startScan(scanCallback);
        } else {
            scanning = false;
            if (isScanReady())
                scanner.stopScan(scanCallback);
        }
    }
    /**
     * Starting or stopping the scanner needs a scanner object and an adapter that is both enabled
     * and in STATE_ON.
     */
    private boolean isScanReady() {
        if (scanner == null || bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON)
            return false;
        else
            return true;
    }
    /**
     * Returns a snapshot, so later scan results do not change a list a caller holds.
     */
    public synchronized CopyOnWriteArrayList<BluetoothDevice> getScannedDevices() {
        try {
            CopyOnWriteArrayList<BluetoothDevice> deviceList = new CopyOnWriteArrayList<BluetoothDevice>();
            for (BluetoothDevice device:scannedDevices)
                deviceList.add(device);
            return deviceList;
        } catch (NullPointerException ex) {
        }
        return null;
    }
    /**
     * Blocks for up to 12 tries two seconds apart, about 24 seconds. While connected, each try
     * without a code resends the handshake; on timeout it returns the code from an earlier call,
     * or null.
     */
    public String getPairingCode(String bluetoothAddress) {
        for (int i = 0; i < 12; i++) {
            Loglog.d("BluetoothLeManager", "getPairingCode: " + i);
            if(connected) {
                if (pairingCode != null) {
                    pairingCodeCache = pairingCode;
                    return pairingCodeCache;
                }
                sendHandshake();
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return pairingCodeCache;
    }
    /**
     * Synchronized so two results for the same device cannot both pass the contains check; returns
     * true only when the device was new.
     */
    private synchronized boolean addScannedDevice(BluetoothDevice device) {
        if (!scannedDevices.contains(device)) {
            scannedDevices.add(device);
            Loglog.i("BluetoothLeManager", "add device:" + device.getAddress() + "/" + scannedDevices.size());
            return true;
        }
        return false;
    }
    /**
     * Frame layout shared by all requests: two fixed header bytes, a 16-bit sequence, a command
     * code in byte 4, payload, then a CRC of all preceding bytes in the last two.
     */
    private void sendDeviceInfoRequest() {
        byte[] deviceInfoRequest = new byte[8];
        deviceInfoRequest[0] = 93;
        deviceInfoRequest[1] = -22;

        // Example: sequence 300 gives low byte 44 and high byte 1 and then becomes 301; after
        // 65535 it reaches 65536, which the modulo on the next call turns to 0.
        deviceInfoSequence = deviceInfoSequence % 65536;
        int high = deviceInfoSequence / 256;
        deviceInfoRequest[2] = deviceInfoSequence.byteValue();//low;
        deviceInfoRequest[3] = Integer.valueOf(high).byteValue();
        deviceInfoSequence = deviceInfoSequence + 1;
        deviceInfoRequest[4] = 1;

        deviceInfoRequest[5] = 0;
        byte[] deviceInfoRequest_crc = new byte[deviceInfoRequest.length - 2];
        System.arraycopy(deviceInfoRequest, 0, deviceInfoRequest_crc, 0, deviceInfoRequest_crc.length);
        // The two CRC bytes are stored in the reverse of the order TypeConvert.shortToByteArray
        // returns them.
        short crcValue = (short) CrcUtil.getCrcValue(deviceInfoRequest_crc);
        byte[] crcByteArray = TypeConvert.shortToByteArray(crcValue);
        deviceInfoRequest[deviceInfoRequest.length - 2] = crcByteArray[1];
        deviceInfoRequest[deviceInfoRequest.length - 1] = crcByteArray[0];
        Loglog.d("BluetoothLeManager", "Request DeviceInfo byte :" + TypeConvert.byteToHexString(deviceInfoRequest));

        sendPacket(deviceInfoRequest);
    }
    /**
     * Command 3 with a fixed eight-byte payload in bytes 6 to 13; the device answers with a
     * pairing code packet, message type 2.
     */
    private void sendHandshake() {
        byte[] authRequest = new byte[16];
        authRequest[0] = 93;
        authRequest[1] = -22;

        authSequence = authSequence % 65536;
        int high = authSequence / 256;
        authRequest[2] = authSequence.byteValue();//low;
        authRequest[3] = Integer.valueOf(high).byteValue();
        authSequence = authSequence + 1;

        authRequest[4] = 3;
        authRequest[5] = 0;

        authRequest[6] = 17;
        authRequest[7] = 17;
        authRequest[8] = 0;
        authRequest[9] = 0;
        authRequest[10] = 34;
        authRequest[11] = 34;
        authRequest[12] = 0;
        authRequest[13] = 0;

        byte[] authRequest_crc = new byte[authRequest.length - 2];
        System.arraycopy(authRequest, 0, authRequest_crc, 0, authRequest_crc.length);
        short crcValue = (short) CrcUtil.getCrcValue(authRequest_crc);
        byte[] crcByteArray = TypeConvert.shortToByteArray(crcValue);
        authRequest[authRequest.length - 2] = crcByteArray[1];
        authRequest[authRequest.length - 1] = crcByteArray[0];

        sendPacket(authRequest);
    }
    /**
     * Drops the previous result, waits 200 ms, then polls up to 12 times two seconds apart. While
     * connected, each try without a version resends the device info request; it returns null if
     * none arrives.
     */
    public String getDeviceVersion() {
        deviceVersionCache = null;
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < 12; i++) {
            Loglog.d("BluetoothLeManager", "getDeviceVersion: " + i);
            if (connected) {
                if (deviceVersion != null) {
                    deviceVersionCache = deviceVersion;
                    return deviceVersionCache;
                }
                sendDeviceInfoRequest();
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return deviceVersionCache;
    }
    /**
     * Polls like getDeviceVersion without clearing its cache first, so after a timeout it still
     * returns the last value it found until resetStaticState clears it. When nothing was ever
     * found, listeners are told with null.
     */
    public byte [] getMeasurementCapabilities() {

        for (int i = 0; i < 12; i++) {
            Loglog.d("BluetoothLeManager", "getMeasurementCapabilities: " + i);
            if (connected) {
                if (measurementCapabilities != null) {
                    measurementCapabilitiesCache = measurementCapabilities;
                    return measurementCapabilitiesCache;
                }
                sendMeasurementCapabilitiesRequest();
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (measurementCapabilitiesCache == null) {
            notifyCapabilities(null);
        }
        return measurementCapabilitiesCache;
    }

    /**
     * Command 4: bytes 6 to 9 echo the challenge, bytes 10 to 13 carry the native answer, then the
     * CRC over the first 14 bytes.
     */
    private void sendAuthResponse(byte[] tempRandomPairingCode) {
        byte[] tempBytes = new byte[16];
        tempBytes[0] = 93;
        tempBytes[1] = -22;

        authSequence = authSequence % 65536;
        int high = authSequence / 256;
        tempBytes[2] = authSequence.byteValue();//low;
        tempBytes[3] = Integer.valueOf(high).byteValue();
        authSequence = authSequence + 1;
        tempBytes[4] = 4;
        tempBytes[5] = 0;
        tempBytes[6] = tempRandomPairingCode[0];
        tempBytes[7] = tempRandomPairingCode[1];
        tempBytes[8] = tempRandomPairingCode[2];
        tempBytes[9] = tempRandomPairingCode[3];

        StringBuilder stringBuilder = new StringBuilder();
        // provide a string, or any object, as a message for your log
        stringBuilder.append("authChallenge: 0x");
        stringBuilder.append(Integer.toHexString(tempBytes[9 - 3]));
        stringBuilder.append(Integer.toHexString(tempBytes[10 - 3]));
        stringBuilder.append(Integer.toHexString(tempBytes[11 - 3]));
        stringBuilder.append(Integer.toHexString(tempBytes[12 - 3]));
        Loglog.d("BluetoothLeManager", stringBuilder.toString());

        int result = CalculateAuth(context, tempRandomPairingCode);

        // Most significant byte first, for example 0x0A0B0C0D is written as 0A, 0B, 0C, 0D.
        tempBytes[10] = (byte)(result >> 24 & 0xFF);
        tempBytes[11] = (byte)(result >> 16 & 0xFF);
        tempBytes[12] = (byte)(result >> 8 & 0xFF);
        tempBytes[13] = (byte)(result >> 0 & 0xFF);

        StringBuilder stringBuilder2 = new StringBuilder();
        // provide a string, or any object, as a message for your log
        stringBuilder2.append("auth response: 0x");
        stringBuilder2.append(Integer.toHexString(tempBytes[10]));
        stringBuilder2.append(Integer.toHexString(tempBytes[11]));
        stringBuilder2.append(Integer.toHexString(tempBytes[12]));
        stringBuilder2.append(Integer.toHexString(tempBytes[13]));
        Loglog.d("BluetoothLeManager", stringBuilder2.toString());

        byte[] tempBytesCutOff = new byte[14];
        System.arraycopy(tempBytes, 0, tempBytesCutOff, 0, tempBytesCutOff.length);
        short crcValue = (short) CrcUtil.getCrcValue(tempBytesCutOff);
        byte[] crcByteArray = TypeConvert.shortToByteArray(crcValue);
        tempBytes[tempBytes.length - 2] = crcByteArray[1];
        tempBytes[tempBytes.length - 1] = crcByteArray[0];

        StringBuilder stringBuilder3 = new StringBuilder();
        // provide a string, or any object, as a message for your log
        stringBuilder3.append("Sending challenge response: 0x");
        stringBuilder3.append(Long.toHexString(result));
        Loglog.d("BluetoothLeManager", stringBuilder3.toString());

        sendPacket(tempBytes);
    }
    /**
     * Runs on a pool thread because the getters block for many seconds. An empty version or
     * missing capabilities while connected disconnect with status 1003, an unsupported version
     * disconnects with 1004, and success reports 1001.
     */
    final synchronized void verifyDeviceVersion() {
        try {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String deviceVersion = getDeviceVersion();
                if (!TextUtils.isEmpty(deviceVersion)) {
                    String[] deviceVersionStrArr = deviceVersion.split("\\.");
                    int type2 = getDeviceType2();
                    Loglog.i("BluetoothLeManager", "Device Version: " + deviceVersion + " Device Type: " + type2);
                    if (!isVersionSupported(deviceVersionStrArr, type2)) {
                        disconnect();
                        notifyConnectionStatus(1004);
                    } else {
                        // Overwrites the static field with the polled result, possibly null.
                        measurementCapabilities = getMeasurementCapabilities();
                        if (measurementCapabilities == null && isConnected()) {
                            disconnect();
                            notifyConnectionStatus(1003);
                        } else {
                            notifyConnectionStatus(1001);
                        }
                    }
                } else {
                    disconnect();
                    notifyConnectionStatus(1003);
                }
            }
        });
        } catch ( NullPointerException ex) {
        }
    }
    /**
     * Each dotted part must be a decimal integer. Only types 1282 and 770 can pass, each against
     * its own minimum; any other type is unsupported.
     */
    private boolean isVersionSupported(String[] deviceVersionStrArr, int deviceType) {
        boolean isSupported = false;

        int iOneToTen = Integer.valueOf(1111000).intValue();
        int iEleven = Integer.valueOf(3971900).intValue();
        int iTen = 0;

        int [] deviceVersionIntArr = new int [deviceVersionStrArr.length];
        for (int i = 0; i < deviceVersionStrArr.length; i++)
            deviceVersionIntArr[i] = Integer.valueOf(deviceVersionStrArr[i]);

        // each dotted part of the version takes two decimal digits
        for (int valeInt : deviceVersionIntArr) {
            iTen = (iTen * 100) + valeInt;
        }
        if ((deviceType == 1282 && iTen >= iEleven) ||
            (deviceType == 770  && iTen >= iOneToTen))
            isSupported = true;
        return isSupported;
    }
    /**
     * Posted to the handler, so listeners run on the constructing thread's Looper and not on the
     * pool thread that reports the status.
     */
    synchronized void notifyConnectionStatus(int connectStatus) {
        try {
            handler.post(new Runnable() {
                public void run() {
                    try {
                        for (IOnUpdateDeviceConnectionListener listener: deviceConnectionListeners)
                            listener.onUpdateDeviceStatus(connectStatus);
                    } catch (NullPointerException ex) {
                    }
                }
            });
        } catch (NullPointerException ex) {
        }
    }
    /**
     * Posted to the handler; one listener that throws is logged and does not stop the rest.
     */
    private synchronized void notifyDeviceStatus(final DeviceStatus deviceStatus) {
        try {
            handler.post(new Runnable() {
                public void run() {
                    for (IOnUpdateDeviceStatusListener listener : deviceStatusListeners) {
                        try {
                            listener.onUpdateDeviceStatus(deviceStatus);
                        } catch (Exception e) {
                            Loglog.e("BluetoothLeManager", "updateDeviceStatus exception:" + e);
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (NullPointerException ex) {
        }
    }
    /**
     * Unlike the other notify methods this calls listeners directly, on the thread that handled
     * the broadcast, and it holds the instance lock while doing so.
     */
    synchronized void notifyDataAvailable(byte[] data) {
        for (IOnDataAvailableListener listener : this.dataAvailableListeners) {
            try {
                listener.onDataAvailable(data);
            } catch (Exception e) {
                Loglog.e("BluetoothLeManager", "notifyDataAvailable exception:" + e);
                e.printStackTrace();
            }
        }
    }
    /**
     * Binding callback. Once the service is initialised it registers gattReceiver and then
     * connects to the stored address, so broadcasts from the new link are not missed.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            bluetoothService = ((BluetoothLeService.LocalBinder)service).getService();
            if (bluetoothService.initialize()) {
                if (context != null) {
                    context.registerReceiver(gattReceiver,
                            DeviceManager.createGattIntentFilter());
                }
                bluetoothService.connect(connectedAddress);
            } else {
                Loglog.e("BluetoothLeManager", "Unable to initialize Bluetooth");
            }
        }
        // Called when the bound service goes away unexpectedly; the GATT link is closed and the
        // receiver removed, so a new connect call is needed.
        public void onServiceDisconnected(ComponentName name) {
            if (bluetoothService != null) {
                bluetoothService.close();
                bluetoothService = null;
            }
            if (context != null) {
                context.unregisterReceiver(gattReceiver);
            }
            connected = false;
        }
    };
    /**
     * Null and duplicate listeners are ignored; the same rule holds for the other add methods
     * below.
     */
    public void addDataAvailableListener(IOnDataAvailableListener listener) {
        Loglog.i("BluetoothLeManager", "data available regOnDataAvailableListener");
        synchronized (dataAvailableListeners) {
            if (listener != null && !dataAvailableListeners.contains(listener)) {
                dataAvailableListeners.add(listener);
            }
        }
    }
    public void addDeviceStatusListener(IOnUpdateDeviceStatusListener listener) {
        synchronized (deviceStatusListeners) {
            if (listener != null && !deviceStatusListeners.contains(listener)) {
                deviceStatusListeners.add(listener);
            }
        }
    }
    public void addDeviceConnectionListener(IOnUpdateDeviceConnectionListener listener) {
        synchronized (deviceConnectionListeners) {
            if (listener != null && !deviceConnectionListeners.contains(listener)) {
                deviceConnectionListeners.add(listener);
            }
        }
    }
    public void removeDeviceConnectionListener(IOnUpdateDeviceConnectionListener listener) {
        synchronized (deviceConnectionListeners) {
            if (listener != null) {
                deviceConnectionListeners.remove(listener);
            }
        }
    }
    public void addLeScanListener(IOnLeScanListener listener) {
        synchronized (leScanListeners) {
            if (listener != null && !leScanListeners.contains(listener)) {
                leScanListeners.add(listener);
            }
        }
    }
    public void removeLeScanListener(IOnLeScanListener listener) {
        synchronized (leScanListeners) {
            if (listener != null) {
                leScanListeners.remove(listener);
            }
        }
    }
    /**
     * Type 258 is stored as 770, so isVersionSupported checks it against the 770 minimum.
     */
    public void setDeviceType(int type) {
        if (type == 258)
            type = 770;
        deviceType = type;
    }
    public int getDeviceType2() {
        return deviceType;
    }
    /**
     * Back to 2457, the value that makes checkDeviceType request device info and makes status
     * packets wait for it.
     */
    public void resetDeviceType() {
        try {
            deviceType = 2457;
        } catch (NullPointerException ex) {
        }
    }
    /**
     * Needs the system BLE feature and an adapter; it also refreshes the stored adapter as a side
     * effect.
     */
    public boolean isBluetoothLeAvailable() {
        boolean isLeDeviceAvailable = false;
        try {
            isLeDeviceAvailable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
            if (isLeDeviceAvailable) {
                BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                bluetoothAdapter = bluetoothManager.getAdapter();
                if (bluetoothAdapter == null)
                    isLeDeviceAvailable = false;
            }
        } catch (NullPointerException ex) {
            isLeDeviceAvailable = false;
        }
        return isLeDeviceAvailable;
    }
    /**
     * Command 5 with an empty payload; the device answers with message type 4101, which fills the
     * capabilities field.
     */
    private void sendMeasurementCapabilitiesRequest() {
        byte[] deviceMeasurementCapabilitiesRequest = new byte[8];
        deviceMeasurementCapabilitiesRequest[0] = 93;
        deviceMeasurementCapabilitiesRequest[1] = -22;

        requestSequence = requestSequence % 65536;
        int high = requestSequence / 256;
        deviceMeasurementCapabilitiesRequest[2] = requestSequence.byteValue();
        deviceMeasurementCapabilitiesRequest[3] = Integer.valueOf(high).byteValue();
        requestSequence = requestSequence + 1;
        deviceMeasurementCapabilitiesRequest[4] = 5;
        deviceMeasurementCapabilitiesRequest[5] = 0;

        byte[] deviceMeasurementCapabilitiesRequest_crc = new byte[deviceMeasurementCapabilitiesRequest.length - 2];
        System.arraycopy(deviceMeasurementCapabilitiesRequest, 0, deviceMeasurementCapabilitiesRequest_crc, 0, deviceMeasurementCapabilitiesRequest_crc.length);
        short crcValue = (short) CrcUtil.getCrcValue(deviceMeasurementCapabilitiesRequest_crc);
        byte[] crcByteArray = TypeConvert.shortToByteArray(crcValue);
        deviceMeasurementCapabilitiesRequest[deviceMeasurementCapabilitiesRequest.length - 2] = crcByteArray[1];
        deviceMeasurementCapabilitiesRequest[deviceMeasurementCapabilitiesRequest.length - 1] = crcByteArray[0];
        Loglog.d("BluetoothLeManager", "Request DeviceMeasurementCapabilities byte :" + TypeConvert.byteToHexString(deviceMeasurementCapabilitiesRequest));

        sendPacket(deviceMeasurementCapabilitiesRequest);
    }
    public void addCapabilitiesListener(OnUpdateDeviceCapabilitiesListener listener) {
        Loglog.i("BluetoothLeManager", "mOnUpdateDeviceCapabilitiesListeners");
        synchronized (capabilitiesListeners) {
            if (listener != null && !capabilitiesListeners.contains(listener)) {
                capabilitiesListeners.add(listener);
            }
        }
    }
    public void removeCapabilitiesListener(OnUpdateDeviceCapabilitiesListener listener) {
        synchronized (capabilitiesListeners) {
            if (listener != null) {
                capabilitiesListeners.remove(listener);
            }
        }
    }
    /**
     * Posted to the handler; getMeasurementCapabilities passes null here after a timeout with no
     * result.
     */
    private synchronized void notifyCapabilities(final byte[] measurementCapabilities) {
        try {
            handler.post(new Runnable() {
                public void run() {
                    for (OnUpdateDeviceCapabilitiesListener listener: capabilitiesListeners)
                        listener.onUpdateDeviceCapabilities(measurementCapabilities);
                }
            });
        } catch (NullPointerException ex) {
        }
    }
}
