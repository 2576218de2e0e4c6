/*
 * Drives the SDK's display views from two sources: live device data that StandInDevice feeds
 * through the device manager, and recorded measurement files that RecordReplayManager replays.
 * Each test builds a FragmentActivity with Robolectric and adds ParamValueView, ParamLineChartView
 * or WaveChartFragment to its layout. It then advances the main looper so posted and delayed
 * updates run, and reads back what the views hold, partly through private fields by reflection. In
 * the tests that use the SDK, a new StandInDevice is created first because its constructor clears
 * the SDK singletons left by earlier tests.
 */
package com.velnovel.singular.mobile.sdk;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.velnovel.singular.mobile.sdk.device.VelnovelDeviceManager;
import com.velnovel.singular.mobile.sdk.measurement.IRecordReplayListener;
import com.velnovel.singular.mobile.sdk.measurement.ParamLineChartView;
import com.velnovel.singular.mobile.sdk.measurement.ParamValueView;
import com.velnovel.singular.mobile.sdk.measurement.WaveChartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.RecordReplayManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Value, line chart and wave views in a layout, and the replay of a recorded measurement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.velnovel.singular.mobile.sdk.measurement.DeviceManager")
public class MeasurementViewsTest {

    /**
     * Set by valueView and then reused by the test that called it, so valueView must run before
     * either field is read.
     */
    private FragmentActivity activity;
    private LinearLayout layout;

