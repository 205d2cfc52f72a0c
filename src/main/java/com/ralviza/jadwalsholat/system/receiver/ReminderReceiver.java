/*
 * Handles an alarm broadcast for one prayer reminder type. It shows that type's notification,
 * schedules the same reminder for the next day, and may start the sound service. The type comes
 * from the "alarmtype" extra and must match an AlarmSoundType whose switch in AlarmPrefs is on.
 * Tomorrow's prayer times are computed first, from the stored manual or automatic location, so
 * every branch can reschedule from them. After that the last alarm time is recorded. If the type
 * has a sound URI, the app's notifications are cleared and AlarmAdzanService is started with the
 * same type.
 */
package com.ralviza.jadwalsholat.system.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.ralviza.jadwalsholat.AppContext;
import com.ralviza.jadwalsholat.model.UserLocation;
import com.ralviza.jadwalsholat.system.service.AlarmAdzanService;

import java.util.Calendar;
import java.util.Date;

import unnamed.AlarmPrefs;
import unnamed.PrayerOffsets;
import unnamed.AlarmRingtonePrefs;
import unnamed.AlarmScheduler;
import unnamed.AlarmSoundType;
import unnamed.EventBus;
import unnamed.PrayerTimes;
import unnamed.Preferences;
import unnamed.ReminderNotifier;

/**
 * Pekerjaan : Normal BroadcastReceiver
 *
 * Menerima pesan dari manager / alarm manager kemudian menjalankan {@link AlarmAdzanService adzan-service}
 * jika diperlukan.
 * <p>
 * Tampilkan  notifikasi waktu sholat atau pemberitahuan waktu sholat
 * Daftarkan lagi waktu sholat setelah notifikasi telah ditarik atau ditampilkan.
 * Panggil service untuk memutar suara adzan
 */
public class ReminderReceiver extends BroadcastReceiver {
    /**
     * Every reminder posts with this id and the tag "Jadwal", so a new reminder replaces the one
     * still showing instead of adding a second.
     */
    public final int notificationId = 12223;

    public Calendar cal;
    /**
     * Holds the prayer times for tomorrow, not today, because cal is moved one day ahead before
     * this is built.
     */
    public PrayerTimes prayerTime;
    public NotificationManager sys_notif;
    public Handler handler;
    public String alarmType = null;
    /**
     * Set only by a branch whose type matches and whose switch is on. While it stays false,
     * onReceive returns without recording a time or starting the service.
     */
    public boolean alarmTriggered = false;
    /**
     * Set when the matched type has no sound URI. The notification is still shown and the alarm
     * still rescheduled, but AlarmAdzanService is not started.
     */
    public boolean serviceSkipped = false;


    /**
     * Whole hours east of GMT taken from the zone's raw offset. Integer division drops any partial
     * hour.
     */
    public int tzOffsetHours;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or an intent without the "alarmtype" extra, ends the broadcast with no
        // notification and no rescheduling.
        if (intent != null) {
            alarmType = intent.getStringExtra("alarmtype");
        } else {
            return;
        }

        if (alarmType == null) {
            return;
        }


        handler = new Handler();
        sys_notif = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // ambil lokasi terakhir
        double lat, lng, alt;
        // Uses the manual coordinates when automatic location is off, otherwise the last
        // automatically stored ones. Altitude follows the same source.
        if (!Preferences.isAutoLocation(context)) {
            lat = Preferences.getManualLatitude(context);
            lng = Preferences.getManualLongitude(context);
            alt = Preferences.getManualAltitude(context);
        } else {
            lat = Preferences.getAutoLatitude(context);
            lng = Preferences.getAutoLongitude(context);
            alt = Preferences.getAutoAltitude(context);
        }

        // zona waktu dari GMT
        cal = Calendar.getInstance();
        // ZONE_OFFSET is in milliseconds and excludes daylight saving. For UTC+7 it is 25200000,
        // and 25200000 / 1000 / 60 / 60 = 7.
        tzOffsetHours = (cal.get(Calendar.ZONE_OFFSET)) / 1000 / 60 / 60;

        // calculate next day prayer time
        cal.add(Calendar.DATE, 1);
        // Carries the chosen coordinates and the hour offset as a string zone id, for example "7".
        UserLocation loc = new UserLocation();
        loc.setAltitude(alt);
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        loc.setZonaWaktuId(String.valueOf(tzOffsetHours));
        // The calculation method is read through the application context, not the receiver's
        // context argument.
        prayerTime = new PrayerTimes(cal, loc, Preferences.getCalculationMethod(AppContext.context));

