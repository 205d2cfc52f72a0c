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
 * Settings screen for one prayer time, picked by the "jadwaltype" argument: sound choice plus an
 * alarm set a number of minutes ahead. Each method below branches over the same seven JadwalType
 * values, and any type not matched falls into the final else, so a new type must be added to every
 * chain.
 */
public class AlarmSoundDialogFragment extends Fragment {
    public final String TAG = AdzanSoundDialog.class.getName();

    public TextView default_suara;
    public TextView min;
    public Button ganti;
    public Button pilihan2;
    public Button pilihan3;
    public LinearLayout ll_item;
    public SeekBar seekbar;

    public Handler handler;
    public Context context;
    public JadwalType jadwalType;
    public boolean isTomorrow = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick is handled; on cancel nothing is stored and the host activity
        // stays open.
        if (resultCode == Activity.RESULT_OK) {
            // Request codes pair with prayers exactly as in pickRingtone (terbit is 997, out of
            // sequence), so the two tables must change together.
            if (requestCode == 991) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    SoundPrefs.s(uri.toString());
                }
            } else if (requestCode == 992) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    SoundPrefs.y(uri.toString());
                }
            } else if (requestCode == 997) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    SoundPrefs.A(uri.toString());
                }
            } else if (requestCode == 993) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    SoundPrefs.q(uri.toString());
                }
            } else if (requestCode == 994) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    SoundPrefs.o(uri.toString());
                }
            } else if (requestCode == 995) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    SoundPrefs.w(uri.toString());
                }
            } else if (requestCode == 996) {
                Uri uri = data
                        .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    SoundPrefs.u(uri.toString());
                }
            }
            // Runs for every confirmed result, even when the returned URI is null and nothing was
            // stored.
            Qm.b().c(12);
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
        return inflater.inflate(R.layout.custom_dialog_fragment_before, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        default_suara = v.findViewById(R.id.txt_default_suara);
        ganti = v.findViewById(R.id.btn_ganti);
        pilihan2 = v.findViewById(R.id.btn_adzan);
        pilihan3 = v.findViewById(R.id.btn_no_sound);
        ll_item = v.findViewById(R.id.ll_item);
        seekbar = v.findViewById(R.id.seekbar);
        min = v.findViewById(R.id.txt_minutes);

        // The argument must hold the exact name of a JadwalType constant; valueOf throws for an
        // unknown name and for null.
        jadwalType = JadwalType.valueOf(getArguments().getString("jadwaltype"));
        // A missing "besok" flag reads as false.
        isTomorrow = getArguments().getBoolean("besok");

        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            pilihan2.setText("sirine");
        } else {
            pilihan2.setText("takbeer");
        }

        // Attached before the initial setProgress calls below, so restoring a non-zero offset
        // already runs applyAlarm and schedules again. Restoring 0 on a bar already at 0 fires no
        // callback.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored: changes made by code save and schedule just like drags.
                // Progress 0 means off.
                if (progress < 1) {
                    cancelAlarm();
                    // UI updates are posted, so they run after the prefs and scheduling calls have
                    // returned.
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

            public final void showMinutes(int progress) {
                // For progress 5 this shows "5 " followed by the alarm_minute string.
                min.setText(progress + " " + getString(R.string.alarm_minute));
                ll_item.setVisibility(View.VISIBLE);
            }

            public final void showOff() {
                min.setText("OFF");
                ll_item.setVisibility(View.GONE);
            }

        });

        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            // Only imsyakiyah passes true as the last argument.
            default_suara.setText(AndroidVersion.e(getActivity(), SoundPrefs.e(), true));
        } else if (jadwalType.equals(JadwalType.subuh)) {
            default_suara.setText(AndroidVersion.e(getActivity(), SoundPrefs.k(), false));
        } else if (jadwalType.equals(JadwalType.terbit)) {
            default_suara.setText(AndroidVersion.e(getActivity(), SoundPrefs.m(), false));
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            default_suara.setText(AndroidVersion.e(getActivity(), SoundPrefs.c(), false));
        } else if (jadwalType.equals(JadwalType.ashar)) {
            default_suara.setText(AndroidVersion.e(getActivity(), SoundPrefs.a(), false));
        } else if (jadwalType.equals(JadwalType.magrib)) {
            default_suara.setText(AndroidVersion.e(getActivity(), SoundPrefs.i(), false));
        } else {
            default_suara.setText(AndroidVersion.e(getActivity(), SoundPrefs.g(), false));
        }

        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            // When the enabled flag is off the bar shows 0, whatever offset is stored.
            if (AlarmPrefs.g()) {
                seekbar.setProgress(PrayerOffsets.c());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.subuh)) {
            if (AlarmPrefs.m()) {
                seekbar.setProgress(PrayerOffsets.f());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.terbit)) {
            if (AlarmPrefs.o()) {
                seekbar.setProgress(PrayerOffsets.g());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            if (AlarmPrefs.e()) {
                seekbar.setProgress(PrayerOffsets.b());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.ashar)) {
            if (AlarmPrefs.c()) {
                seekbar.setProgress(PrayerOffsets.a());
            } else {
                seekbar.setProgress(0);
            }
        } else if (jadwalType.equals(JadwalType.magrib)) {
            if (AlarmPrefs.k()) {
                seekbar.setProgress(PrayerOffsets.e());
            } else {
                seekbar.setProgress(0);
            }
        } else {
            if (AlarmPrefs.i()) {
                seekbar.setProgress(PrayerOffsets.d());
            } else {
                seekbar.setProgress(0);
            }
        }

        pilihan2.setOnClickListener(this::useDefaultRingtone);

        pilihan3.setOnClickListener(this::useNoSound);

        ganti.setOnClickListener(this::pickRingtone);
    }

    /**
     * Stores the literal "default" in the same per-prayer slot that a picked URI string fills, so
     * these values share one slot, then closes the host activity.
     */
    public final void useDefaultRingtone(View v) {
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            SoundPrefs.s("default");
        } else if (jadwalType.equals(JadwalType.subuh)) {
            SoundPrefs.y("default");
        } else if (jadwalType.equals(JadwalType.terbit)) {
            SoundPrefs.A("default");
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            SoundPrefs.q("default");
        } else if (jadwalType.equals(JadwalType.ashar)) {
            SoundPrefs.o("default");
        } else if (jadwalType.equals(JadwalType.magrib)) {
            SoundPrefs.w("default");
        } else {
            SoundPrefs.u("default");
        }
        Toast.makeText(getActivity(), getString(R.string.ringtone_default),
                Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    /**
     * Stores the literal "no_sound" in the per-prayer slot and closes the host activity.
     */
    public final void useNoSound(View v) {
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            SoundPrefs.s("no_sound");
        } else if (jadwalType.equals(JadwalType.subuh)) {
            SoundPrefs.y("no_sound");
        } else if (jadwalType.equals(JadwalType.terbit)) {
            SoundPrefs.A("no_sound");
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            SoundPrefs.q("no_sound");
        } else if (jadwalType.equals(JadwalType.ashar)) {
            SoundPrefs.o("no_sound");
        } else if (jadwalType.equals(JadwalType.magrib)) {
            SoundPrefs.w("no_sound");
        } else {
            SoundPrefs.u("no_sound");
        }
        Toast.makeText(getActivity(), getString(R.string.dialog_notif_only),
                Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    public final void pickRingtone(View v) {
        Intent intent2 = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent2.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE,
                getString(R.string.popup_title));
        intent2.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
                RingtoneManager.TYPE_ALL);
        // Silent and default entries are hidden, so a confirmed pick returns a concrete sound; the
        // no-sound choice is offered only through pilihan3.
        intent2.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        intent2.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            startActivityForResult(intent2, 991);
        } else if (jadwalType.equals(JadwalType.subuh)) {
            startActivityForResult(intent2, 992);
        } else if (jadwalType.equals(JadwalType.terbit)) {
            startActivityForResult(intent2, 997);
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            startActivityForResult(intent2, 993);
        } else if (jadwalType.equals(JadwalType.ashar)) {
            startActivityForResult(intent2, 994);
        } else if (jadwalType.equals(JadwalType.magrib)) {
            startActivityForResult(intent2, 995);
        } else {
            startActivityForResult(intent2, 996);
        }
    }

    /**
     * Saves the enabled flag and offset for this prayer, then schedules. Called only with progress
     * of at least 1 from the seek bar.
     */
    public final void applyAlarm(int min) {

        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            AlarmPrefs.w(true);
            PrayerOffsets.j(min);
        } else if (jadwalType.equals(JadwalType.subuh)) {
            AlarmPrefs.C(true);
            PrayerOffsets.m(min);
        } else if (jadwalType.equals(JadwalType.terbit)) {
            AlarmPrefs.E(true);
            PrayerOffsets.n(min);
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            AlarmPrefs.u(true);
            PrayerOffsets.i(min);
        } else if (jadwalType.equals(JadwalType.ashar)) {
            AlarmPrefs.s(true);
            PrayerOffsets.h(min);
        } else if (jadwalType.equals(JadwalType.magrib)) {
            AlarmPrefs.A(true);
            PrayerOffsets.l(min);
        } else {
            AlarmPrefs.y(true);
            PrayerOffsets.k(min);
        }

        // Runs after the offset is saved.
        scheduleAlarm(min);

    }

    /**
     * A zero offset schedules nothing; cancelAlarm handles the off state.
     */
    public final void scheduleAlarm(int min) {
        if (min == 0) return;
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            // The same AlarmScheduler.a call that cancelAlarm makes runs before each b call.
            AlarmScheduler.a(context, PrayerType.imsyakiyah_before);
            // With isTomorrow set, the B0 time is never consulted. Otherwise the C0 time is used
            // only once the B0 time for this offset is already past. Example: if B0.h(min) gives
            // 04:20 and the clock reads 04:30, the C0 time is scheduled.
            if (isTomorrow){
                AlarmScheduler.b(context, Main.C0.h(min), PrayerType.imsyakiyah_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.B0.h(min).getTimeInMillis()) {
                AlarmScheduler.b(context, Main.C0.h(min), PrayerType.imsyakiyah_before);
            } else {
                AlarmScheduler.b(context, Main.B0.h(min), PrayerType.imsyakiyah_before);
            }
            // Flags are set here too, so a direct call to scheduleAlarm also leaves them on.
            AlarmPrefs.w(true);
        } else if (jadwalType.equals(JadwalType.subuh)) {
            AlarmScheduler.a(context, PrayerType.subuh_before);
            if (isTomorrow) {
                AlarmScheduler.b(context, Main.C0.f(min), PrayerType.subuh_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.B0.f(min).getTimeInMillis()) {
                AlarmScheduler.b(context, Main.C0.f(min), PrayerType.subuh_before);
            } else {
                AlarmScheduler.b(context, Main.B0.e(), PrayerType.subuh_before);
            }
            AlarmPrefs.C(true);
        } else if (jadwalType.equals(JadwalType.terbit)) {
            AlarmScheduler.a(context, PrayerType.terbit_before);
            if (isTomorrow) {
                AlarmScheduler.b(context, Main.C0.n(min), PrayerType.terbit_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.B0.n(min).getTimeInMillis()) {
                AlarmScheduler.b(context, Main.C0.n(min), PrayerType.terbit_before);
            } else {
                AlarmScheduler.b(context, Main.B0.n(min), PrayerType.terbit_before);
            }
            AlarmPrefs.E(true);
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            AlarmScheduler.a(context, PrayerType.dzuhur_before);
            if (isTomorrow) {
                AlarmScheduler.b(context, Main.C0.p(min), PrayerType.dzuhur_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.B0.p(min).getTimeInMillis()) {
                AlarmScheduler.b(context, Main.C0.p(min), PrayerType.dzuhur_before);
            } else {
                AlarmScheduler.b(context, Main.B0.p(min), PrayerType.dzuhur_before);
            }
            AlarmPrefs.u(true);
        } else if (jadwalType.equals(JadwalType.ashar)) {
            AlarmScheduler.a(context, PrayerType.ashar_before);
            if (isTomorrow) {
                AlarmScheduler.b(context, Main.C0.d(min), PrayerType.ashar_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.B0.d(min).getTimeInMillis()) {
                AlarmScheduler.b(context, Main.C0.d(min), PrayerType.ashar_before);
            } else {
                AlarmScheduler.b(context, Main.B0.d(min), PrayerType.ashar_before);
            }
            AlarmPrefs.s(true);
        } else if (jadwalType.equals(JadwalType.magrib)) {
            AlarmScheduler.a(context, PrayerType.magrib_before);
            if (isTomorrow) {
                AlarmScheduler.b(context, Main.C0.l(min), PrayerType.magrib_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.B0.l(min).getTimeInMillis()) {
                AlarmScheduler.b(context, Main.C0.l(min), PrayerType.magrib_before);
            } else {
                AlarmScheduler.b(context, Main.B0.l(min), PrayerType.magrib_before);
            }
            AlarmPrefs.A(true);
        } else {
            AlarmScheduler.a(context, PrayerType.isyak_before);
            if (isTomorrow) {
                AlarmScheduler.b(context, Main.C0.j(min), PrayerType.isyak_before);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.B0.j(min).getTimeInMillis()) {
                AlarmScheduler.b(context, Main.C0.j(min), PrayerType.isyak_before);
            } else {
                AlarmScheduler.b(context, Main.B0.j(min), PrayerType.isyak_before);
            }
            AlarmPrefs.y(true);
        }
    }

    /**
     * Resets flag and offset to 0, matching the seek bar's off state, so reopening shows 0.
     */
    public final void cancelAlarm() {
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            AlarmPrefs.w(false);
            PrayerOffsets.j(0);
            AlarmScheduler.a(context, PrayerType.imsyakiyah_before);
        } else if (jadwalType.equals(JadwalType.subuh)) {
            AlarmPrefs.C(false);
            PrayerOffsets.m(0);
            AlarmScheduler.a(context, PrayerType.subuh_before);
        } else if (jadwalType.equals(JadwalType.terbit)) {
            AlarmPrefs.E(false);
            PrayerOffsets.n(0);
            AlarmScheduler.a(context, PrayerType.terbit_before);
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            AlarmPrefs.u(false);
            PrayerOffsets.i(0);
            AlarmScheduler.a(context, PrayerType.dzuhur_before);
        } else if (jadwalType.equals(JadwalType.ashar)) {
            AlarmPrefs.s(false);
            PrayerOffsets.h(0);
            AlarmScheduler.a(context, PrayerType.ashar_before);
        } else if (jadwalType.equals(JadwalType.magrib)) {
            AlarmPrefs.A(false);
            PrayerOffsets.l(0);
            AlarmScheduler.a(context, PrayerType.magrib_before);
        } else {
            AlarmPrefs.y(false);
            PrayerOffsets.k(0);
            AlarmScheduler.a(context, PrayerType.isyak_before);
        }
    }
}
