/*
 * Lets the user set, for one prayer time named in the fragment arguments, how many minutes before
 * that time a reminder alarm fires and which sound it plays. onViewCreated reads the type and the
 * tomorrow flag, shows the stored sound name and loads the stored offset into the seek bar. Seek
 * bar changes then go through applyAlarm and scheduleAlarm, or through cancelAlarm at zero; these
 * write AlarmPrefs and PrayerOffsets and call AlarmScheduler. The three buttons store a sound
 * choice in AlarmRingtonePrefs, either directly or through the system ringtone picker, whose
 * result returns to onActivityResult. The two direct sound buttons and a confirmed picker result
 * finish the host activity, while offset changes leave it open.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralviza.jadwalsholat.Main;
import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.JadwalType;

import java.util.Calendar;

/**
 * Needs its arguments set before the view is created, and finishes its host activity once a sound
 * choice is stored.
 */
public class AlarmSoundDialogFragment extends Fragment {
    public final String TAG = AdzanSoundDialog.class.getName();

    public TextView default_suara;
    public TextView min;
    public Button ganti;
    public Button adzanButton;
    public Button noSoundButton;
    /**
     * Visible while the offset is above zero and hidden at OFF; the seek bar listener's helpers
     * switch it.
     */
    public LinearLayout ll_item;
    public SeekBar seekbar;

