/*
 * Lets the user set the alarm for one prayer-schedule slot, chosen by the "jadwaltype" argument.
 * onViewCreated reads the arguments, shows the slot's current sound name or "OFF", and wires four
 * buttons. Off disables the slot and cancels its alarm. No-sound and default store a marker string
 * and reschedule. Change opens the system ringtone picker, and onActivityResult stores the picked
 * URI and reschedules. Every action except a cancelled picker ends by finishing the host activity.
 * Scheduling reads the static Main.sholatToday and Main.sholatTomorrow times, which must be loaded
 * before any button is used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralviza.jadwalsholat.Main;
import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.JadwalType;

import java.util.Calendar;

public class AdzanSoundDialog extends Fragment {
    public final String TAG = AdzanSoundDialog.class.getName();
    public TextView statusText;
    public Button offButton;
    public Button changeButton;
    public Button noSoundButton;
    public Button adzanButton;
    /**
     * Set once in onViewCreated. Every handler branches on it, and any value other than the first
     * six tested falls through to the isyak branch.
     */
    public JadwalType jadwalType;
    /**
     * Captured in onCreate and passed to every AlarmScheduler call made from the click handlers
     * and onActivityResult.
     */
    public Context context;
    /**
     * Read from the optional "besok" argument. When true, scheduleAlarm uses tomorrow's time
     * whatever the clock says.
     */
    public boolean tomorrow = false;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing null as the parent means the root's layout params are not resolved against a
        // container; the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.custom_dialog_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusText = view.findViewById(R.id.txt_default_suara);
        offButton = view.findViewById(R.id.btn_off);
        changeButton = view.findViewById(R.id.btn_ganti);
        noSoundButton = view.findViewById(R.id.btn_no_sound);
        adzanButton = view.findViewById(R.id.btn_adzan);

        // The arguments bundle must exist and hold a "jadwaltype" string equal to a JadwalType
        // constant name; otherwise valueOf or getArguments() throws and the screen cannot be
        // built.
        jadwalType = JadwalType.valueOf(this.getArguments().getString("jadwaltype"));
        tomorrow = this.getArguments().getBoolean("besok", false);

        // An enabled slot shows the name of its stored sound, and a disabled one shows "OFF".
        // Imsyakiyah and terbit go through getRingtoneName and relabel the adzan button "sirine";
        // the prayer slots go through getAdzanName.
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            if (AlarmPrefs.isImsyakiyahEnabled()) {
                statusText.setText(JadwalTextFormatter.getRingtoneName(getActivity(), AlarmRingtonePrefs.getImsyakiyahSound(), true));
            } else {
                statusText.setText("OFF");
            }
            adzanButton.setText("sirine");
        } else if (jadwalType.equals(JadwalType.subuh)) {
            if (AlarmPrefs.isSubuhEnabled()) {
                statusText.setText(JadwalTextFormatter.getAdzanName(getActivity(), AlarmRingtonePrefs.getSubuhSound()));
            } else {
                statusText.setText("OFF");
            }
        } else if (jadwalType.equals(JadwalType.terbit)) {
            if (AlarmPrefs.isTerbitEnabled()) {
                statusText.setText(JadwalTextFormatter.getRingtoneName(getActivity(), AlarmRingtonePrefs.getTerbitSound(), true));
            } else {
                statusText.setText("OFF");
            }
            adzanButton.setText("sirine");
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            if (AlarmPrefs.isDzuhurEnabled()) {
                statusText.setText(JadwalTextFormatter.getAdzanName(getActivity(), AlarmRingtonePrefs.getDzuhurSound()));
            } else {
                statusText.setText("OFF");
            }
        } else if (jadwalType.equals(JadwalType.ashar)) {
            if (AlarmPrefs.isAsharEnabled()) {
                statusText.setText(JadwalTextFormatter.getAdzanName(getActivity(), AlarmRingtonePrefs.getAsharSound()));
            } else {
                statusText.setText("OFF");
            }
        } else if (jadwalType.equals(JadwalType.magrib)) {
            if (AlarmPrefs.isMagribEnabled()) {
                statusText.setText(JadwalTextFormatter.getAdzanName(getActivity(), AlarmRingtonePrefs.getMagribSound()));
            } else {
                statusText.setText("OFF");
            }
        } else {
            if (AlarmPrefs.isIsyakEnabled()) {
                statusText.setText(JadwalTextFormatter.getAdzanName(getActivity(), AlarmRingtonePrefs.getIsyakSound()));
            } else {
                statusText.setText("OFF");
            }
        }

        // Turning a slot off clears its enabled flag and cancels its pending alarm. Unlike the
        // sound buttons, this path does not reschedule.
        offButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jadwalType.equals(JadwalType.imsyakiyah)) {
                    AlarmPrefs.setImsyakiyahEnabled(false);
                    AlarmScheduler.cancel(context, AlarmSoundType.imsyakiyah);
                } else if (jadwalType.equals(JadwalType.subuh)) {
                    AlarmPrefs.setSubuhEnabled(false);
                    AlarmScheduler.cancel(context, AlarmSoundType.subuh);
                } else if (jadwalType.equals(JadwalType.terbit)) {
                    AlarmPrefs.setTerbitEnabled(false);
                    AlarmScheduler.cancel(context, AlarmSoundType.terbit);
                } else if (jadwalType.equals(JadwalType.dzuhur)) {
                    AlarmPrefs.setDzuhurEnabled(false);
                    AlarmScheduler.cancel(context, AlarmSoundType.dzuhur);
                } else if (jadwalType.equals(JadwalType.ashar)) {
                    AlarmPrefs.setAsharEnabled(false);
                    AlarmScheduler.cancel(context, AlarmSoundType.ashar);
                } else if (jadwalType.equals(JadwalType.magrib)) {
                    AlarmPrefs.setMagribEnabled(false);
                    AlarmScheduler.cancel(context, AlarmSoundType.magrib);
                } else {
                    AlarmPrefs.setIsyakEnabled(false);
                    AlarmScheduler.cancel(context, AlarmSoundType.isyak);
                }
                // Posts the same integer event that onActivityResult posts after a picked sound is
                // saved.
                EventBus.get().post(12);
                // Finishes the whole host activity, not just this fragment.
                AdzanSoundDialog.this.getActivity().finish();
            }
        });
        // The picker hides the silent and default entries, so a successful result carries a
        // concrete sound URI. Each slot gets its own request code so onActivityResult can tell
        // which preference to write. These seven codes must stay identical to the ones tested
        // there.
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.popup_title));
                // TYPE_ALL is the union of the ringtone, notification and alarm types, so the
                // picker lists every kind of sound.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
                if (jadwalType.equals(JadwalType.imsyakiyah)) {
                    // For example, imsyakiyah uses 1231, and a RESULT_OK reply with that code is
                    // written through setImsyakiyahSound.
                    startActivityForResult(intent, 1231);
                } else if (jadwalType.equals(JadwalType.subuh)) {
                    startActivityForResult(intent, 2321);
                } else if (jadwalType.equals(JadwalType.terbit)) {
                    startActivityForResult(intent, 9792);
                } else if (jadwalType.equals(JadwalType.dzuhur)) {
                    startActivityForResult(intent, 3123);
                } else if (jadwalType.equals(JadwalType.ashar)) {
                    startActivityForResult(intent, 4123);
                } else if (jadwalType.equals(JadwalType.magrib)) {
                    startActivityForResult(intent, 5236);
                } else {
                    startActivityForResult(intent, 6254);
                }
            }
        });
        // Stores the literal "no_sound" as the slot's sound, shows the dialog_notif_only message,
        // reschedules, and closes.
        noSoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jadwalType.equals(JadwalType.imsyakiyah)) {
                    AlarmRingtonePrefs.setImsyakiyahSound("no_sound");
                } else if (jadwalType.equals(JadwalType.subuh)) {
                    AlarmRingtonePrefs.setSubuhSound("no_sound");
                } else if (jadwalType.equals(JadwalType.terbit)) {
                    AlarmRingtonePrefs.setTerbitSound("no_sound");
                } else if (jadwalType.equals(JadwalType.dzuhur)) {
                    AlarmRingtonePrefs.setDzuhurSound("no_sound");
                } else if (jadwalType.equals(JadwalType.ashar)) {
                    AlarmRingtonePrefs.setAsharSound("no_sound");
                } else if (jadwalType.equals(JadwalType.magrib)) {
                    AlarmRingtonePrefs.setMagribSound("no_sound");
                } else {
                    AlarmRingtonePrefs.setIsyakSound("no_sound");
                }
                Toast.makeText(AdzanSoundDialog.this.getActivity(), getString(R.string.dialog_notif_only), Toast.LENGTH_LONG).show();
                // Rescheduling also sets the slot's enabled flag to true, so choosing a sound
                // turns on a slot that was OFF.
                rescheduleAlarm(AdzanSoundDialog.this);
                AdzanSoundDialog.this.getActivity().finish();
            }
        });
        // Stores the literal "default" as the slot's sound. For imsyakiyah and terbit this is the
        // button relabelled "sirine".
        adzanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jadwalType.equals(JadwalType.imsyakiyah)) {
                    AlarmRingtonePrefs.setImsyakiyahSound("default");
                } else if (jadwalType.equals(JadwalType.subuh)) {
                    AlarmRingtonePrefs.setSubuhSound("default");
                } else if (jadwalType.equals(JadwalType.terbit)) {
                    AlarmRingtonePrefs.setTerbitSound("default");
                } else if (jadwalType.equals(JadwalType.dzuhur)) {
                    AlarmRingtonePrefs.setDzuhurSound("default");
                } else if (jadwalType.equals(JadwalType.ashar)) {
                    AlarmRingtonePrefs.setAsharSound("default");
                } else if (jadwalType.equals(JadwalType.magrib)) {
                    AlarmRingtonePrefs.setMagribSound("default");
                } else {
                    AlarmRingtonePrefs.setIsyakSound("default");
                }
                Toast.makeText(AdzanSoundDialog.this.getActivity(), getString(R.string.ringtone_default), Toast.LENGTH_LONG).show();
                rescheduleAlarm(AdzanSoundDialog.this);
                AdzanSoundDialog.this.getActivity().finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and onViewCreated, so context is set before any
        // listener can fire.
        this.context = getContext();
    }

    /**
     * Static entry used by the button listeners. It only delegates to scheduleAlarm on the given
     * instance.
     */
    public static void rescheduleAlarm(AdzanSoundDialog dialog) {
        dialog.scheduleAlarm();
    }

    /**
     * Chooses which day's time to schedule, then marks the slot enabled. Tomorrow's time is used
     * if tomorrow is set or if now is strictly later than today's time; otherwise today's.
     * Example: with today's dzuhur at 12:00, a call at 12:05 schedules tomorrow's dzuhur, while a
     * call at 11:55 or exactly 12:00 schedules today's. Every branch except imsyakiyah cancels the
     * slot's existing alarm before scheduling.
     */
    public final void scheduleAlarm() {
        if (jadwalType.equals(JadwalType.imsyakiyah)) {
            // The "besok" argument forces tomorrow regardless of the current clock.
            if (tomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getImsyakiyah(), AlarmSoundType.imsyakiyah);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getImsyakiyah().getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getImsyakiyah(), AlarmSoundType.imsyakiyah);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getImsyakiyah(), AlarmSoundType.imsyakiyah);
            }

            AlarmPrefs.setImsyakiyahEnabled(true);
        } else if (jadwalType.equals(JadwalType.subuh)) {
            // Clears any alarm already set for this slot before the new time is scheduled.
            AlarmScheduler.cancel(context, AlarmSoundType.subuh);

            if (tomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getSubuh(), AlarmSoundType.subuh);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getSubuh().getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getSubuh(), AlarmSoundType.subuh);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getSubuh(), AlarmSoundType.subuh);
            }

            AlarmPrefs.setSubuhEnabled(true);
        } else if (jadwalType.equals(JadwalType.terbit)) {
            AlarmScheduler.cancel(context, AlarmSoundType.terbit);

            if (tomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getTerbit(), AlarmSoundType.terbit);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getTerbit().getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getTerbit(), AlarmSoundType.terbit);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getTerbit(), AlarmSoundType.terbit);
            }

            AlarmPrefs.setTerbitEnabled(true);
        } else if (jadwalType.equals(JadwalType.dzuhur)) {
            AlarmScheduler.cancel(context, AlarmSoundType.dzuhur);

            if (tomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getDzuhur(), AlarmSoundType.dzuhur);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getDzuhur().getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getDzuhur(), AlarmSoundType.dzuhur);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getDzuhur(), AlarmSoundType.dzuhur);
            }

            AlarmPrefs.setDzuhurEnabled(true);
        } else if (jadwalType.equals(JadwalType.ashar)) {
            AlarmScheduler.cancel(context, AlarmSoundType.ashar);

            if (tomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getAshar(), AlarmSoundType.ashar);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getAshar().getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getAshar(), AlarmSoundType.ashar);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getAshar(), AlarmSoundType.ashar);

            }

            AlarmPrefs.setAsharEnabled(true);
        } else if (jadwalType.equals(JadwalType.magrib)) {
            AlarmScheduler.cancel(context, AlarmSoundType.magrib);

            if (tomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getMagrib(), AlarmSoundType.magrib);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getMagrib().getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getMagrib(), AlarmSoundType.magrib);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getMagrib(), AlarmSoundType.magrib);
            }

            AlarmPrefs.setMagribEnabled(true);
        } else {
            AlarmScheduler.cancel(context, AlarmSoundType.isyak);

            if (tomorrow) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getIsyak(), AlarmSoundType.isyak);
            } else if (Calendar.getInstance().getTimeInMillis() > Main.sholatToday.getIsyak().getTimeInMillis()) {
                AlarmScheduler.schedule(context, Main.sholatTomorrow.getIsyak(), AlarmSoundType.isyak);
            } else {
                AlarmScheduler.schedule(context, Main.sholatToday.getIsyak(), AlarmSoundType.isyak);
            }
            AlarmPrefs.setIsyakEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing and leaves the screen open.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri;
            if (requestCode == 1231) {
                // A null picked URI leaves the stored sound unchanged, but the reschedule, event
                // and finish below still run.
                uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setImsyakiyahSound(uri.toString());
                }
            } else if (requestCode == 2321) {
                uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setSubuhSound(uri.toString());
                }
            } else if (requestCode == 9792) {
                uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setTerbitSound(uri.toString());
                }
            } else if (requestCode == 3123) {
                uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setDzuhurSound(uri.toString());
                }
            } else if (requestCode == 4123) {
                uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setAsharSound(uri.toString());
                }
            } else if (requestCode == 5236) {
                uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setMagribSound(uri.toString());
                }
            } else if (requestCode == 6254) {
                uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    AlarmRingtonePrefs.setIsyakSound(uri.toString());
                }
            }
            // Runs for every RESULT_OK reply, even if no request code matched. It re-enables the
            // slot given by jadwalType, not by the request code.
            scheduleAlarm();
            EventBus.get().post(12);
            getActivity().finish();
        }
    }
}
