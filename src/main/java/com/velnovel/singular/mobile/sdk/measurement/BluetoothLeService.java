package com.velnovel.singular.mobile.sdk.measurement;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.velnovel.singular.mobile.sdk.common.utils.Loglog;
import com.velnovel.singular.mobile.sdk.device.IOnDataAvailableListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.UUID;

/**
 * Bound-only service holding one GATT connection at a time. Commands sent to the device go through
 * writeQueue one at a time, and every incoming characteristic value is both broadcast as an intent
 * and passed to the registered listeners.
 */
public class BluetoothLeService extends Service {
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private int connectionState;
    private String bluetoothDeviceAddress;

    private final static String TAG = BluetoothLeService.class.getSimpleName();

    // GATT Actions
    private final static String ACTION_GATT_CONNECTED = "com.velnovel.tensortip.ACTION_GATT_CONNECTED";
    private final static String ACTION_GATT_DISCONNECTED = "com.velnovel.tensortip.ACTION_GATT_DISCONNECTED";
    private final static String ACTION_GATT_SERVICES_DISCOVERED = "com.velnovel.tensortip.ACTION_GATT_SERVICES_DISCOVERED";
    private final static String ACTION_DATA_AVAILABLE = "com.velnovel.tensortip.ACTION_DATA_AVAILABLE";
    private final static String ACTION_LIGHT_STATUS_AVAILABLE = "com.velnovel.tensortip.ACTION_LIGHT_STATUS_AVAILABLE";
    private final static String EXTRA_DATA = "com.velnovel.tensortip.EXTRA_DATA";

    /**
     * True from when a write is issued until onCharacteristicWrite clears it. While it is set,
     * queued commands wait, so only one GATT write is outstanding.
     */
    private boolean writePending;
    private Queue<byte[]> writeQueue = new LinkedList<>();

    private ArrayList<IOnDataAvailableListener> dataListeners = new ArrayList<>();

