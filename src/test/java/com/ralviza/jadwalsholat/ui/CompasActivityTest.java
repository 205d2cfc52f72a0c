/*
 * Drives the qibla compass activity with synthetic accelerometer and magnetometer events, then
 * checks the heading, qibla angle and calibration prompt it shows. Robolectric's sensor manager
 * starts with no sensors, so both are registered before the activity is built. A compass
 * correction of 5 is stored for the screen to display. point() turns a heading into a level device
 * in a horizontal field, and send() delivers each event to the listeners registered with the
 * activity's own sensor manager.
 */
package com.ralviza.jadwalsholat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.ralviza.jadwalsholat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import unnamed.CompassOffset;

@RunWith(RobolectricTestRunner.class)
public class CompasActivityTest {
    private ActivityController<CompasActivity> controller;
    private CompasActivity activity;

    @Before
    public void launchWithMainsExtras() {
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Without these, getDefaultSensor returns null and the activity has nothing to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        CompassOffset.setCorrection(5);
        // Jakarta, as float extras the way Main sends them
        Intent intent = new Intent(app, CompasActivity.class)
                .putExtra("latitude", -6.2088f).putExtra("longitude", 106.8456f);
        // setup() runs create, start and resume, so the listener is registered before any test
        // sends events.
        controller = Robolectric.buildActivity(CompasActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Device lying flat, its top pointing headingDeg east of magnetic north. */
    private void point(double headingDeg) {
        double h = Math.toRadians(headingDeg);
        // Gravity along +z alone means the device lies flat.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        // The horizontal field (-22 sin h, 22 cos h) rotates with h so the computed azimuth equals
        // h. For example, h = 0 gives (0, 22): the field lies along the device's y axis. The -40
        // vertical part does not change the azimuth of a flat device.
        send(Sensor.TYPE_MAGNETIC_FIELD, (float) (-22 * Math.sin(h)), (float) (22 * Math.cos(h)), -40f);
    }

    private void send(int type, float... values) {
        Sensor sensor = activity.sensorManager.getDefaultSensor(type);
        shadowOf(activity.sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build());
    }

    @Test
    public void showsTheQiblaForTheCoordinates() {
        // The expected texts fit truncating toward zero. The heading is 0.5 + 10 = 10.5, shown as
        // "10". The qibla is 10.5 - 295.15 = -284.65, plus 360 = 75.35, shown as "75".
        point(0.5);
        // the screen adds 10 degrees to the heading; qibla from Jakarta is 295.15
        assertEquals("10", activity.northText.getText().toString());
        // The tolerance of 0.05 degrees allows for the float coordinate extras.
        assertEquals(295.15, activity.qiblaBearing, 0.05);
        assertEquals("75", activity.qiblaText.getText().toString());
        // The stored correction is shown in float form.
        assertEquals("5.0", activity.correctionText.getText().toString());
    }

    @Test
    public void qiblaAngleStaysWithin0To360ForNegativeHeadings() {
        // The heading is -110.5 + 10 = -100.5, shown as "-100". The qibla is -100.5 - 295.15 =
        // -395.65, which needs two additions of 360 to reach 324.35, shown as "324".
        point(-110.5);
        assertEquals("-100", activity.northText.getText().toString());
        assertEquals("324", activity.qiblaText.getText().toString());
    }

    @Test
    public void lowAccuracyPromptsCalibrationAndDismissingItWhileLowCloses() {
        Sensor magnetic = activity.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Calls the listener directly rather than through the sensor manager. Idling lets the
        // prompt show.
        activity.sensorListener.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.compass_calibration), shadowOf(prompt).getMessage().toString());
        assertEquals("LOW", activity.accuracyText.getText().toString());

        // a precise accelerometer does not make the compass calibrated
        Sensor accelerometer = activity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        activity.sensorListener.onAccuracyChanged(accelerometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isShowing());
        assertEquals("LOW", activity.accuracyText.getText().toString());

        // Recovering accuracy on the magnetic sensor closes the prompt without closing the screen.
        activity.sensorListener.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());

        activity.sensorListener.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the prompt by hand while accuracy is still low closes the activity.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sensorsStopWhilePausedAndStartAgainOnResume() {
        // Pausing unregisters the listener. Resuming must register it again so events change the
        // heading text.
        controller.pause();
        assertFalse(shadowOf(activity.sensorManager).hasListener(activity.sensorListener));
        controller.resume();
        point(0.5);
        assertEquals("10", activity.northText.getText().toString());
    }
}
