package com.velnovel.singular.mobile.sdk;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanCallback;
import android.os.Looper;

import com.velnovel.singular.mobile.sdk.device.DeviceStatus;
import com.velnovel.singular.mobile.sdk.device.VelnovelDeviceManager;
import com.velnovel.singular.mobile.sdk.measurement.BluetoothLeService;
import com.velnovel.singular.mobile.sdk.measurement.DeviceManager;
import com.velnovel.singular.mobile.sdk.measurement.IMeasurementListener;
import com.velnovel.singular.mobile.sdk.measurement.VelnovelMeasurementManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The measurement SDK against the stand-in device. The SDK runs on a plain
 * Application (it is a library); DeviceManager is instrumented so that its native library load is
 * skipped under Robolectric. BluetoothLeService refuses every connection after the SDK's trial end
 * date: that check stays in force, so the GATT link itself never comes up here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.velnovel.singular.mobile.sdk.measurement.DeviceManager")
public class MeasurementSdkTest {

    /** BLE supported and on, scan finds the stand-in device and lists it. */
    @Test
    public void scanFindsStandInDevice() {
        StandInDevice standIn = new StandInDevice();
        VelnovelDeviceManager manager = VelnovelDeviceManager.getInstance(standIn.context);
        assertTrue(manager.checkSupportBLE());
        assertTrue(manager.isEnabled());
        List<BluetoothDevice> seen = new ArrayList<>();
        manager.regLeScanListener((device, rssi, scanRecord) -> seen.add(device));
        manager.scanLeDevice(true);
        for (ScanCallback callback : shadowOf(standIn.adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(1, standIn.advertisement());
        }
        assertEquals(standIn.device, seen.get(0));
        assertEquals(standIn.device, manager.getDevices().get(0));
        assertEquals(10000, manager.getScanPeriod());
    }

    /** Connect binds BluetoothLeService, whose trial check refuses the link; the caller stays unconnected. */
    @Test
    public void connectIsRefusedAfterTrialEnd() {
        StandInDevice standIn = new StandInDevice();
        BluetoothLeService service = standIn.serviceForBinding();
        VelnovelDeviceManager manager = VelnovelDeviceManager.getInstance(standIn.context);
        List<Integer> statuses = new ArrayList<>();
        manager.regOnUpdateDeviceConnectionListener(statuses::add);

        manager.connect(StandInDevice.ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.connect(StandInDevice.ADDRESS)); // the same refusal DeviceManager got
        assertNull(service.getSupportedGattServices());      // no GATT client was created
        assertFalse(manager.isDeviceConnected());
        assertEquals("", manager.getConnectedDeviceAddress());
        assertTrue(statuses.isEmpty());
    }

    /**
     * The receiver DeviceManager registers once the service is bound takes the service's GATT
     * broadcasts and decodes the device's replies (type, version, capabilities); the service passes
     * characteristic notifications to its data listeners.
     */
    @Test
    public void gattBroadcastsAndNotificationsAreHandled() throws Exception {
        StandInDevice standIn = new StandInDevice();
        BluetoothLeService service = standIn.serviceForBinding();
        VelnovelDeviceManager manager = VelnovelDeviceManager.getInstance(standIn.context);
        List<byte[]> capabilities = new ArrayList<>();
        manager.regOnUpdateDeviceCapabilitiesListener(capabilities::add);
        manager.connect(StandInDevice.ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();

        standIn.broadcast("GATT_CONNECTED");
        standIn.send(StandInDevice.deviceInfo(1282, "39.71.90"));
        standIn.send(StandInDevice.capabilities(0, 1, 2, 3));
        assertTrue(manager.isDeviceConnected());
        assertEquals(1282, manager.getDeviceType());
        assertEquals("39.71.90", manager.getDeviceVersion());
        assertEquals(1, capabilities.get(0)[3]);
        assertArrayEquals(capabilities.get(0), manager.getMeasurementCapabilities());

        List<byte[]> received = new ArrayList<>();
        service.addDataListener(received::add);
        Field callback = BluetoothLeService.class.getDeclaredField("gattCallback");
        callback.setAccessible(true);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(DeviceManager.notifyCharacteristicUuid, 0, 0);
        notify.setValue(new byte[]{0x5D, (byte) 0xEA, 0, 0, 0x02, 0x20});
        ((BluetoothGattCallback) callback.get(service)).onCharacteristicChanged(null, notify);
        assertArrayEquals(notify.getValue(), received.get(0));
    }

    /** Measurement status, parameters and waveforms decoded from the stand-in's messages. */
    @Test
    public void measurementIsDecoded() {
        StandInDevice standIn = new StandInDevice();
        standIn.serviceForBinding();
        VelnovelDeviceManager.getInstance(standIn.context).connect(StandInDevice.ADDRESS);
        VelnovelMeasurementManager measurement = VelnovelMeasurementManager.getInstance(standIn.context);
        shadowOf(Looper.getMainLooper()).idle();
        standIn.broadcast("GATT_CONNECTED");
        standIn.send(StandInDevice.capabilities(0, 1, 2, 3, 5));

        standIn.send(StandInDevice.status(2));
        assertEquals(2, measurement.getMeasurementStatus());
        for (int i = 0; i < 4; i++) {
            standIn.send(StandInDevice.measurement(72 + i, 98, 120, 80, 0, 135));
        }
        standIn.send(StandInDevice.status(1));

        assertEquals(1, measurement.getMeasurementStatus());
        assertEquals(4, measurement.getDataCount());
        HashMap<Integer, Object> last = measurement.getMeasurementParamData(4);
        assertEquals(75f, last.get(0));   // heart rate
        assertEquals(98f, last.get(1));   // SpO2
        assertEquals(120f, last.get(2));  // systolic
        assertEquals(13.5f, last.get(5)); // hgb, one decimal
        HashMap<Integer, int[]> waves = measurement.getMeasurementWaveData(1);
        assertEquals(256, waves.get(1001).length);
        assertEquals(256, waves.get(1003).length);
    }

    /** Records the measurement events a host listener gets. */
    private static class Events implements IMeasurementListener {
        final List<String> seen = new ArrayList<>();
        public void onConnectionStatusChanged(int status) { }
        public void onDeviceStatusChanged(DeviceStatus status) { }
        public void onMeasurementInterrupted(int reason) { seen.add("interrupted " + reason); }
        public void onDataAvailable(int progress) { }
        public void onMeasurementFinished() { seen.add("finished"); }
        public void onUploadFinished(int resultCode, String message) { }
    }

    /** The device reporting idle while nothing is measured is no interrupted measurement. */
    @Test
    public void idleWithoutMeasurementIsNoInterruption() {
        StandInDevice standIn = new StandInDevice();
        standIn.serviceForBinding();
        VelnovelDeviceManager manager = VelnovelDeviceManager.getInstance(standIn.context);
        manager.connect(StandInDevice.ADDRESS);
        VelnovelMeasurementManager measurement = VelnovelMeasurementManager.getInstance(standIn.context);
        shadowOf(Looper.getMainLooper()).idle();
        standIn.broadcast("GATT_CONNECTED");
        manager.setFullConnected(true);
        Events events = new Events();
        measurement.setMeasurementListener(events);

        standIn.send(StandInDevice.status(1));
        standIn.send(StandInDevice.status(1));

        assertEquals(1, measurement.getMeasurementStatus());
        assertTrue(events.seen.toString(), events.seen.isEmpty());
    }

    /** A host listener that unregisters when told the measurement finished. */
    @Test
    public void listenerMayUnregisterWhenFinished() {
        StandInDevice standIn = new StandInDevice();
        standIn.serviceForBinding();
        VelnovelDeviceManager.getInstance(standIn.context).connect(StandInDevice.ADDRESS);
        VelnovelMeasurementManager measurement = VelnovelMeasurementManager.getInstance(standIn.context);
        shadowOf(Looper.getMainLooper()).idle();
        standIn.broadcast("GATT_CONNECTED");
        standIn.send(StandInDevice.capabilities(0, 1, 2, 3, 5));
        Events events = new Events() {
            @Override
            public void onMeasurementFinished() {
                super.onMeasurementFinished();
                measurement.unRegMeasurementListener(this);
            }
        };
        measurement.setMeasurementListener(events);

        standIn.send(StandInDevice.status(2));
        for (int i = 0; i < 4; i++) {
            standIn.send(StandInDevice.measurement(72 + i, 98, 120, 80, 0, 135));
        }
        standIn.send(StandInDevice.status(1));

        assertEquals("[finished]", events.seen.toString());
    }

    /** A status message whose bytes do not match its CRC leaves the measurement status as it was. */
    @Test
    public void corruptedStatusIsIgnored() {
        StandInDevice standIn = new StandInDevice();
        standIn.serviceForBinding();
        VelnovelDeviceManager.getInstance(standIn.context).connect(StandInDevice.ADDRESS);
        VelnovelMeasurementManager measurement = VelnovelMeasurementManager.getInstance(standIn.context);
        shadowOf(Looper.getMainLooper()).idle();
        standIn.broadcast("GATT_CONNECTED");
        standIn.send(StandInDevice.capabilities(0, 1, 2, 3));

        standIn.send(StandInDevice.status(2));
        byte[] corrupted = StandInDevice.status(2);
        corrupted[6] = 1; // medical status changed in transit, CRC still that of status 2
        standIn.send(corrupted);

        assertEquals(2, measurement.getMeasurementStatus());
    }
}
