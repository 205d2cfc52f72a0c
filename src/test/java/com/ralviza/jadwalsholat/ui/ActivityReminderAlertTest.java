/*
 * Follows one subuh alert end to end. The adzan service is started with the extras the receiver
 * sends. It plays through the media player and opens the alert activity, and the activity's hide
 * button stops both. A location name and the media-player ring mode are stored first so the
 * service and screen have something to read.
 */
package com.ralviza.jadwalsholat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.TextView;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.Constant;
import com.ralviza.jadwalsholat.model.RingMode;
import com.ralviza.jadwalsholat.system.service.AlarmAdzanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AlarmSoundType;
import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ActivityReminderAlertTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void serviceSoundsTheAlertShowsPrayerAndLocationAndHideStopsIt() {
        Preferences.setLocationName(app, "Bandung");
        Preferences.setRingMode(app, RingMode.MEDIA_PLAYER);
        // Every data source reports a 60,000 ms duration and a preparation delay of 0, so prepare
        // and start succeed without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent start = new Intent(app, AlarmAdzanService.class)
                .putExtra("from_receiver", true).putExtra("alarmtype", "subuh");
        ServiceController<AlarmAdzanService> controller =
                Robolectric.buildService(AlarmAdzanService.class, start).create().startCommand(0, 1);
        AlarmAdzanService service = controller.get();

        // The service promotes itself to the foreground with the fixed notification id.
        assertEquals(Constant.NOTIFICATION_FOREGROUND_ID, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(AlarmSoundType.subuh, AlarmAdzanService.alarmType);
        assertTrue(service.mediaPlayer.isPlaying());
        // The MEDIA_PLAYER ring mode must route audio through the music stream.
        assertEquals(AudioManager.STREAM_MUSIC,
                shadowOf(service.mediaPlayer).getAudioAttributes().getVolumeControlStream());

        // Robolectric only records the launch. The intent is replayed into a built activity to
        // check what the alert shows.
        Intent opened = shadowOf(service).getNextStartedActivity();
        assertEquals(ActivityReminderAlert.class.getName(), opened.getComponent().getClassName());
        ActivityReminderAlert alert = Robolectric.buildActivity(ActivityReminderAlert.class, opened).setup().get();
        assertEquals("Bandung", ((TextView) alert.findViewById(R.id.txt_lokasi)).getText().toString());
        assertEquals(alert.getString(R.string.reminder_sholat) + " " + alert.getString(R.string.main_subuh),
                ((TextView) alert.findViewById(R.id.txt_reminder_info)).getText().toString());

        // Hiding finishes the activity, stops the service and clears its player. destroy() then
        // runs the service teardown.
        alert.findViewById(R.id.btn_sembunyi).performClick();
        assertTrue(alert.isFinishing());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.mediaPlayer);
        controller.destroy();
    }
}