    /**
     * Created in onCreate on the calling thread's looper. The seek bar listener posts its label
     * and visibility updates through it, so they run after the callback returns.
     */
    public Handler handler;
    /**
     * Taken from getContext in onCreate and passed to every AlarmScheduler call in this class.
     */
    public Context context;
    /**
     * Set from the "jadwaltype" argument. Every branch chain in this class switches on it, and a
     * type not matched earlier in a chain falls to the isyak settings.
     */
    public JadwalType jadwalType;
    /**
     * Set from the "besok" argument; when true, scheduleAlarm uses tomorrow's schedule without
     * looking at today's.
     */
    public boolean isTomorrow = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 991) {
                // A picked URI is stored as its string form. A null URI leaves the stored sound
                // unchanged, but it still reaches the post and the finish below.
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setImsyakiyahBeforeSound(uri.toString());
                }
            } else if (requestCode == 992) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setSubuhBeforeSound(uri.toString());
                }
            } else if (requestCode == 997) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setTerbitBeforeSound(uri.toString());
                }
            } else if (requestCode == 993) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setDzuhurBeforeSound(uri.toString());
                }
            } else if (requestCode == 994) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setAsharBeforeSound(uri.toString());
                }
            } else if (requestCode == 995) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setMagribBeforeSound(uri.toString());
                }
            } else if (requestCode == 996) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setIsyakBeforeSound(uri.toString());
                }
            }
            // Runs for any RESULT_OK, even when no request code matched or no URI was stored. It
            // posts 12 on EventBus and then closes the host activity.
            EventBus.get().post(12);
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout is not attached here; the fragment manager
        // attaches the returned view.
        return inflater.inflate(R.layout.custom_dialog_fragment_before, null);
    }

    /**
     * SetTextI18n is suppressed because the button labels and the OFF text are set from literal
     * strings.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        default_suara = v.findViewById(R.id.txt_default_suara);
        ganti = v.findViewById(R.id.btn_ganti);
        adzanButton = v.findViewById(R.id.btn_adzan);
        noSoundButton = v.findViewById(R.id.btn_no_sound);
        ll_item = v.findViewById(R.id.ll_item);
        seekbar = v.findViewById(R.id.seekbar);
        min = v.findViewById(R.id.txt_minutes);

        // Both arguments are required. A missing bundle, or a "jadwaltype" string that is not an
        // enum constant name, makes this line throw.
        jadwalType = JadwalType.valueOf(getArguments().getString("jadwaltype"));
        // A missing "besok" key reads as false, so scheduling then picks between today and
        // tomorrow by the clock.
        isTomorrow = getArguments().getBoolean("besok");

        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            adzanButton.setText("sirine");
        } else {
            adzanButton.setText("takbeer");
        }

        // The listener is attached before the stored offset is loaded below, so that load goes
        // through onProgressChanged just as a user drag would.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 turns the reminder off, and any higher value is the offset in
                // minutes. Example: dragging to 15 passes 15 to applyAlarm, which stores 15 and
                // schedules, and then shows "15" followed by the alarm_minute string.
                if (progress < 1) {
                    cancelAlarm();
                    // On both branches the preferences and the alarm change at once on every
                    // progress step; only the label update is deferred through the handler.
                    handler.post(this::showOff);
                } else {
                    applyAlarm(progress);
                    handler.post(() -> showMinutes(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            // Reached only through the handler post; it sets the minute label and reveals ll_item.
            public final void showMinutes(int progress) {
                min.setText(progress + " " + getString(R.string.alarm_minute));
                ll_item.setVisibility(View.VISIBLE);
            }

            public final void showOff() {
                min.setText("OFF");
                ll_item.setVisibility(View.GONE);
            }

        });

        // Shows the sound currently stored for this type. The last argument is true only for
        // imsyakiyah, the same type whose button reads sirine.
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            default_suara.setText(JadwalTextFormatter.getRingtoneName(getActivity(), AlarmRingtonePrefs.getImsyakiyahBeforeSound(), true));
        } else if (jadwalType.equals(JadwalType.subuh)) {
            default_suara.setText(JadwalTextFormatter.getRingtoneName(getActivity(), AlarmRingtonePrefs.getSubuhBeforeSound(), false));
        } else if (jadwalType.equals(JadwalType.terbit)) {
            default_suara.setText(JadwalTextFormatter.getRingtoneName(getActivity(), AlarmRingtonePrefs.getTerbitBeforeSound(), false));
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            default_suara.setText(JadwalTextFormatter.getRingtoneName(getActivity(), AlarmRingtonePrefs.getDzuhurBeforeSound(), false));
        } else if (jadwalType.equals(JadwalType.ashar)) {
            default_suara.setText(JadwalTextFormatter.getRingtoneName(getActivity(), AlarmRingtonePrefs.getAsharBeforeSound(), false));
        } else if (jadwalType.equals(JadwalType.magrib)) {
            default_suara.setText(JadwalTextFormatter.getRingtoneName(getActivity(), AlarmRingtonePrefs.getMagribBeforeSound(), false));
        } else {
            default_suara.setText(JadwalTextFormatter.getRingtoneName(getActivity(), AlarmRingtonePrefs.getIsyakBeforeSound(), false));
        }

        // Loads the stored offset only when the reminder is enabled, and 0 otherwise. Because the
        // listener is already attached, a value that differs from the seek bar's current progress
        // fires onProgressChanged. An enabled reminder is then written back and rescheduled from
        // the current clock each time the view is created, and a change to 0 runs cancelAlarm.
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            if (AlarmPrefs.isImsyakiyahBeforeEnabled()) {
                seekbar.setProgress(PrayerOffsets.getImsyakiyahOffset());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.subuh)) {
            if (AlarmPrefs.isSubuhBeforeEnabled()) {
                seekbar.setProgress(PrayerOffsets.getSubuhOffset());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.terbit)) {
            if (AlarmPrefs.isTerbitBeforeEnabled()) {
                seekbar.setProgress(PrayerOffsets.getTerbitOffset());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            if (AlarmPrefs.isDzuhurBeforeEnabled()) {
                seekbar.setProgress(PrayerOffsets.getDzuhurOffset());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.ashar)) {
            if (AlarmPrefs.isAsharBeforeEnabled()) {
                seekbar.setProgress(PrayerOffsets.getAsharOffset());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.magrib)) {
            if (AlarmPrefs.isMagribBeforeEnabled()) {
                seekbar.setProgress(PrayerOffsets.getMagribOffset());
            } else {
                seekbar.setProgress(0);
            }
        } else {
            if (AlarmPrefs.isIsyakBeforeEnabled()) {
                seekbar.setProgress(PrayerOffsets.getIsyakOffset());
            } else {
                seekbar.setProgress(0);
            }
        }

        // Each button handler receives the clicked view and ignores it.
        adzanButton.setOnClickListener(this::useDefaultRingtone);

        noSoundButton.setOnClickListener(this::useNoSound);

        ganti.setOnClickListener(this::pickRingtone);
    }

    /**
     * Stores the literal "default" as this type's sound, shows the ringtone_default toast and
     * closes the host activity. The offset and the scheduled alarm are left as they are.
     */
    public final void useDefaultRingtone(View v) {
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            AlarmRingtonePrefs.setImsyakiyahBeforeSound("default");
        } else if (jadwalType.equals(JadwalType.subuh)) {
            AlarmRingtonePrefs.setSubuhBeforeSound("default");
        } else if (jadwalType.equals(JadwalType.terbit)) {
            AlarmRingtonePrefs.setTerbitBeforeSound("default");
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            AlarmRingtonePrefs.setDzuhurBeforeSound("default");
        } else if (jadwalType.equals(JadwalType.ashar)) {
            AlarmRingtonePrefs.setAsharBeforeSound("default");
        } else if (jadwalType.equals(JadwalType.magrib)) {
            AlarmRingtonePrefs.setMagribBeforeSound("default");
        } else {
            AlarmRingtonePrefs.setIsyakBeforeSound("default");
        }
        Toast.makeText(getActivity(), getString(R.string.ringtone_default),
                Toast.LENGTH_LONG).show();
        // Requires the fragment to still be attached, since the host activity is fetched and
        // finished directly.
        getActivity().finish();
    }

    /**
     * Follows the same flow as useDefaultRingtone, but stores "no_sound" and shows the
     * dialog_notif_only toast.
     */
    public final void useNoSound(View v) {
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            AlarmRingtonePrefs.setImsyakiyahBeforeSound("no_sound");
        } else if (jadwalType.equals(JadwalType.subuh)) {
            AlarmRingtonePrefs.setSubuhBeforeSound("no_sound");
        } else if (jadwalType.equals(JadwalType.terbit)) {
            AlarmRingtonePrefs.setTerbitBeforeSound("no_sound");
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            AlarmRingtonePrefs.setDzuhurBeforeSound("no_sound");
        } else if (jadwalType.equals(JadwalType.ashar)) {
            AlarmRingtonePrefs.setAsharBeforeSound("no_sound");
        } else if (jadwalType.equals(JadwalType.magrib)) {
            AlarmRingtonePrefs.setMagribBeforeSound("no_sound");
        } else {
            AlarmRingtonePrefs.setIsyakBeforeSound("no_sound");
        }
        Toast.makeText(getActivity(), getString(R.string.dialog_notif_only),
                Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    /**
     * Opens the system ringtone picker with every ringtone type listed. The result returns to
     * onActivityResult under a request code tied to jadwalType.
     */
    public final void pickRingtone(View v) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE,
                getString(R.string.popup_title));
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
                RingtoneManager.TYPE_ALL);
        // Silent and default entries are hidden, so a confirmed pick returns a concrete sound; the
        // no-sound choice is offered only through noSoundButton.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
        // Request codes by type are imsyakiyah 991, subuh 992, terbit 997, dzuhur 993, ashar 994,
        // magrib 995 and all others 996. onActivityResult maps them back with the same table, so
        // any change must be made in both places.
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            startActivityForResult(intent, 991);
        } else if (jadwalType.equals(JadwalType.subuh)) {
            startActivityForResult(intent, 992);
        } else if (jadwalType.equals(JadwalType.terbit)) {
            startActivityForResult(intent, 997);
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            startActivityForResult(intent, 993);
        } else if (jadwalType.equals(JadwalType.ashar)) {
            startActivityForResult(intent, 994);
        } else if (jadwalType.equals(JadwalType.magrib)) {
            startActivityForResult(intent, 995);
        } else {
            startActivityForResult(intent, 996);
        }
    }

    /**
     * Stores the enabled flag and the offset for this type, then schedules. The listener only
     * calls this with progress of at least 1, because 0 goes to cancelAlarm instead.
     */
    public final void applyAlarm(int min) {

        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            AlarmPrefs.setImsyakiyahBeforeEnabled(true);
            PrayerOffsets.setImsyakiyahOffset(min);
        } else if (jadwalType.equals(JadwalType.subuh)) {
            AlarmPrefs.setSubuhBeforeEnabled(true);
            PrayerOffsets.setSubuhOffset(min);
        } else if (jadwalType.equals(JadwalType.terbit)) {
            AlarmPrefs.setTerbitBeforeEnabled(true);
            PrayerOffsets.setTerbitOffset(min);
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            AlarmPrefs.setDzuhurBeforeEnabled(true);
            PrayerOffsets.setDzuhurOffset(min);
        } else if (jadwalType.equals(JadwalType.ashar)) {
            AlarmPrefs.setAsharBeforeEnabled(true);
            PrayerOffsets.setAsharOffset(min);
        } else if (jadwalType.equals(JadwalType.magrib)) {
            AlarmPrefs.setMagribBeforeEnabled(true);
            PrayerOffsets.setMagribOffset(min);
        } else {
            AlarmPrefs.setIsyakBeforeEnabled(true);
            PrayerOffsets.setIsyakOffset(min);
        }

        // scheduleAlarm sets the enabled flag again after scheduling, so on this path the flag is
        // written twice.
        scheduleAlarm(min);

    }

    /**
     * Cancels any alarm already set for this type's before-alarm kind, then sets one at the time
     * that today's or tomorrow's schedule returns for the offset. An offset of 0 returns at once
     * with nothing cancelled or set; turning a reminder off is left to cancelAlarm.
     */
    public final void scheduleAlarm(int min) {
        if (min == 0) return;
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            // The same AlarmScheduler.cancel call that cancelAlarm makes runs before each schedule call.
            AlarmScheduler.cancel(context, AlarmSoundType.imsyakiyah_before);
            // With isTomorrow set, today's time is never consulted. Otherwise tomorrow's time is used
            // only once today's time for this offset is already past. Example: if today's time
            // gives 04:20 and the clock reads 04:30, tomorrow's time is scheduled.
            if (isTomorrow){
                // Main.sholatToday and Main.sholatTomorrow are read at call time. The same
                // three-way choice repeats in every branch below, with that type's getter and
                // AlarmSoundType.
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getImsyakiyahBefore(min), AlarmSoundType.imsyakiyah_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getImsyakiyahBefore(min).getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getImsyakiyahBefore(min), AlarmSoundType.imsyakiyah_before);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getImsyakiyahBefore(min), AlarmSoundType.imsyakiyah_before);
            }
            AlarmPrefs.setImsyakiyahBeforeEnabled(true);
        } else if (jadwalType.equals(JadwalType.subuh)) {
            AlarmScheduler.cancel(context, AlarmSoundType.subuh_before);
            if (isTomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getSubuhBefore(min), AlarmSoundType.subuh_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getSubuhBefore(min).getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getSubuhBefore(min), AlarmSoundType.subuh_before);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getSubuhBefore(min), AlarmSoundType.subuh_before);
            }
            AlarmPrefs.setSubuhBeforeEnabled(true);
        } else if (jadwalType.equals(JadwalType.terbit)) {
            AlarmScheduler.cancel(context, AlarmSoundType.terbit_before);
            if (isTomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getTerbitBefore(min), AlarmSoundType.terbit_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getTerbitBefore(min).getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getTerbitBefore(min), AlarmSoundType.terbit_before);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getTerbitBefore(min), AlarmSoundType.terbit_before);
            }
            AlarmPrefs.setTerbitBeforeEnabled(true);
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            AlarmScheduler.cancel(context, AlarmSoundType.dzuhur_before);
            if (isTomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getDzuhurBefore(min), AlarmSoundType.dzuhur_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getDzuhurBefore(min).getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getDzuhurBefore(min), AlarmSoundType.dzuhur_before);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getDzuhurBefore(min), AlarmSoundType.dzuhur_before);
            }
            AlarmPrefs.setDzuhurBeforeEnabled(true);
        } else if (jadwalType.equals(JadwalType.ashar)) {
            AlarmScheduler.cancel(context, AlarmSoundType.ashar_before);
            if (isTomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getAsharBefore(min), AlarmSoundType.ashar_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getAsharBefore(min).getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getAsharBefore(min), AlarmSoundType.ashar_before);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getAsharBefore(min), AlarmSoundType.ashar_before);
            }
            AlarmPrefs.setAsharBeforeEnabled(true);
        } else if (jadwalType.equals(JadwalType.magrib)) {
            AlarmScheduler.cancel(context, AlarmSoundType.magrib_before);
            if (isTomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getMagribBefore(min), AlarmSoundType.magrib_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getMagribBefore(min).getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getMagribBefore(min), AlarmSoundType.magrib_before);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getMagribBefore(min), AlarmSoundType.magrib_before);
            }
            AlarmPrefs.setMagribBeforeEnabled(true);
        } else {
            // The final branch serves isyak and any type not matched above, as in every chain in
            // this class.
            AlarmScheduler.cancel(context, AlarmSoundType.isyak_before);
            if (isTomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getIsyakBefore(min), AlarmSoundType.isyak_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getIsyakBefore(min).getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getIsyakBefore(min), AlarmSoundType.isyak_before);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getIsyakBefore(min), AlarmSoundType.isyak_before);
            }
            AlarmPrefs.setIsyakBeforeEnabled(true);
        }
    }

    /**
     * Turns this type's reminder off by clearing the enabled flag, resetting the stored offset to
     * 0 and cancelling the scheduled alarm. The sound choice in AlarmRingtonePrefs is not touched.
     */
    public final void cancelAlarm() {
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            AlarmPrefs.setImsyakiyahBeforeEnabled(false);
            PrayerOffsets.setImsyakiyahOffset(0);
            AlarmScheduler.cancel(context, AlarmSoundType.imsyakiyah_before);
        } else if (jadwalType.equals(JadwalType.subuh)) {
            AlarmPrefs.setSubuhBeforeEnabled(false);
            PrayerOffsets.setSubuhOffset(0);
            AlarmScheduler.cancel(context, AlarmSoundType.subuh_before);
        } else if (jadwalType.equals(JadwalType.terbit)) {
            AlarmPrefs.setTerbitBeforeEnabled(false);
            PrayerOffsets.setTerbitOffset(0);
            AlarmScheduler.cancel(context, AlarmSoundType.terbit_before);
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            AlarmPrefs.setDzuhurBeforeEnabled(false);
            PrayerOffsets.setDzuhurOffset(0);
            AlarmScheduler.cancel(context, AlarmSoundType.dzuhur_before);
        } else if (jadwalType.equals(JadwalType.ashar)) {
            AlarmPrefs.setAsharBeforeEnabled(false);
            PrayerOffsets.setAsharOffset(0);
            AlarmScheduler.cancel(context, AlarmSoundType.ashar_before);
        } else if (jadwalType.equals(JadwalType.magrib)) {
            AlarmPrefs.setMagribBeforeEnabled(false);
            PrayerOffsets.setMagribOffset(0);
            AlarmScheduler.cancel(context, AlarmSoundType.magrib_before);
        } else {
            AlarmPrefs.setIsyakBeforeEnabled(false);
            PrayerOffsets.setIsyakOffset(0);
            AlarmScheduler.cancel(context, AlarmSoundType.isyak_before);
        }
    }
}
