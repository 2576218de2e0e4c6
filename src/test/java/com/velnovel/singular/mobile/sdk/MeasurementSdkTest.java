package com.velnovel.singular.mobile.sdk;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.velnovel.singular.mobile.sdk.common.utils.CrcUtil;
import com.velnovel.singular.mobile.sdk.device.VelnovelDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.IncomingMessageBuffer;
import unnamed.MeasurementDataManager;
import unnamed.MeasurementDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Example flow of the measurement SDK (jobs L1, L4): get the manager, scan, find the stand-in
 * device, take its measurement notifications and read the parameters the SDK decodes from them.
 * The SDK runs on a plain Application (it is a library), and DeviceManager is instrumented so that
 * its native library load is skipped under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.velnovel.singular.mobile.sdk.measurement.DeviceManager")
public class MeasurementSdkTest {

    /**
     * Stand-in for the BLE measurement device, on Robolectric's Bluetooth shadows: it advertises
     * the mark the SDK scans for and frames the parameter values given to it as the device's
     * measurement message (0x5D 0xEA header, type 0x01 0x20, 954-byte payload, CRC).
     */
    static class StandInDevice {
        final BluetoothDevice device;

        StandInDevice(BluetoothAdapter adapter, String address) {
            device = adapter.getRemoteDevice(address);
        }

        ScanResult advertisement() {
            byte[] mark = {0x7b, 0x75, (byte) 0xc4, (byte) 0x9d, 0x20, 0x4a, 0x34, 0x07, 0x1a, 0x0b, 0x53, 0x58, 0x53, (byte) 0xeb, 0x08, 0x30, 0x70};
            byte[] record = new byte[mark.length + 2];
            record[0] = (byte) (mark.length + 1);
            record[1] = (byte) 0xFF; // manufacturer specific data
            System.arraycopy(mark, 0, record, 2, mark.length);
            return new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0);
        }

        /** values[i] goes to parameter field i (12 bytes each, value little-endian, flag 0). */
        static byte[] measurementFrame(int... values) {
            byte[] frame = new byte[964];
            frame[0] = 0x5D;
            frame[1] = (byte) 0xEA;
            frame[4] = 0x01;
            frame[5] = 0x20;
            for (int i = 0; i < values.length; i++) {
                int at = 8 + 570 + i * 12;
                frame[at] = (byte) values[i];
                frame[at + 1] = (byte) (values[i] >> 8);
            }
            int crc = CrcUtil.getCrcValue(Arrays.copyOfRange(frame, 0, 962));
            frame[962] = (byte) crc;
            frame[963] = (byte) (crc >> 8);
            return frame;
        }
    }

    @Test
    public void scansStandInDeviceAndDecodesItsMeasurement() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        StandInDevice standIn = new StandInDevice(adapter, "00:11:22:33:44:55");

        VelnovelDeviceManager manager = VelnovelDeviceManager.getInstance(context);
        List<BluetoothDevice> seen = new ArrayList<>();
        manager.regLeScanListener((device, rssi, scanRecord) -> seen.add(device));
        manager.scanLeDevice(true);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(1, standIn.advertisement());
        }
        assertEquals(standIn.device, seen.get(0));
        assertEquals(standIn.device, manager.getDevices().get(0));

        // The device's notifications arrive in 20-byte pieces; the SDK's buffer joins one message.
        IncomingMessageBuffer buffer = new IncomingMessageBuffer(2048);
        byte[] frame = StandInDevice.measurementFrame(72, 98, 120, 80, 0, 135);
        byte[] packet = null;
        for (int i = 0; i < frame.length; i += 20) {
            byte[] message = buffer.feed(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20)));
            if (message != null) {
                packet = message;
            }
        }
        assertNotNull(packet);
        MeasurementDataManager data = MeasurementDataManager.getInstance(context);
        data.onDataAvailable(Arrays.copyOfRange(packet, 8, 962));
        assertEquals(1, data.getDataCount());

        byte[] parameters = Arrays.copyOfRange(data.getRawData(), 570, 954);
        assertEquals(72f, MeasurementDecoder.getFloatValue(parameters, 0), 0f);   // heart rate
        assertEquals(98f, MeasurementDecoder.getFloatValue(parameters, 1), 0f);   // SpO2
        assertEquals("120", MeasurementDecoder.formatValue(parameters, 2));       // systolic
        assertEquals(13.5f, MeasurementDecoder.getFloatValue(parameters, 5), 0f); // hgb, one decimal
    }
}