    /**
     * Builds a set-up activity whose content is a LinearLayout with a fixed id, which lets a
     * fragment transaction use that layout as its container, and adds one value view whose text
     * attribute is the placeholder "-.-".
     */
    private ParamValueView valueView() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        layout = new LinearLayout(activity);
        layout.setId(0x7f0a7001);
        activity.setContentView(layout);
        ParamValueView value = new ParamValueView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.text, "-.-").build());
        layout.addView(value);
        return value;
    }

    /**
     * Reads the private text field by reflection; the tests treat it as the string the view
     * currently displays.
     */
    private static String shown(ParamValueView view) throws Exception {
        Field text = ParamValueView.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(view);
    }

    /**
     * Counts the y-values of the chart's first data set; this throws if the chart has no line data
     * yet.
     */
    private static int points(LineChart chart) {
        return chart.getLineData().getDataSetByIndex(0).getYVals().size();
    }

    /** Live values, the parameter line chart and the wave chart follow the stand-in's measurement. */
    @Test
    public void viewsShowLiveMeasurement() throws Exception {
        // The service is made bindable before connect, and the looper is idled so the bind
        // completes; the GATT_CONNECTED broadcast then makes DeviceManager accept data, and the
        // capabilities message enables parameters 0 to 3.
        StandInDevice standIn = new StandInDevice();
        standIn.serviceForBinding();
        VelnovelDeviceManager manager = VelnovelDeviceManager.getInstance(standIn.context);
        manager.connect(StandInDevice.ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();
        standIn.broadcast("GATT_CONNECTED");
        standIn.send(StandInDevice.capabilities(0, 1, 2, 3));
        manager.setFullConnected(true); // the host marks the device ready once connected

        ParamValueView value = valueView();
        value.setParamType(activity, 0);
        ParamValueView pressure = new ParamValueView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.text, "-.-").build());
        layout.addView(pressure);
        // Each measurement below puts 120 in field 2 and 80 in field 3, and the assertion expects
        // type 32 to show both as "120/80".
        pressure.setParamType(activity, 32);
        ParamLineChartView lineChart = new ParamLineChartView(activity);
        layout.addView(lineChart);
        lineChart.setParamType(activity, 0, 10001);
        WaveChartFragment wave = new WaveChartFragment();
        wave.setWaveType(1001);
        // commitNow attaches the fragment at once, so its view and chart exist before the first
        // message arrives.
        activity.getSupportFragmentManager().beginTransaction().add(layout.getId(), wave).commitNow();

        // Status 2 starts a measurement, and the four messages carry heart rates 72 to 75, so the
        // last value shown should be 72 + 3 = 75.
        standIn.send(StandInDevice.status(2));
        for (int i = 0; i < 4; i++) {
            standIn.send(StandInDevice.measurement(72 + i, 98, 120, 80));
        }
        // Two seconds of looper time let the views' delayed refreshes run before the assertions
        // read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("75", shown(value));
        assertEquals("120/80", shown(pressure));
        LineChart chart = lineChart.findViewById(R.id.param_detail_line_chart);
        assertTrue(points(chart) > 0);
        assertTrue(points((LineChart) wave.getView().findViewById(R.id.wave_chart_line)) > 0);
    }

    /** A value view built in code (no text attribute) shows the placeholder. */
    @Test
    public void valueViewBuiltInCode() throws Exception {
        // This view is created without an attribute set, so the "-.-" checked below comes from the
        // view's own default.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ParamValueView value = new ParamValueView(activity);
        activity.setContentView(value);
        // Idling runs the layout pass, without which the measured width would still be 0.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("-.-", shown(value));
        assertTrue(value.getMeasuredWidth() > 0);
    }

    /** A wave chart whose screen closes before it is shown is destroyed without error. */
    @Test
    public void waveChartClosedBeforeShown() {
        // The activity is only created, not started, so the committed fragment gets no view, as
        // the next assertion checks.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        WaveChartFragment wave = new WaveChartFragment();
        wave.setWaveType(1001);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, wave).commitNow();
        assertEquals(null, wave.getView());

        controller.destroy(); // onDestroy runs with no view ever created
        // After destroy the fragment may be detached or removed, and either state is accepted.
        assertTrue(wave.isDetached() || !wave.isAdded());
    }

    /** A recorded measurement file is replayed; the value view follows it record by record. */
    @Test
    public void recordedMeasurementIsReplayed() throws Exception {
        StandInDevice standIn = new StandInDevice();
        // Each payload keeps bytes 8 to 961 of a 964-byte measurement message, which is 954 bytes,
        // so the file holds two records totalling 1908 bytes with heart rates 60 and 61.
        File file = File.createTempFile("record", ".raw");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(StandInDevice.payload(StandInDevice.measurement(60, 97)));
            out.write(StandInDevice.payload(StandInDevice.measurement(61, 96)));
        }
        RecordReplayManager replay = RecordReplayManager.getInstance(standIn.context);
        List<String> events = new ArrayList<>();
        replay.addListener(new IRecordReplayListener() {
            public void onRecordReplayStart() { events.add("start"); }
            public void onRecordReplayPause() { }
            public void onRecordReplayStop() { events.add("stop"); }
            public void onWaveProgressChanged(int progress) { }
            public void onParamProgressChanged(int progress) { events.add("record " + progress); }
        });
        ParamValueView value = valueView();

        replay.startRecordReplay(file.getPath(), 2);
        // The view is given its type after replay has started, so it must pick up a replay that is
        // already running.
        value.setParamType(activity, 0, 10002);
        assertEquals(128, replay.getTotal());
        // Three seconds of looper time let the replay timer step through both records and reach
        // stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The view ends on the second record's heart rate, 61.
        assertEquals("61", shown(value));
        // Exactly one progress event, numbered 1, is expected between start and stop.
        assertEquals("[start, record 1, stop]", events.toString());
        assertEquals(2, replay.getParamBeans().size());
    }

    /** The line chart replays a record of 51 measurements sample by sample, up to its 50 points. */
    @Test
    public void lineChartFollowsReplay() throws Exception {
        StandInDevice standIn = new StandInDevice();
        File file = File.createTempFile("record", ".raw");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This writes 51 records with heart rates 60 to 110, one more than the chart's 50
            // points.
            for (int i = 0; i < 51; i++) {
                out.write(StandInDevice.payload(StandInDevice.measurement(60 + i, 97)));
            }
        }
        // Called only for its side effect of setting activity and layout; the value view it adds
        // is not used.
        valueView();
        ParamLineChartView lineChart = new ParamLineChartView(activity);
        layout.addView(lineChart);
        RecordReplayManager.getInstance(standIn.context).startRecordReplay(file.getPath(), 2);
        lineChart.setParamType(activity, 0, 10002);
        // Sixty seconds is enough for every record to be replayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        // primaryValues holds every sample the chart received, so comparing it with the chart
        // shows which 50 samples were kept.
        Field field = ParamLineChartView.class.getDeclaredField("primaryValues");
        field.setAccessible(true);
        List<?> samples = (List<?>) field.get(lineChart);
        LineChart chart = lineChart.findViewById(R.id.param_detail_line_chart);
        assertEquals(50, points(chart));
        // The chart must hold the first 50 samples in order, not the last 50.
        assertEquals(samples.subList(0, 50).toString(), chart.getLineData().getDataSetByIndex(0).getYVals().toString());
    }

    /** A listener that leaves when the replay stops. */
    @Test
    public void replayListenerMayLeaveOnStop() throws Exception {
        StandInDevice standIn = new StandInDevice();
        File file = File.createTempFile("record", ".raw");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(StandInDevice.payload(StandInDevice.measurement(60, 97)));
        }
        RecordReplayManager replay = RecordReplayManager.getInstance(standIn.context);
        List<String> events = new ArrayList<>();
        replay.addListener(new IRecordReplayListener() {
            public void onRecordReplayStart() { events.add("start"); }
            public void onRecordReplayPause() { }
            // The listener removes itself while the stop event is being delivered, so dispatch
            // must tolerate its listener list changing.
            public void onRecordReplayStop() { events.add("stop"); replay.removeListener(this); }
            public void onWaveProgressChanged(int progress) { }
            public void onParamProgressChanged(int progress) { }
        });

        replay.startRecordReplay(file.getPath(), 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("[start, stop]", events.toString());
        // stopped is read directly to confirm that the replay ended after its only record.
        assertTrue(replay.stopped);
    }
}