        // imsyakiyah
        if (alarmType.equals(AlarmSoundType.imsyakiyah.toString()) && AlarmPrefs.isImsyakiyahEnabled()) {
            // Each branch below follows the same steps: mark the alarm as triggered, check the
            // type's sound, post the notification, then replace the pending alarm with tomorrow's.
            // A type that matches but is switched off falls through every branch, so it is not
            // rescheduled here.
            alarmTriggered = true;

            // A null URI means this type has no sound to play, so only the notification is shown.
            Uri soundURI = AlarmRingtonePrefs.getImsyakiyahSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            311));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context,
                    AlarmSoundType.imsyakiyah);
            // prayerTime already holds tomorrow's times, so the new alarm is for the same prayer
            // one day later. For example, an imsyakiyah alarm firing today is rescheduled for
            // tomorrow's imsyakiyah.
            AlarmScheduler.schedule(context,
                    prayerTime.getImsyakiyah(),
                    AlarmSoundType.imsyakiyah
            );
        }


        // subuh
        else if (alarmType.equals(AlarmSoundType.subuh.toString()) && AlarmPrefs.isSubuhEnabled()) {
            // AlarmSoundType.valueOf(alarmType) in the notify call only succeeds when alarmType
            // equals the constant's name. The branch test compares against toString().
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getSubuhSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            312));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya

            AlarmScheduler.cancel(context, AlarmSoundType.subuh);
            // Any pending subuh alarm is cancelled first, then the alarm is rescheduled for
            // tomorrow's subuh.
            AlarmScheduler.schedule(context, prayerTime.getSubuh(), AlarmSoundType.subuh);
        }

        // terbit
        else if (alarmType.equals(AlarmSoundType.terbit.toString()) && AlarmPrefs.isTerbitEnabled()) {
            // Each branch passes its own distinct number to buildNotification, running from 311
            // through 324 in branch order.
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getTerbitSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            313));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.terbit);
            AlarmScheduler.schedule(context, prayerTime.getTerbit(), AlarmSoundType.terbit);
        }

        // dzuhur
        else if (alarmType.equals(AlarmSoundType.dzuhur.toString()) && AlarmPrefs.isDzuhurEnabled()) {
            // The dzuhur branch differs from the others only in the type, its switch, its sound
            // getter and the time getter used for rescheduling.
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getDzuhurSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            314));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.dzuhur);
            AlarmScheduler.schedule(context,
                    prayerTime.getDzuhur(), AlarmSoundType.dzuhur);
        }

        // ashar
        else if (alarmType.equals(AlarmSoundType.ashar.toString()) && AlarmPrefs.isAsharEnabled()) {
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getAsharSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            315));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.ashar);
            AlarmScheduler.schedule(context,
                    prayerTime.getAshar(), AlarmSoundType.ashar);
        }

        // magrib
        else if (alarmType.equals(AlarmSoundType.magrib.toString()) && AlarmPrefs.isMagribEnabled()) {
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getMagribSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            316));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.magrib);
            AlarmScheduler.schedule(context,
                    prayerTime.getMagrib(), AlarmSoundType.magrib);
        }

        // isyak
        else if (alarmType.equals(AlarmSoundType.isyak.toString()) && AlarmPrefs.isIsyakEnabled()) {
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getIsyakSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            317));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.isyak);
            AlarmScheduler.schedule(context,
                    prayerTime.getIsyak(), AlarmSoundType.isyak);
        }

        // imsyakiyah_before
        else if (alarmType.equals(AlarmSoundType.imsyakiyah_before.toString()) && AlarmPrefs.isImsyakiyahBeforeEnabled()) {
            // The before branches follow the same steps as the plain ones. Only the time passed to
            // AlarmScheduler differs.
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getImsyakiyahBeforeSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            318));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.imsyakiyah_before);
            // The "before" types move the prayer time by the user's offset from PrayerOffsets.
            // That offset is read again on every trigger, so a changed offset takes effect from
            // the next day.
            AlarmScheduler.schedule(context,
                    prayerTime.getImsyakiyahBefore(PrayerOffsets.getImsyakiyahOffset()),
                    AlarmSoundType.imsyakiyah_before);
        }

        // subuh_before
        else if (alarmType.equals(AlarmSoundType.subuh_before.toString()) && AlarmPrefs.isSubuhBeforeEnabled()) {
            // The subuh before reminder is rescheduled from tomorrow's subuh moved by the subuh
            // offset.
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getSubuhBeforeSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            319));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.subuh_before);
            AlarmScheduler.schedule(context,
                    prayerTime.getSubuhBefore(PrayerOffsets.getSubuhOffset()),
                    AlarmSoundType.subuh_before);
        }

        // terbit_before
        else if (alarmType.equals(AlarmSoundType.terbit_before.toString()) && AlarmPrefs.isTerbitBeforeEnabled()) {
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getTerbitBeforeSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            320));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context,
                    AlarmSoundType.terbit_before);
            AlarmScheduler.schedule(context,
                    prayerTime.getTerbitBefore(
                            PrayerOffsets.getTerbitOffset()),
                    AlarmSoundType.terbit_before);
        }

        // dzuhur_before
        else if (alarmType.equals(AlarmSoundType.dzuhur_before.toString()) && AlarmPrefs.isDzuhurBeforeEnabled()) {
            // The dzuhur before reminder uses the dzuhur offset, read when this broadcast arrives.
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getDzuhurBeforeSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            321));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context,
                    AlarmSoundType.dzuhur_before);
            AlarmScheduler.schedule(context,
                    prayerTime.getDzuhurBefore(PrayerOffsets.getDzuhurOffset()),
                    AlarmSoundType.dzuhur_before);
        }

        // ashar_before
        else if (alarmType.equals(AlarmSoundType.ashar_before.toString()) && AlarmPrefs.isAsharBeforeEnabled()) {
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getAsharBeforeSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            322));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.ashar_before);
            AlarmScheduler.schedule(context,
                    prayerTime.getAsharBefore(PrayerOffsets.getAsharOffset()),
                    AlarmSoundType.ashar_before);
        }

        // magrib_before
        else if (alarmType.equals(AlarmSoundType.magrib_before.toString()) && AlarmPrefs.isMagribBeforeEnabled()) {
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getMagribBeforeSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            323));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.magrib_before);
            AlarmScheduler.schedule(context,
                    prayerTime.getMagribBefore(PrayerOffsets.getMagribOffset()),
                    AlarmSoundType.magrib_before);
        }

        // isyak_before
        else if (alarmType.equals(AlarmSoundType.isyak_before.toString()) && AlarmPrefs.isIsyakBeforeEnabled()) {
            // The isyak before reminder is the last case. An unknown type string matches no branch
            // and leaves alarmTriggered false.
            alarmTriggered = true;

            Uri soundURI = AlarmRingtonePrefs.getIsyakBeforeSound();
            if (soundURI == null)
                serviceSkipped = true;

            // tampilkan notifikasi
            sys_notif.notify("Jadwal", notificationId,
                    ReminderNotifier.buildNotification(context, AlarmSoundType.valueOf(alarmType),
                            324));

            // jadwal ulang pengingat besok dan sesuaikan waktu deadlinenya
            AlarmScheduler.cancel(context, AlarmSoundType.isyak_before);
            AlarmScheduler.schedule(context,
                    prayerTime.getIsyakBefore(PrayerOffsets.getIsyakOffset()),
                    AlarmSoundType.isyak_before);
        }


        // Returning here skips recording the last alarm time, so a disabled or unknown type leaves
        // that stored time unchanged.
        if (alarmTriggered == false)
            return;


        // pada titik ini, prayerTimes sudah terisi waktu-waktu sholat besok karena kita panggil dengan 'cal.add(Calendar.DATE, 1)'
        AlarmPrefs.setLastAlarmTime(
                new Date());


        // mainkan suara pengingat
        if (!serviceSkipped) {
            // The service receives the same type string this receiver got, plus a flag saying the
            // start came from here.
            Intent playMyAlarm = new Intent(context, AlarmAdzanService.class);
            playMyAlarm.putExtra("from_receiver", true);
            playMyAlarm.putExtra("alarmtype", alarmType);

            // Posts the fixed value 19 on the shared bus before notifications are cleared and the
            // service is started.
            EventBus.get().post(19);

            // bersihkan semua notifikasi
            sys_notif.cancelAll();

            // From API 26 a background start must go through startForegroundService. Older
            // versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startForegroundService(playMyAlarm);
            else
                context.startService(playMyAlarm);
        }
    }
}
