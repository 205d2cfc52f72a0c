/*
 * The service is started with an "alarmtype" extra that names an AlarmSoundType constant. It
 * publishes that type in the static alarmType, enters the foreground with the reminder's
 * notification, plays the slot's stored sound and opens ActivityReminderAlert in non-interactive
 * mode. It listens to the EventBus for event 21 from onCreate until onDestroy. That event, the end
 * of playback or a sound that fails to load each end the service. Only one MediaPlayer is held at
 * a time, because play and onEvent release the previous one first.
 */
package com.ralviza.jadwalsholat.system.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.ServiceCompat;

import com.ralviza.jadwalsholat.model.Constant;
import com.ralviza.jadwalsholat.model.RingMode;
import com.ralviza.jadwalsholat.ui.ActivityReminderAlert;

import java.io.IOException;

import unnamed.AlarmRingtonePrefs;
import unnamed.AlarmSoundType;
import unnamed.EventBus;
import unnamed.Preferences;
import unnamed.ReminderNotifier;

/**
 * Plays the sound of the reminder that fired, in the foreground, and opens the reminder alert.
 * Event 21 (the alert was hidden, or Main was opened normally) stops it.
 */
public class AlarmAdzanService extends Service implements EventBus.EventListener {
    /** The reminder now sounding; Main reopens the alert with it while the service runs. */
    public static AlarmSoundType alarmType;
    /**
     * This is null when nothing plays; stopPlayer releases and clears it, so a second start
     * replaces the running sound instead of overlapping it.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.get().register(this, 21);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // valueOf throws when the extra is missing or names no constant, so the sender must pass
        // the constant's name.
        alarmType = AlarmSoundType.valueOf(intent.getStringExtra("alarmtype"));
        // Started with startForegroundService, so this must come first. The request codes of the
        // receiver's notifications run 311..324 in AlarmSoundType order.
        startForeground(Constant.NOTIFICATION_FOREGROUND_ID,
                ReminderNotifier.buildNotification(this, alarmType, 311 + alarmType.ordinal()));
        play(AlarmRingtonePrefs.getSound(alarmType));

        // The service plays the sound, so the alert only shows the reminder.
        Intent alert = new Intent(this, ActivityReminderAlert.class);
        alert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alert.putExtra("alarmtype", alarmType.toString());
        alert.putExtra("no_interactive", true);
        startActivity(alert);
        // With START_NOT_STICKY, a killed process does not recreate the service, so a reminder cut
        // off that way is not replayed later.
        return START_NOT_STICKY;
    }

    private void play(Uri sound) {
        stopPlayer();
        // The user's ring mode picks the stream: in RINGTONE mode the sound follows the ringer
        // volume, and in any other mode it follows the media volume.
        int stream = Preferences.getRingMode(this) == RingMode.RINGTONE
                ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(stream).build());
        // A partial wake lock keeps the CPU running so playback continues with the screen off;
        // releasing the player in stopPlayer also drops the lock.
        mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        // When the sound ends the notification stays and the service ends.
        mediaPlayer.setOnCompletionListener(player -> {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH);
            stopSelf();
        });
        try {
            mediaPlayer.setDataSource(this, sound);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // A sound that cannot be opened or prepared ends the service at once; onDestroy then
            // releases the half-built player.
            stopSelf();
        }
    }

    @Override
    public void onEvent(int id, Object... args) {
        // The player is released before stopSelf so the sound stops immediately, even if onDestroy
        // runs later; the second stopPlayer in onDestroy then finds null and does nothing.
        stopPlayer();
        stopSelf();
    }

    private void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // This call pairs with the register in onCreate, so a stopped service receives no further
        // event 21 calls.
        EventBus.get().unregister(this, 21);
        stopPlayer();
        super.onDestroy();
    }
}