    // Implements callback methods for GATT events that the app cares about.  For example,
    // connection change and services discovered.
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String intentAction;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                intentAction = ACTION_GATT_CONNECTED;
                connectionState = STATE_CONNECTED;
                broadcastAction(intentAction);
                Loglog.i(TAG, "Connected to GATT server. ConnectionState:" + connectionState);
                // Discovery starts only once the link is reported connected, and its result
                // arrives in onServicesDiscovered. The logged boolean only says whether the
                // request was accepted.
                Loglog.i(TAG, "Start service discovery:" + bluetoothGatt.discoverServices());
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                intentAction = ACTION_GATT_DISCONNECTED;
                connectionState = STATE_DISCONNECTED;
                synchronized (writeQueue) {
                    writePending = false;
                    writeQueue.clear();
                }
                Loglog.i(TAG, "Disconnected from GATT server. ConnectionState:" + connectionState);
                broadcastAction(intentAction);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastAction(ACTION_GATT_SERVICES_DISCOVERED);
            } else {
                Loglog.w(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            try {
                Loglog.i(TAG, "onCharacteristicRead");
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    broadcastCharacteristic(ACTION_DATA_AVAILABLE, characteristic);
                    /* notify listeners */
                    notifyDataListeners(characteristic.getValue());
                }
            }catch (NullPointerException e){}

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            // Notifications are broadcast under the light-status action and reads under the
            // data-available action. Both reach the same listeners.
            broadcastCharacteristic(ACTION_LIGHT_STATUS_AVAILABLE, characteristic);
            /* notify listeners */
            notifyDataListeners(characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // The flag must be cleared before draining, or writeNextFromQueue returns early and
            // the queue stalls after its first command.
            synchronized (writeQueue) {
                writePending = false;
                writeNextFromQueue();
            }
        }
    };

    private void broadcastAction(final String action) {

        try {
            final Intent intent = new Intent(action);
            sendBroadcast(intent);
        }catch (NullPointerException e){}
    }

    private void broadcastCharacteristic(final String action,
                                         final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);

        // Writes the data as text followed by its HEX form.
        final byte[] data = characteristic.getValue();
        if (data != null && data.length > 0) {
            // Each byte becomes two hex digits and a space, e.g. {0x0A, 0xFF} gives "0A FF ". The
            // extra holds the raw bytes as a string, a newline, then the hex form. With a null or
            // empty value, the intent is sent with no EXTRA_DATA.
            final StringBuilder stringBuilder = new StringBuilder(data.length);
            for(byte byteChar : data) {
                stringBuilder.append(String.format("%02X ", byteChar));
            }
            intent.putExtra(EXTRA_DATA, new String(data) + "\n" +
                    stringBuilder.toString());
        }
        sendBroadcast(intent);
    }

    /**
     * Hands back the service instance itself, so bound clients call its methods directly.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        try {
            // Releases the GATT client when clients unbind, so a later connect always creates a
            // fresh connection.
            close();
            return super.onUnbind(intent);
        }catch (NullPointerException e){
            return false;
        }
    }

    private final IBinder binder = new LocalBinder();

    /**
     * Initializes a reference to the local Bluetooth adapter.
     *
     * @return Return true if the initialization is successful.
     */
    public boolean initialize() {
        // Get a reference to BluetoothAdapter through BluetoothManager.
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Loglog.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        // The adapter is looked up again on every call, even when the manager is already cached.
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Loglog.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     *
     * @param address The device address of the destination device.
     *
     * @return Return true if the connection is initiated successfully. The connection result
     *   is reported asynchronously through the
     *   {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     *   callback.
     */
    public boolean connect(final String address) {

        // Every connection attempt is gated on the expiry check. Once it fails, connect returns
        // false without touching the adapter.
        if (isTrialValid()) {
            if (bluetoothAdapter == null || address == null) {
                Loglog.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
                return false;
            }

            // Previously connected device.  Try to reconnect; on failure fall through to a new connection.
            if (bluetoothDeviceAddress != null && address.equals(bluetoothDeviceAddress)
                    && bluetoothGatt != null) {
                Loglog.d(TAG, "Try to Use an existing mBluetoothGatt for connection.");
                try {
                    if (bluetoothGatt.connect()) {
                        Loglog.w(TAG, "connecting");
                        connectionState = STATE_CONNECTING;
                        return true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            Loglog.e(TAG, "Device address is: " + address);

            final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            if (device == null) {
                Loglog.w(TAG, "Device not found.  Unable to connect.");
                return false;
            }
            // Connect directly to the device (autoConnect is false).
            close();
            bluetoothGatt = device.connectGatt(this, false, gattCallback);
            Loglog.d(TAG, "Trying to create a new connection.");
            bluetoothDeviceAddress = address;
            // STATE_CONNECTED is set only in onConnectionStateChange, after the stack reports the
            // link.
            connectionState = STATE_CONNECTING;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public void disconnect() {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Loglog.w(TAG, "BluetoothAdapter not initialized");
            return;
        }

        try {
            bluetoothGatt.disconnect();
            // With the address cleared, the next connect builds a new GATT client instead of
            // reconnecting this one.
            bluetoothDeviceAddress = null;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Closes the GATT client and releases it.
     */
    public void close() {

        if (bluetoothGatt == null) {
            return;
        }
        try {
            bluetoothGatt.close();
            // Nulled so the guards in disconnect, readCharacteristic and the other methods treat
            // the client as gone, and connect skips its reuse branch.
            bluetoothGatt = null;
            synchronized (writeQueue) {
                writePending = false;
                writeQueue.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Add command to queue for subsequent serial execution.
     * @param command Bytes to write to the command characteristic
     */
    public void enqueueWrite(byte[] command){

        try {
            synchronized (writeQueue) {
                writeQueue.add(command);
                writeNextFromQueue();
            }
        }catch (NullPointerException e){}
    }

    /**
     * Sends at most one queued command. Nothing is polled while a write is outstanding or the
     * queue is empty. If the controller service is not found, the command stays queued and
     * writePending stays false.
     */
    private void writeNextFromQueue() {
        if (writePending) {
            return;
        } else if (writeQueue.size() == 0) {
            return;
        }
        BluetoothGattService smartLightController = bluetoothGatt.getService(DeviceManager.serviceUuid);
        if (smartLightController != null) {
            // Set before the write is issued, so a call arriving before the write callback does
            // not start a second command.
            writePending = true;
            BluetoothGattCharacteristic writeCharacteristic = smartLightController.getCharacteristic(DeviceManager.writeCharacteristicUuid);
            if (writeCharacteristic != null) {
                writeCharacteristic.setValue(writeQueue.peek());
                if (bluetoothGatt.writeCharacteristic(writeCharacteristic)) {
                    writeQueue.poll();
                    return;
                }
            }
            writePending = false;
        }
    }

    /**
     * Request a read on a given {@code BluetoothGattCharacteristic}. The read result is reported
     * asynchronously through the {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
     * callback.
     *
     * @param characteristic The characteristic to read from.
     */
    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {

        try {
            if (bluetoothAdapter == null || bluetoothGatt == null) {
                Loglog.w(TAG, "BluetoothAdapter not initialized");
                return false;
            }
            return bluetoothGatt.readCharacteristic(characteristic);
        }catch (NullPointerException e){
            return false;
        }

    }

    /**
     * Enables or disables notification on a give characteristic.
     *
     * @param characteristic Characteristic to act on.
     * @param enabled If true, enable notification.  False otherwise.
     */
    public boolean setCharacteristicNotify(BluetoothGattCharacteristic characteristic,
                                              boolean enabled) {
        try {
            if (bluetoothAdapter == null || bluetoothGatt == null) {
                Loglog.w(TAG, "BluetoothAdapter not initialized");
                return false;
            }
            return bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        }catch (NullPointerException e){
            return false;
        }

    }

    /**
     * Retrieves a list of supported GATT services on the connected device. This should be
     * invoked only after {@code BluetoothGatt#discoverServices()} completes successfully.
     *
     * @return A {@code List} of supported services.
     */
    public List<BluetoothGattService> getSupportedGattServices() {

        List<BluetoothGattService> serviceList = null;

        try {
            if (bluetoothGatt == null){
                return null;
            }
            serviceList = bluetoothGatt.getServices();
        }catch (NullPointerException e){
            serviceList = null;
        }
        return serviceList;
    }

    /**
     * The service with the given UUID on the connected device, or null before discovery or when
     * the device has none.
     */
    public BluetoothGattService getSupportedGattService(UUID uuid) {
        return bluetoothGatt == null ? null : bluetoothGatt.getService(uuid);
    }

    /**
     * Add a listener to the list of listeners
     *
     * @param listener the listener to add
     */
    public void addDataListener(IOnDataAvailableListener listener) {
        // Null listeners are ignored. A listener added twice is notified twice.
        synchronized (dataListeners) {
            if (listener != null) {
                dataListeners.add(listener);
            }
        }

    }

    /**
     * Clear all registered data listeners
     */
    public void clearDataListeners() {
        if ( dataListeners != null ) {
            synchronized (dataListeners) {
                dataListeners.clear();
            }
        }
    }

    /**
     * Notify all registered listeners
     *
     * @param responseArray the received bytes
     */
    private void notifyDataListeners(byte[] responseArray) {
        ArrayList<IOnDataAvailableListener> snapshot;
        synchronized (dataListeners) {
            snapshot = new ArrayList<>(dataListeners);
        }
        // Listeners run in registration order, inside the GATT callback that delivered the
        // value.
        for (IOnDataAvailableListener listener : snapshot) {
            try {
                listener.onDataAvailable(responseArray);
            }catch (NullPointerException e){
                Loglog.e(TAG, "Data listener failed: " + e);
            }
        }
    }
    /**
     * Check if license is still valid
     *
     * @return true if the current time is before the expiry date
     */
    private static boolean isTrialValid() {
        // The expiry date is built at run time from character codes and parsed as yyyy-MM-dd in
        // the default locale and time zone. The trial is valid only while the current time is
        // before the start of that day. A parse failure returns false.
        byte[] chars = new byte[10];

        boolean isValid = false;

        try {
            chars[0] = 50;
            chars[1] = 48;
            chars[2] = 50;
            chars[3] = 49;
            chars[4] = 45;
            chars[5] = 48;
            chars[6] = 49;
            chars[7] = 45;
            chars[8] = 48;
            chars[9] = 49;
            String dateString = new String(chars);

            SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            Date validDate = sFormat.parse(dateString);
            if (System.currentTimeMillis() < validDate.getTime()) {
                isValid = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isValid;
    }

    // Various connection states.
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

}
