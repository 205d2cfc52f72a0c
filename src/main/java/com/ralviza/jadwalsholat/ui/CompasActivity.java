/*
 * Shows a qibla compass from the accelerometer and magnetometer. The magnetometer's accuracy
 * reports drive a status badge and a calibration dialog. The listener combines the latest reading
 * of each sensor into an azimuth. It then rotates two images from their previous angles and shows
 * the heading and the relative qibla angle. The qibla bearing comes from latitude and longitude
 * extras, and the user's correction value is subtracted from both rotations. The listener is
 * registered in onResume and unregistered in onPause and onDestroy. The calibration dialog closes
 * the screen if it is dismissed while accuracy is still below MEDIUM.
 */
package com.ralviza.jadwalsholat.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralviza.jadwalsholat.R;

import unnamed.BaseActivity;
import unnamed.CompassOffset;
import unnamed.LanguageHelper;
import unnamed.QiblaCalculator;

public class CompasActivity extends BaseActivity {

    public SensorEventListener sensorListener;
    public RelativeLayout
            compassLayout, sensorStatusLayout;
    public ImageView compassImage, compassImage2, backButton;
    public TextView northText, qiblaText, correctionText, accuracyText;
    public Handler handler;
    public double latitude;
    public double longitude;
    public double qiblaBearing;
    /**
     * The last rotations are where the previous animations ended, so each new animation starts
     * from them. offsetA and magneticDeclination are subtracted from both target angles.
     */
    public float lastCompassRotation = 0F, offsetA = 0F,
            lastQiblaRotation = 0F,
            magneticDeclination = 0F;
    public SensorManager sensorManager;
    public AlertDialog calibrationDialog;
    /**
     * The accuracy counts as UNRELIABLE until the magnetic sensor's first onAccuracyChanged arrives.
     */
    public int sensorAccuracy = SensorManager.SENSOR_STATUS_UNRELIABLE;
    /**
     * True while the calibration dialog is shown. It blocks a second dialog from opening when
     * low-accuracy reports repeat.
     */
    public boolean calibrating = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_compas);

        handler = new Handler();

        sensorListener = new SensorEventListener() {
            final int sampleCount = 10;
            // Latest copy of each sensor's values. Both are reset to null after a successful
            // orientation, so the next heading needs a fresh reading from each sensor.
            float[] gravityValues = null;
            float[] geomagneticValues = null;
            double azimuth = 0.0;

            @Override
            public void onAccuracyChanged(Sensor sensor, final int accuracy) {
                // Only the magnetic sensor's accuracy tells whether the compass needs calibrating.
                if (sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) return;
                // Stored before anything is posted, so a later dismiss listener sees this new
                // accuracy.
                sensorAccuracy = accuracy;

                switch (accuracy) {
                    case SensorManager.SENSOR_STATUS_NO_CONTACT:
                        // The handler was created in onCreate on the main thread, so the view
                        // updates and dialog calls run there.
                        handler.post(() -> showNoContactStatus());
                        break;
                    case SensorManager.SENSOR_STATUS_UNRELIABLE:
                        handler.post(() -> showUnreliableStatus());
                        break;
                    case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                        handler.post(() -> showLowStatus());
                        break;
                    case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                        handler.post(() -> showMediumStatus());
                        break;
                    case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                        handler.post(() -> showHighStatus());
                        break;
                }

                // NO_CONTACT (-1), UNRELIABLE (0) and LOW (1) open the calibration dialog. MEDIUM
                // (2) and HIGH (3) close it.
                if (accuracy < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
                    handler.post(() -> startCalibration());
                } else {
                    handler.post(() -> dismissCalibration());
                }
            }

            private void showUnreliableStatus() {
                accuracyText.setText("UNRELIABLE");
                sensorStatusLayout.setBackgroundResource(R.drawable.rounded_red);
            }

            private void showNoContactStatus() {
                accuracyText.setText("NO CONTACT");
                sensorStatusLayout.setBackgroundResource(R.drawable.rounded_red);
            }

            private void showLowStatus() {
                accuracyText.setText("LOW");
                sensorStatusLayout.setBackgroundResource(R.drawable.rounded_red);
            }

            private void showMediumStatus() {
                accuracyText.setText("MEDIUM");
                sensorStatusLayout.setBackgroundResource(R.drawable.rounded_yellow);
            }

            private void showHighStatus() {
                accuracyText.setText("HIGH");
                sensorStatusLayout.setBackgroundResource(R.drawable.rounded_green);
            }

            private void startCalibration() {
                showCalibrationDialog();
            }

            // calibrating is cleared only when a dialog has been created. Dismissing it also runs
            // onCalibrationDismissed.
            private void dismissCalibration() {
                if (calibrationDialog != null) {
                    calibrationDialog.dismiss();
                    calibrating = false;
                }
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // The values are copied because the framework may reuse the event's array
                    // after this callback returns.
                    gravityValues = new float[3];
                    System.arraycopy(event.values, 0, gravityValues, 0, 3);
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    geomagneticValues = new float[3];
                    System.arraycopy(event.values, 0, geomagneticValues, 0, 3);
                }

                if (gravityValues != null && geomagneticValues != null) {
                    float[] mR = new float[9];
                    // getRotationMatrix returns false when the two vectors give no usable
                    // orientation. The old azimuth is then kept and the readings are not reset.
                    if (SensorManager.getRotationMatrix(mR, null, gravityValues, geomagneticValues)) {
                        float[] orientation = new float[3];
                        SensorManager.getOrientation(mR, orientation);
                        // orientation[0] is the azimuth in radians, in -π..π. Converted to degrees
                        // that is -180..180, and then a fixed 10 degrees is added.
                        azimuth = Math.toDegrees(orientation[0]) + 10.0;
                        geomagneticValues = null;
                        gravityValues = null;
                    }
                }

                // Runs on every event, even when no new azimuth was computed, so the previous
                // heading is shown again, truncated to an integer.
                northText.setText(String.valueOf((int) azimuth));

                // For example, with a bearing of 295 and an azimuth of 100, qiblaOffset gives 195
                // and the relative angle is 165. With an azimuth of 300 it gives 355, and the
                // relative angle is 5.
                double absQiblaAngle = qiblaOffset(Double.valueOf(azimuth).floatValue());
                double relQiblaAngle = 360.0 - absQiblaAngle;

                // Both images pivot about their centres, and the target is negated so they turn
                // opposite to the measured angle. fillAfter keeps each image at its end angle
                // after the 200 ms animation.
                Animation an = new RotateAnimation(lastCompassRotation,
                        -(float) (relQiblaAngle - offsetA - magneticDeclination),
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                an.setDuration(200L);
                an.setFillAfter(true);
                compassImage.startAnimation(an);

                Animation an1 = new RotateAnimation(lastQiblaRotation,
                        -(Double.valueOf(azimuth).floatValue() - offsetA - magneticDeclination),
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                an1.setDuration(200L);
                an1.setFillAfter(true);
                compassImage2.startAnimation(an1);

                // These stored end angles must match the animation targets above, or the next
                // animation would jump before it starts turning.
                lastCompassRotation = -(float) (relQiblaAngle - offsetA - magneticDeclination);
                lastQiblaRotation = -(Double.valueOf(azimuth).floatValue() - offsetA - magneticDeclination);

                absQiblaAngle = qiblaOffset(Double.valueOf(azimuth).floatValue());
                // Recomputes the same offset as above and shows 360 minus it, truncated, as the
                // qibla reading.
                qiblaText.setText(String.valueOf((int) (360.0 - absQiblaAngle)));
            }
        };


        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(v -> onBackClick(v));

        compassLayout = findViewById(R.id.rl_compass);
        compassImage = findViewById(R.id.img_compass);
        compassImage2 = findViewById(R.id.img_compass2);
        correctionText = findViewById(R.id.txt_compass_correction_value);
        qiblaText = findViewById(R.id.txt_kiblat);
        northText = findViewById(R.id.txt_utara);
        compassLayout.setOnClickListener(v -> onCompassClick(v));

        sensorStatusLayout = findViewById(R.id.rl_sensor_status);
        accuracyText = findViewById(R.id.txt_accuracy);

        // The coordinates are read as float extras. Without any extras, qiblaBearing stays 0 and
        // the compass treats north as the qibla.
        if (getIntent().getExtras() != null) {
            this.latitude = getIntent().getFloatExtra("latitude", 0.0f);
            this.longitude = getIntent().getFloatExtra("longitude", 0.0f);
            this.qiblaBearing = new QiblaCalculator(latitude, longitude).getDirection();
        }

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCompassClick(View view) {


        Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in both onPause and onDestroy keeps sensor events from arriving after the
        // screen leaves the foreground.
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        LanguageHelper.applyLanguage(getBaseContext(), this);

        // get compass settings
        magneticDeclination = CompassOffset.getCorrection();
        // The correction is read again on each resume, so a value changed in SettingActivity
        // applies when the user returns from it.
        correctionText.setText(String.valueOf(magneticDeclination));

        // events
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
        // Both sensors use the same listener at UI rate. onSensorChanged tells them apart by
        // sensor type.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    // angle from the current heading to the qibla bearing, wrapped into 0..360
    public final double qiblaOffset(float degree) {
        // For a negative difference, for example a bearing of 295 and a heading of 300, the result
        // is (360 - 300) + 295 = 355. Otherwise the difference is taken modulo 360.
        if ((qiblaBearing - degree) < 0f) {
            return ((360F - degree) + qiblaBearing);
        }

        return (qiblaBearing - degree) % 360;
    }

    public final void showCalibrationDialog() {
        // Repeated low-accuracy reports post startCalibration again and again. This guard keeps
        // only one dialog open.
        if (calibrating)
            return;


        calibrating = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(CompasActivity.this);
        calibrationDialog = builder.create();
        calibrationDialog.setMessage(getString(R.string.compass_calibration));
        calibrationDialog.show();
        // The listener is attached after show, and it runs for both user and programmatic
        // dismissal.
        calibrationDialog.setOnDismissListener(dialog -> onCalibrationDismissed(dialog));
    }

    public final void onCalibrationDismissed(DialogInterface dialogInterface) {
        // If accuracy is still below MEDIUM when the dialog closes, the user dismissed it without
        // calibrating, and the screen finishes. When dismissCalibration closes it, sensorAccuracy
        // is already MEDIUM or higher, so the screen stays open.
        if (sensorAccuracy < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
           finish();
        }
    }
}
