package com.velnovel.singular.mobile.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.velnovel.singular.mobile.sdk.common.utils.CrcUtil;
import com.velnovel.singular.mobile.sdk.device.VelnovelDeviceManager;
import com.velnovel.singular.mobile.sdk.measurement.BluetoothLeService;
import com.velnovel.singular.mobile.sdk.measurement.DeviceManager;
import com.velnovel.singular.mobile.sdk.measurement.VelnovelMeasurementManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.MeasurementDataManager;
import unnamed.RecordReplayManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the BLE measurement device, on Robolectric's Bluetooth shadows: it advertises the
 * mark the SDK scans for, frames its replies in the device's message format (0x5D 0xEA header,
 * sequence, type low byte first, body, CRC low byte first) and sends them the way
 * BluetoothLeService hands GATT data to DeviceManager (ACTION_DATA_AVAILABLE broadcasts, 20-byte
 * pieces). Also the shared set-up of the SDK tests (fresh SDK singletons, a phone with BLE).
 */
public class StandInDevice {
    public static final String ADDRESS = "00:11:22:33:44:55";
    public final Context context;
    public final BluetoothAdapter adapter;
    public final BluetoothDevice device;
    public BluetoothLeService service;

    public StandInDevice() {
        for (Class<?> c : new Class<?>[]{DeviceManager.class, VelnovelDeviceManager.class, MeasurementDataManager.class,
                RecordReplayManager.class, VelnovelMeasurementManager.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        f.set(null, null); // the SDK's singletons outlive a test otherwise
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
    }

    public ScanResult advertisement() {
        byte[] mark = {0x7b, 0x75, (byte) 0xc4, (byte) 0x9d, 0x20, 0x4a, 0x34, 0x07, 0x1a, 0x0b, 0x53, 0x58, 0x53, (byte) 0xeb, 0x08, 0x30, 0x70};
        byte[] record = new byte[mark.length + 2];
        record[0] = (byte) (mark.length + 1);
        record[1] = (byte) 0xFF; // manufacturer specific data
        System.arraycopy(mark, 0, record, 2, mark.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0);
    }

    /** Lets bindService reach a real BluetoothLeService, as the system would; returns it. */
    public BluetoothLeService serviceForBinding() {
        service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, BluetoothLeService.class), service.onBind(new Intent()));
        return service;
    }

    /** Sends what BluetoothLeService broadcasts for a GATT event (action suffix e.g. GATT_CONNECTED). */
    public void broadcast(String action) {
        context.sendBroadcast(new Intent("com.velnovel.tensortip.ACTION_" + action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a message as the device's notifications: 20-byte pieces of GATT data. */
    public void send(byte[] message) {
        for (int i = 0; i < message.length; i += 20) {
            context.sendBroadcast(new Intent("com.velnovel.tensortip.ACTION_DATA_AVAILABLE")
                    .putExtra("PARA_BUFFER", Arrays.copyOfRange(message, i, Math.min(message.length, i + 20))));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static byte[] message(int type, int length, int at, byte[] body) {
        byte[] m = new byte[length];
        m[0] = 0x5D;
        m[1] = (byte) 0xEA;
        m[4] = (byte) type;
        m[5] = (byte) (type >> 8);
        System.arraycopy(body, 0, m, at, body.length);
        int crc = CrcUtil.getCrcValue(Arrays.copyOf(m, length - 2));
        m[length - 2] = (byte) crc;
        m[length - 1] = (byte) (crc >> 8);
        return m;
    }

    /** Measurement message: values[i] goes to parameter field i (12 bytes each, value little-endian, flag 0). */
    public static byte[] measurement(int... values) {
        byte[] fields = new byte[384];
        for (int i = 0; i < values.length; i++) {
            fields[i * 12] = (byte) values[i];
            fields[i * 12 + 1] = (byte) (values[i] >> 8);
        }
        return message(0x2001, 964, 8 + 570, fields);
    }

    /** Device status message with the given medical status (1 idle, 2 measuring). */
    public static byte[] status(int medicalStatus) {
        return message(0x2002, 18, 6, new byte[]{(byte) medicalStatus, 0, 2, 0});
    }

    /** Device info message: device type and firmware version. */
    public static byte[] deviceInfo(int type, String version) {
        byte[] body = new byte[66];
        body[0] = (byte) type;
        body[1] = (byte) (type >> 8);
        for (int i = 0; i < version.length(); i++) {
            body[34 + i * 2] = (byte) version.charAt(i);
        }
        return message(0x1001, 448, 244, body);
    }

    /** Measurement capabilities message: 1 for each parameter the device measures. */
    public static byte[] capabilities(int... parameters) {
        byte[] flags = new byte[32];
        for (int p : parameters) {
            flags[p] = 1;
        }
        return message(0x1005, 44, 10, flags);
    }

    /** The payload the SDK keeps of a measurement message, as a recorded measurement file holds it. */
    public static byte[] payload(byte[] measurement) {
        return Arrays.copyOfRange(measurement, 8, 962);
    }
}
