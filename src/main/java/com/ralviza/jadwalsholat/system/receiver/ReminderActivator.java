/*
 * Reschedules reminders whenever the receiver gets a broadcast, whatever the intent carries. It
 * picks the manual or the auto coordinates from preferences and builds an unsaved UserLocation
 * tagged with the device's standard-time offset. It then computes PrayerTimes for today and for
 * the same clock time tomorrow, using the saved calculation method. For each of the seven times
 * and their seven Before variants whose alarm preference is on, it hands AlarmScheduler either
 * today's or tomorrow's time together with the matching sound type.
 */
package com.ralviza.jadwalsholat.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralviza.jadwalsholat.model.UserLocation;

import java.util.Calendar;

import unnamed.AlarmScheduler;
import unnamed.PrayerOffsets;
import unnamed.Preferences;
import unnamed.AlarmPrefs;
import unnamed.PrayerTimes;
import unnamed.AlarmSoundType;

public class ReminderActivator extends BroadcastReceiver {
    /**
     * These fields are written on each onReceive: todayTimes and tomorrowTimes are built from
     * todayCalendar and tomorrowCalendar.
     */
    public Calendar todayCalendar;
    public PrayerTimes todayTimes;
    public Calendar tomorrowCalendar;
    public PrayerTimes tomorrowTimes;
    /**
     * Starts at 7, but onReceive replaces it with the device's whole-hour offset.
     */
    public int timezoneHours = 7;

