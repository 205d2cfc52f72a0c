/*
 * Shows a reminder alert for the alarm type in the launching intent, with the location name and a
 * label, and plays the sound set for that type. onCreate runs setupReminderText, which picks the
 * label and ringUri, then prepareSound, which builds a Ringtone or MediaPlayer from that URI with
 * default fallbacks, and finally starts playback and checks whether to vibrate instead. The flags
 * ringing, noInteractive, noRingUri and playbackFailed are shared between these steps. stopAlert
 * clears ringing to end the vibration loop and stops playback, and is reached from back, the hide
 * button and onDestroy.
 */
package com.ralviza.jadwalsholat.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ralviza.jadwalsholat.R
import com.ralviza.jadwalsholat.model.RingMode
import kotlinx.coroutines.Dispatchers
import unnamed.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AlarmSoundType
import unnamed.EventBus
import unnamed.Preferences
import unnamed.AlarmRingtonePrefs
import unnamed.WakeLocks

class ActivityReminderAlert : BaseActivity() {

    private lateinit var txtLocation: TextView
    private lateinit var txtReminder: TextView
    private lateinit var btnHide: Button

    /**
     * Stays empty when the intent carries no "alarmtype" extra, in which case onCreate returns
     * before views, ringMode or sound are set up.
     */
    private var alarmType = ""
    private var location = ""
    private var noInteractive = false
    private var noRingUri = false
    /**
     * Starts true and is read by the vibration coroutine before each pulse; stopAlert sets it
     * false to end that loop.
     */
    private var ringing = true
    /**
     * Set only in MEDIA_PLAYER mode when no MediaPlayer could be created, so fallbackIfSilent
     * vibrates even at non-zero volume.
     */
    private var playbackFailed = false
    private lateinit var context: Context
    private lateinit var vibrator: Vibrator
    private lateinit var ringMode: RingMode
    private var ringUri: Uri? = null
    private var ringtone: Ringtone? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Stops sound and vibration before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        stopAlert()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_reminder_alert)
        context = this
        playbackFailed = false
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // Reads the alarm type and the no_interactive flag; missing extras keep the defaults ""
        // and false.
        intent.extras?.let { bundles ->
            alarmType = bundles.getString("alarmtype", "") ?: ""
            noInteractive = bundles.getBoolean("no_interactive", false)
        }

        if (alarmType.isEmpty()) return

        ringMode = Preferences.getRingMode(this)
        txtLocation = findViewById(R.id.txt_lokasi)
        txtReminder = findViewById(R.id.txt_reminder_info)
        btnHide = findViewById(R.id.btn_sembunyi)

        // With manual location only the text before the first comma is shown, e.g. "Bandung, Jawa
        // Barat" becomes "Bandung"; a name without a comma is shown whole.
        location =
            if (Preferences.isAutoLocation(context))
                Preferences.getLocationName(context)
            else
                Preferences.getLocationName(context).split(",")[0]
        txtLocation.text = location

        // Must run before prepareSound, because it sets ringUri and noRingUri, which prepareSound
        // reads.
        setupReminderText()
        prepareSound()

        // In non-interactive mode the reminder text is shown but no sound is played and no
        // vibration starts.
        if (!noInteractive) {
            playRingtone()
            fallbackIfSilent()
        }

        btnHide.setOnClickListener { onHideClick(it) }
    }

    override fun onDestroy() {
        stopAlert()
        // Released after stopAlert has stopped it, since a MediaPlayer is not used again once the
        // screen is destroyed.
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        WakeLocks.acquire(context, this)
    }

    /**
     * The hide button stops sound and vibration, then closes the screen; the clicked view is not
     * used.
     */
    private fun onHideClick(ignoredView: View?) {
        stopAlert()
        finish()
    }

    /**
     * Compares alarmType with the toString of each AlarmSoundType value and sets both the label (a
     * prefix string plus the time name) and ringUri for the match. An unknown type leaves ringUri
     * at its initial null, and a getter returning null does the same, so noRingUri becomes true
     * and no sound is prepared or played.
     */
    private fun setupReminderText() {
        val reminderText: String?
        when (alarmType) {
            AlarmSoundType.imsyakiyah.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_waktu)} ${getString(R.string.main_imsy)}"
                ringUri = AlarmRingtonePrefs.getImsyakiyahSound()
            }

            AlarmSoundType.subuh.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_sholat)} ${getString(R.string.main_subuh)}"
                ringUri = AlarmRingtonePrefs.getSubuhSound()
            }

            AlarmSoundType.terbit.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_waktu)} ${getString(R.string.main_terbit)}"
                ringUri = AlarmRingtonePrefs.getTerbitSound()
            }

            AlarmSoundType.dzuhur.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_sholat)} ${getString(R.string.main_dzuhur)}"
                ringUri = AlarmRingtonePrefs.getDzuhurSound()
            }

            AlarmSoundType.ashar.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_sholat)} ${getString(R.string.main_ashar)}"
                ringUri = AlarmRingtonePrefs.getAsharSound()
            }

            AlarmSoundType.magrib.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_sholat)} ${getString(R.string.main_magrib)}"
                ringUri = AlarmRingtonePrefs.getMagribSound()
            }

            AlarmSoundType.isyak.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_sholat)} ${getString(R.string.main_isyak)}"
                ringUri = AlarmRingtonePrefs.getIsyakSound()
            }

            AlarmSoundType.imsyakiyah_before.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_waktu)} ${getString(R.string.main_imsy_before)}"
                ringUri = AlarmRingtonePrefs.getImsyakiyahBeforeSound()
            }

            AlarmSoundType.subuh_before.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_waktu)} ${getString(R.string.main_subuh_before)}"
                ringUri = AlarmRingtonePrefs.getSubuhBeforeSound()
            }

            AlarmSoundType.terbit_before.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_waktu)} ${getString(R.string.main_terbit_before)}"
                ringUri = AlarmRingtonePrefs.getTerbitBeforeSound()
            }

            AlarmSoundType.dzuhur_before.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_waktu)} ${getString(R.string.main_dzuhur_before)}"
                ringUri = AlarmRingtonePrefs.getDzuhurBeforeSound()
            }

            AlarmSoundType.ashar_before.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_waktu)} ${getString(R.string.main_ashar_before)}"
                ringUri = AlarmRingtonePrefs.getAsharBeforeSound()
            }

            AlarmSoundType.magrib_before.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_waktu)} ${getString(R.string.main_magrib_before)}"
                ringUri = AlarmRingtonePrefs.getMagribBeforeSound()
            }

            AlarmSoundType.isyak_before.toString() -> {
                reminderText =
                    "${getString(R.string.reminder_waktu)} ${getString(R.string.main_isyak_before)}"
                ringUri = AlarmRingtonePrefs.getIsyakBeforeSound()
            }

            else -> reminderText = null
        }
        // For an unknown type the label from the layout is left unchanged.
        if (reminderText != null) {
            txtReminder.text = reminderText
        }
        noRingUri = ringUri == null
    }

    private fun fallbackIfSilent() {
        // vibrate instead when the stream is muted or playback failed
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // RINGTONE mode checks the ring stream; MEDIA_PLAYER and any other mode check the music
        // stream.
        val volume =
            if (ringMode == RingMode.RINGTONE)
                audioManager.getStreamVolume(AudioManager.STREAM_RING)
            else
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Because this also runs when noRingUri is true, a muted stream still triggers vibration
        // even though nothing was set to play.
        if (volume == 0 || playbackFailed) {
            startVibration()
        }
    }

    private fun playRingtone() {
        if (!noInteractive && !noRingUri) {
            when (ringMode) {
                // A null ringtone here plays nothing and does not set playbackFailed, so vibration
                // in this mode depends only on volume.
                RingMode.RINGTONE -> ringtone?.play()
                // start() returns Unit, so the run block fires only when mediaPlayer is null,
                // marking playback as failed.
                RingMode.MEDIA_PLAYER -> mediaPlayer?.start() ?: run { playbackFailed = true }
                else -> {}
            }
        }
    }

    /**
     * Tries the chosen URI, then the default ringtone URI, then in RINGTONE mode the default alarm
     * URI; ringUri is overwritten with whichever was tried last. MediaPlayer mode has only the one
     * fallback to the default ringtone.
     */
    private fun prepareSound() {
        if (!noInteractive && !noRingUri) {
            if (ringMode == RingMode.RINGTONE) {
                ringtone = RingtoneManager.getRingtone(this, ringUri)
                if (ringtone == null) {
                    ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    ringtone = RingtoneManager.getRingtone(this, ringUri)
                }
                if (ringtone == null) {
                    ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    ringtone = RingtoneManager.getRingtone(this, ringUri)
                }
            } else {
                mediaPlayer = MediaPlayer.create(this, ringUri)
                if (mediaPlayer == null) {
                    ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    mediaPlayer = MediaPlayer.create(this, ringUri)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun startVibration() {
        // Runs on a background dispatcher and is not tied to the activity's lifecycle; only the
        // ringing flag ends it early.
        CoroutineScope(Dispatchers.Default).launch {
            // At most 300 rounds of a 500 ms pulse followed by a 1 s wait, so vibration lasts
            // about 300 seconds unless stopped; ringing is checked before each pulse, so a stop
            // takes effect within about one second.
            for (i in 0 until 300) {
                if (!ringing) break
                vibrator.vibrate(500)
                delay(1_000)
            }
        }
    }

    private fun stopAlert() {
        // The bus post happens on every call, whatever noInteractive is; sound and the vibration
        // loop are stopped only in interactive mode, the only mode in which they are started.
        EventBus.get().post(21)
        if (!noInteractive) {
            ringing = false
            ringtone?.stop()
            mediaPlayer?.stop()
        }
    }
}
