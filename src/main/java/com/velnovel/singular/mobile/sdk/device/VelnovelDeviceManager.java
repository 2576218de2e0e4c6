/*
 * Wraps the DeviceManager singleton in a process-wide facade for Bluetooth LE scanning,
 * connection, listener registration and device queries. Almost every method forwards to
 * mBluetoothLeManager inside a try block that catches NullPointerException, then falls back to 0
 * for numbers, false for flags, null for objects, or simply returns. getParamByDeviceType is the
 * one method that works locally, mapping a type code to a key list from DeviceParameterConstant.
 * getScanPeriod calls a static DeviceManager method instead of the wrapped instance.
 */
package com.velnovel.singular.mobile.sdk.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.velnovel.singular.mobile.sdk.measurement.DeviceManager;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.OnUpdateDeviceCapabilitiesListener;

public class VelnovelDeviceManager {
    private static final String TAG = VelnovelDeviceManager.class.getSimpleName();
    /**
     * getScanPeriod returns DeviceManager.getScanPeriod(), not this constant of 10000.
     */
    public static final long SCAN_PERIOD = 10 * 1000;
    private DeviceManager mBluetoothLeManager;
    private Context mContext;
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static VelnovelDeviceManager sInstance;
    /**
     * Public flag that this class only ever sets to false, in disConnect; isDeviceConnected asks
     * DeviceManager instead of reading it.
     */
    public boolean isConnected = false;

    private VelnovelDeviceManager(Context context) {
        this.mContext = context;
        mBluetoothLeManager = DeviceManager.getInstance(mContext);
    }

    /**
     * Only the Context from the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static VelnovelDeviceManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VelnovelDeviceManager(context);
        }
        return sInstance;
    }

    /**
     * Returns 0 on NullPointerException. Because 0 matches neither device-type constant, feeding
     * it to getParamByDeviceType gives null.
     */
    public int getDeviceType() {
        // The catch also swallows a NullPointerException thrown from inside DeviceManager, not
        // only one caused by a null field; the same holds for every wrapper below.
        try {
            return mBluetoothLeManager.getDeviceType2();
        } catch (NullPointerException e) {
        }
        return 0;
    }

    public void resetDeviceType() {
        try {
            mBluetoothLeManager.resetDeviceType();
        } catch (NullPointerException e) {
        }
    }

    public boolean checkSupportBLE() {
        try {
            return mBluetoothLeManager.isBluetoothLeAvailable();
        } catch (NullPointerException e) {
        }
        return false;
    }

    public boolean isEnabled() {
        try {
            return mBluetoothLeManager.isBluetoothEnabled();
        } catch (NullPointerException e) {
        }
        return false;
    }

    public void scanLeDevice(boolean enable) {
        try {
            mBluetoothLeManager.setScanEnabled(enable);
        } catch (NullPointerException e) {
        }
    }

    public void regLeScanListener(IOnLeScanListener listener) {
        try {
            mBluetoothLeManager.addLeScanListener(listener);
        } catch (NullPointerException e) {
        }
    }

    public void unRegLeScanListener(IOnLeScanListener listener) {
        try {
            mBluetoothLeManager.removeLeScanListener(listener);
        } catch (NullPointerException e) {
        }
    }


    public void regOnUpdateDeviceConnectionListener(IOnUpdateDeviceConnectionListener listener) {
        try {
            mBluetoothLeManager.addDeviceConnectionListener(listener);
        } catch (NullPointerException e) {
        }
    }


    public void unRegOnUpdateDeviceConnectionListener(IOnUpdateDeviceConnectionListener listener) {
        try {
            mBluetoothLeManager.removeDeviceConnectionListener(listener);
        } catch (NullPointerException e) {
        }
    }

    public boolean isDeviceConnected() {
        try {
            return mBluetoothLeManager.isConnected();
        } catch (NullPointerException e) {
        }
        return false;
    }

    public String getConnectedDeviceAddress() {
        try {
            return mBluetoothLeManager.getConnectedAddress();
        } catch (NullPointerException e) {
        }
        return null;
    }

    public void connect(String address) {
        try {
            mBluetoothLeManager.connect(address);
        } catch (NullPointerException e) {
        }
    }

    public String getPairingCode(String deviceName) {
        try {
            return mBluetoothLeManager.getPairingCode(deviceName);
        } catch (NullPointerException e) {
        }
        return null;
    }

    /**
     * The local flag is cleared before the call, so it reads false even if disconnect throws
     * NullPointerException.
     */
    public void disConnect() {
        try {
            isConnected = false;
            mBluetoothLeManager.disconnect();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Callers must handle null, which comes back when the call throws NullPointerException.
     * Iterating a CopyOnWriteArrayList works on a snapshot and never throws
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<BluetoothDevice> getDevices() {
        try {
            return mBluetoothLeManager.getScannedDevices();
        } catch (NullPointerException e) {
        }
        return null;
    }

    /**
     * For example, 0x302 yields the four VSM keys, 0x502 the 17 MTX keys, and any other code null.
     */
    public String[] getParamByDeviceType(int deviceType) {
        try {
            String[] strs = null;
            if (deviceType == DeviceParameterConstant.DEVICE_TYPE_VSM) {
                strs = DeviceParameterConstant.STATS_VSM;
            } else if (deviceType == DeviceParameterConstant.DEVICE_TYPE_MTX) {
                strs = DeviceParameterConstant.STATS_MTX_ALL;
            }
            return strs;
        } catch (NullPointerException e) {
        }
        return null;
    }

    public void checkDeviceInfo() {
        try {
            mBluetoothLeManager.checkDeviceType();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Being a static call, this still works when mBluetoothLeManager is null.
     */
    public long getScanPeriod() {
        try {
            return DeviceManager.getScanPeriod();
        } catch (NullPointerException e) {
        }
        return 0;
    }

    public byte[] getMeasurementCapabilities() {
        try {
            return mBluetoothLeManager.getMeasurementCapabilities();
        } catch (NullPointerException e) {
        }
        return null;
    }

    public void regOnUpdateDeviceCapabilitiesListener(OnUpdateDeviceCapabilitiesListener listener) {
        try {
            mBluetoothLeManager.addCapabilitiesListener(listener);
        } catch (NullPointerException e) {
        }
    }

    public void unRegOnUpdateDeviceCapabilitiesListener(OnUpdateDeviceCapabilitiesListener listener) {
        try {
            mBluetoothLeManager.removeCapabilitiesListener(listener);
        } catch (NullPointerException e) {
        }
    }

    public String getDeviceVersion() {
        try {
            return mBluetoothLeManager.getDeviceVersion();
        } catch (NullPointerException e) {
        }
        return null;
    }

    public void setFullConnected(boolean isFullConn) {
        try {
            mBluetoothLeManager.setReady(isFullConn);
        } catch (NullPointerException e) {
        }
    }

    public void getDeviceCapabilities() {
        try {
            mBluetoothLeManager.getMeasurementCapabilities();
        } catch (NullPointerException e) {
        }
    }

    public void unRegDeviceConnectionListener(IOnUpdateDeviceConnectionListener listener){
        try {
            mBluetoothLeManager.removeDeviceConnectionListener(listener);
        } catch (NullPointerException e) {
        }
    }
}