    @Override
    public void onReceive(Context context, Intent intent) {
        double latitude, longitude, altitude;

        // The auto-location flag chooses which coordinate set feeds the calculation; the auto set
        // is the one GPSTracker writes after a non-zero fix.
        if (!Preferences.isAutoLocation(context)) {
            latitude = Preferences.getManualLatitude(context);
            longitude = Preferences.getManualLongitude(context);
            altitude = Preferences.getManualAltitude(context);
        } else {
            latitude = Preferences.getAutoLatitude(context);
            longitude = Preferences.getAutoLongitude(context);
            altitude = Preferences.getAutoAltitude(context);
        }


        Calendar cal = Calendar.getInstance();
        // ZONE_OFFSET is the raw offset in milliseconds without DST, and integer division
        // truncates. For example, 25,200,000 ms gives 7, +05:30 (19,800,000 ms) gives 5, and
        // -03:30 gives -3.
        int localTimeZoneOffset = cal.get(Calendar.ZONE_OFFSET) / 1000 / 60 / 60;
        this.timezoneHours = localTimeZoneOffset;

        // The clone keeps today's value before add mutates cal; tomorrowCalendar ends up as the
        // same clock time one day later.
        todayCalendar = (Calendar) cal.clone();
        cal.add(Calendar.DATE, 1);
        tomorrowCalendar = (Calendar) cal.clone();

        // This location is never saved, so its id stays 0. A 0 altitude from preferences reads
        // back as 50 through getAltitude, and the zone id holds the whole-hour offset as text,
        // such as "7".
        UserLocation location = new UserLocation();
        location.setAltitude(altitude);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setZonaWaktuId(String.valueOf(localTimeZoneOffset));

        // Both days use the same location and method, so a reminder that rolls over gets
        // tomorrow's computed time rather than today's time plus 24 hours.
        todayTimes = new PrayerTimes(todayCalendar, location, Preferences.getCalculationMethod(context));
        tomorrowTimes = new PrayerTimes(tomorrowCalendar, location, Preferences.getCalculationMethod(context));

        // Each enabled reminder is scheduled for today, or for tomorrow once today's time has passed
        if (AlarmPrefs.isImsyakiyahEnabled()) {
            // The current time is read afresh for every check, and the comparison is strict, so a
            // time equal to the current millisecond is still scheduled for today.
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getImsyakiyah().getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getImsyakiyah(), AlarmSoundType.imsyakiyah);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getImsyakiyah(), AlarmSoundType.imsyakiyah);
            }
        }

        if (AlarmPrefs.isSubuhEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getSubuh().getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getSubuh(), AlarmSoundType.subuh);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getSubuh(), AlarmSoundType.subuh);
            }
        }

        if (AlarmPrefs.isDzuhurEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getDzuhur().getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getDzuhur(), AlarmSoundType.dzuhur);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getDzuhur(), AlarmSoundType.dzuhur);
            }
        }

        if (AlarmPrefs.isAsharEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getAshar().getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getAshar(), AlarmSoundType.ashar);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getAshar(), AlarmSoundType.ashar);
            }
        }

        if (AlarmPrefs.isMagribEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getMagrib().getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getMagrib(), AlarmSoundType.magrib);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getMagrib(), AlarmSoundType.magrib);
            }
        }

        if (AlarmPrefs.isIsyakEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getIsyak().getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getIsyak(), AlarmSoundType.isyak);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getIsyak(), AlarmSoundType.isyak);
            }
        }

        if (AlarmPrefs.isTerbitEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getTerbit().getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getTerbit(), AlarmSoundType.terbit);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getTerbit(), AlarmSoundType.terbit);
            }
        }

        // These compare the shifted time from the Before getter, not the base time, so an early
        // reminder can move to tomorrow while its base reminder is still set for today. The offset
        // getter is called again for each use.
        if (AlarmPrefs.isImsyakiyahBeforeEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getImsyakiyahBefore(PrayerOffsets.getImsyakiyahOffset()).getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getImsyakiyahBefore(PrayerOffsets.getImsyakiyahOffset()), AlarmSoundType.imsyakiyah_before);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getImsyakiyahBefore(PrayerOffsets.getImsyakiyahOffset()), AlarmSoundType.imsyakiyah_before);
            }
        }

        if (AlarmPrefs.isSubuhBeforeEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getSubuhBefore(PrayerOffsets.getSubuhOffset()).getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getSubuhBefore(PrayerOffsets.getSubuhOffset()), AlarmSoundType.subuh_before);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getSubuhBefore(PrayerOffsets.getSubuhOffset()), AlarmSoundType.subuh_before);
            }
        }

        if (AlarmPrefs.isDzuhurBeforeEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getDzuhurBefore(PrayerOffsets.getDzuhurOffset()).getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getDzuhurBefore(PrayerOffsets.getDzuhurOffset()), AlarmSoundType.dzuhur_before);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getDzuhurBefore(PrayerOffsets.getDzuhurOffset()), AlarmSoundType.dzuhur_before);
            }
        }

        if (AlarmPrefs.isAsharBeforeEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getAsharBefore(PrayerOffsets.getAsharOffset()).getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getAsharBefore(PrayerOffsets.getAsharOffset()), AlarmSoundType.ashar_before);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getAsharBefore(PrayerOffsets.getAsharOffset()), AlarmSoundType.ashar_before);
            }
        }

        if (AlarmPrefs.isMagribBeforeEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getMagribBefore(PrayerOffsets.getMagribOffset()).getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getMagribBefore(PrayerOffsets.getMagribOffset()), AlarmSoundType.magrib_before);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getMagribBefore(PrayerOffsets.getMagribOffset()), AlarmSoundType.magrib_before);
            }
        }

        if (AlarmPrefs.isIsyakBeforeEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getIsyakBefore(PrayerOffsets.getIsyakOffset()).getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getIsyakBefore(PrayerOffsets.getIsyakOffset()), AlarmSoundType.isyak_before);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getIsyakBefore(PrayerOffsets.getIsyakOffset()), AlarmSoundType.isyak_before);
            }
        }

        // Each block is checked on its own, so a disabled preference only skips its own alarm and
        // leaves the others scheduled.
        if (AlarmPrefs.isTerbitBeforeEnabled()) {
            if (Calendar.getInstance().getTimeInMillis() > todayTimes.getTerbitBefore(PrayerOffsets.getTerbitOffset()).getTimeInMillis()) {
                AlarmScheduler.schedule(context, tomorrowTimes.getTerbitBefore(PrayerOffsets.getTerbitOffset()), AlarmSoundType.terbit_before);
            } else {
                AlarmScheduler.schedule(context, todayTimes.getTerbitBefore(PrayerOffsets.getTerbitOffset()), AlarmSoundType.terbit_before);
            }
        }
    }
}
