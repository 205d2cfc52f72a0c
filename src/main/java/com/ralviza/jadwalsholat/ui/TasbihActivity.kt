/*
 * Drives a dhikr counter screen: each tap on the content area, or each step of the auto-tap loop,
 * plays a sound, animates the bead image, vibrates and advances a count toward a target. In AUTO
 * mode, reaching the target moves through three phrases in turn; any other mode stays on the
 * chosen phrase. Each tap restarts a 10-second countdown whose expiry starts a repeating vibration
 * until the next tap or until stopAll runs. The counter, target, mode, current phrase and the
 * sound and vibration switches are shared by the listeners, the coroutines and the timer, and
 * every change is shown through postRefresh.
 */
package com.ralviza.jadwalsholat.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Vibrator
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import com.ralviza.jadwalsholat.R
import com.ralviza.jadwalsholat.model.TasbihEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.ModeDialog

class TasbihActivity : BaseActivity() {

    private lateinit var imgBack: ImageView
    private lateinit var btnAuto: ToggleButton
    private lateinit var imgMode: ImageView
    private lateinit var imgReload: ImageView
    private lateinit var imgVibrate: ImageView
    private lateinit var imgSpeaker: ImageView
    private lateinit var imgTasbih: ImageView
    private lateinit var txtCount: TextView
    private lateinit var txtText: TextView
    private lateinit var rlContent: RelativeLayout
    private lateinit var handler: Handler
    private lateinit var context: Context

    /**
     * Coroutines launched here run on the main thread, so the auto-tap and vibration loops touch
     * the views and fields on the same thread as the click listeners.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Guard flag for the auto-tap loop; it is checked on every pass of the loop and also blocks a
     * second loop from starting.
     */
    private var autoTap = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by the countdown's onFinish and cleared by resetTimer and stopAll; the vibration loop
     * keeps running only while it stays true.
     */
    private var timeUp = false
    private var soundOn = true
    private var vibrateOn = true

    private lateinit var animationSet: AnimationSet
    private lateinit var vibrator: Vibrator
    private lateinit var mediaTick: MediaPlayer
    private lateinit var mediaSubhanalloh: MediaPlayer
    private lateinit var mediaAlhamdulillah: MediaPlayer
    private lateinit var mediaAllohuakbar: MediaPlayer

    /**
     * Number of taps counted toward target for the current phrase; it starts at 0, so the first
     * screen shows 0/33.
     */
    private var count = 0
    private var target = 33
    /**
     * AUTO cycles through the phrases; any other value pins currentDhikr to that value.
     */
    private var mode = TasbihEnum.AUTO
    /**
     * Picks both the sound played on a tap and the text shown; values other than the three phrases
     * fall back to the tick sound and "-".
     */
    private var currentDhikr = TasbihEnum.SUBHANALLOH
    private var vibrationJob: Job? = null
    private var autoTapJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Only portrait mode
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContentView(R.layout.activity_tasbih)

        context = baseContext

        // Created in onCreate on the main thread, so updates posted to it run on the main looper.
        handler = Handler()
        vibrator = getSystemService(Vibrator::class.java)

        imgBack = findViewById(R.id.img_back)
        btnAuto = findViewById(R.id.btn_auto)
        imgMode = findViewById(R.id.img_mode)
        imgReload = findViewById(R.id.img_reload)
        imgVibrate = findViewById(R.id.img_vibrate)
        imgSpeaker = findViewById(R.id.img_speaker)
        imgTasbih = findViewById(R.id.img_tasbih)
        txtCount = findViewById(R.id.txt_count)
        txtText = findViewById(R.id.txt_text)
        rlContent = findViewById(R.id.rl_content)

        // One player per sound; all four are released in onDestroy and must not be started after
        // that.
        mediaTick = MediaPlayer.create(context, R.raw.tick)
        mediaSubhanalloh = MediaPlayer.create(context, R.raw.subhanalloh)
        mediaAlhamdulillah = MediaPlayer.create(context, R.raw.alhamdulillah)
        mediaAllohuakbar = MediaPlayer.create(context, R.raw.allohuakbar)

        val aZoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin)
        val aZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoomout)
        // Delays the zoom-out by 251 ms so it plays after the zoom-in rather than at the same
        // time.
        aZoomOut.startOffset = 251
        // With false, each animation keeps its own interpolator instead of sharing the set's
        // interpolator.
        animationSet = AnimationSet(false)
        animationSet.addAnimation(aZoomIn)
        animationSet.addAnimation(aZoomOut)

        // Stops the timer and both loops before closing, so no vibration outlives the screen.
        imgBack.setOnClickListener {
            stopAll()
            finish()
        }

        // The toggle's checked state after the click decides whether the loop starts or stops.
        btnAuto.setOnClickListener {
            if (btnAuto.isChecked) {
                startAutoTapping()
            } else {
                stopAutoTapping()
            }
        }

        imgMode.setOnClickListener {
            val modeDialog = ModeDialog()
            modeDialog.setState(mode, target)
            modeDialog.setListener(object : ModeDialog.Listener {
                override fun onSelect(tasbihEnum: TasbihEnum, target: Int) {
                    this@TasbihActivity.mode = tasbihEnum

                    // Choosing AUTO restarts the cycle at the first phrase; choosing a single
                    // phrase makes it the current one.
                    this@TasbihActivity.currentDhikr = if (this@TasbihActivity.mode == TasbihEnum.AUTO) {
                        TasbihEnum.SUBHANALLOH
                    } else {
                        tasbihEnum
                    }

                    this@TasbihActivity.target = target

                    //Reset counter
                    count = 0

                    postRefresh()
                }

                override fun onCancel() {
                    // No-op
                }

            })
            modeDialog.show(supportFragmentManager, "DialogModeTasbih")
        }

        // A count of 0 has nothing to reset, so no dialog is shown in that case.
        imgReload.setOnClickListener {
            //Ask for confirmation before resetting
            if (count != 0) {
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setTitle(R.string.dialog_title_confirm)
                alertDialog.setMessage(R.string.dialog_message_confirm_reset)
                alertDialog.setPositiveButton(R.string.dialog_yes) { dialog, which ->
                    dialog.dismiss()

                    //Reset back to subhanalloh first
                    currentDhikr = TasbihEnum.SUBHANALLOH

                    //Reset counter
                    count = 0

                    postRefresh()
                }
                alertDialog.setNegativeButton(R.string.dialog_no) { dialog, which ->
                    dialog.dismiss()
                }
                alertDialog.show()
            }
        }

        imgVibrate.setOnClickListener {
            //Switch between vibration & no vibration
            vibrateOn = !vibrateOn
            imgVibrate.setImageResource(if (vibrateOn) {
                R.drawable.ic_tasbih_vibrate
            } else {
                R.drawable.ic_tasbih_vibrate_disable
            })
        }

        imgSpeaker.setOnClickListener {
            //Switch between sound & no sound
            soundOn = !soundOn
            imgSpeaker.setImageResource(if (soundOn) {
                R.drawable.ic_tasbih_speaker
            } else {
                R.drawable.ic_tasbih_speaker_disable
            })
        }

        // Any tap on the content area counts as one press of the counter.
        rlContent.setOnClickListener {
            onTap()
        }

        // Shows the starting state, 0/33 with the first phrase, before any tap.
        postRefresh()
    }

    override fun onDestroy() {
        // This stops the countdown, the vibration loop and the auto-tap loop so nothing keeps
        // vibrating after the screen closes, and frees the sound players.
        stopAll()
        mediaTick.release()
        mediaSubhanalloh.release()
        mediaAlhamdulillah.release()
        mediaAllohuakbar.release()
        super.onDestroy()
    }

    /**
     * The sound for a tap is picked before the target check, so the tap that rolls over to the
     * next phrase in AUTO mode still plays the previous phrase.
     */
    private fun onTap() {
        if (soundOn) {
            //Play proper sound depends on current dzikir
            when (currentDhikr) {
                TasbihEnum.SUBHANALLOH -> mediaSubhanalloh.start()
                TasbihEnum.ALHAMDULILLAH -> mediaAlhamdulillah.start()
                TasbihEnum.ALLOHUAKBAR -> mediaAllohuakbar.start()
                else -> mediaTick.start()
            }
        }

        //Reset timer
        resetTimer()

        //Running animation
        imgTasbih.animation = animationSet
        // Starting the set on every tap restarts the zoom even if the previous one has not
        // finished.
        imgTasbih.startAnimation(animationSet)

        if (vibrateOn) {
            // A short 100 ms pulse marks each tap; a longer pulse marks the end of a round.
            vibrator.vibrate(100)
        }

        // The check runs before the increment. With target 33, taps 1 to 33 show 1/33 to 33/33.
        // Tap 34 finds count equal to 33, resets it to 0, moves to the next phrase in AUTO mode,
        // vibrates for 500 ms, and then shows 1/33.
        if (count == target) {
            count = 0

            if (mode == TasbihEnum.AUTO) {
                //Move on to the next dhikr
                currentDhikr = nextDhikr()
            }

            if (vibrateOn) {
                vibrator.vibrate(500)
            }
        }

        count += 1
        postRefresh()
    }

    /**
     * Clearing timeUp first ends any running vibration loop on its next check, and a fresh
     * 10-second countdown then begins.
     */
    private fun resetTimer() {
        timeUp = false
        if (countDownTimer == null) {
            startCountDown()
        } else {
            restartCountDown()
        }
    }

    /**
     * Views are updated through the handler queue instead of directly, so dialog and coroutine
     * callbacks share one path.
     */
    private fun postRefresh() {
        handler.post {
            updateViews()
        }
    }

    private fun updateViews() {
        // Shown as count over target, for example 12/33.
        txtCount.text = "$count/$target"
        txtText.text = dhikrText(currentDhikr)
    }

    private fun dhikrText(tasbih: TasbihEnum): String {
        return when (tasbih) {
            TasbihEnum.SUBHANALLOH -> getString(R.string.tasbih_subhanalloh)
            TasbihEnum.ALHAMDULILLAH -> getString(R.string.tasbih_alhamdulillah)
            TasbihEnum.ALLOHUAKBAR -> getString(R.string.tasbih_allohuakbar)
            else -> "-"
        }
    }

    /**
     * Cycles SUBHANALLOH, then ALHAMDULILLAH, then ALLOHUAKBAR; any other value goes back to
     * SUBHANALLOH.
     */
    private fun nextDhikr(): TasbihEnum {
        return when(currentDhikr) {
            TasbihEnum.SUBHANALLOH -> TasbihEnum.ALHAMDULILLAH
            TasbihEnum.ALHAMDULILLAH -> TasbihEnum.ALLOHUAKBAR
            else -> TasbihEnum.SUBHANALLOH
        }
    }

    private fun startAutoTapping() {
        //Only allow 1 auto tapping loop coroutine to run
        if (autoTap) {
            return
        }

        autoTap = true

        //Trigger onTap() every 2 seconds
        autoTapJob = scope.launch {
            // Turning auto tapping off cancels this loop at once, so turning it on again leaves
            // one loop running.
            while (isActive && autoTap) {
                // Each automatic tap also resets the countdown, so the timeout does not fire while
                // auto tapping runs.
                onTap()
                delay(2000)
            }
        }
    }

    /**
     * The flag stops the loop at its next check, and the cancel interrupts the pending delay
     * straight away.
     */
    private fun stopAutoTapping() {
        autoTap = false
        autoTapJob?.cancel()
    }

    /**
     * A new timer object is created on each call; restartCountDown cancels the old one first so
     * only one can finish.
     */
    private fun startCountDown() {
        //After 10 seconds without a tap, time is up
        countDownTimer = object : CountDownTimer(10 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //No effect on ticks
            }

            override fun onFinish() {
                // Setting timeUp before starting the loop keeps the while condition true on its
                // first pass.
                timeUp = true
                startVibrationLoop()
            }
        }
        countDownTimer?.start()
    }

    private fun restartCountDown() {
        //Cancel then start a new counter
        countDownTimer?.cancel()
        startCountDown()
    }

    /**
     * Each countdown expiry launches a new job and stores it in vibrationJob.
     */
    private fun startVibrationLoop() {
        //Vibrate until timeUp is cleared
        vibrationJob = scope.launch {
            // The loop repeats a 500 ms pulse every second, while vibration is on, for as long
            // as timeUp stays true.
            while (timeUp) {
                if (vibrateOn) {
                    vibrator.vibrate(500)
                }
                delay(1000)
            }
        }
    }

    /**
     * Only the job stored most recently is cancelled; clearing timeUp is what ends the loop's
     * condition.
     */
    private fun stopVibrationLoop() {
        vibrationJob?.cancel()
    }

    /**
     * Used by the back button and onDestroy to halt the countdown, the auto-tap loop and the
     * vibration loop together.
     */
    private fun stopAll() {
        countDownTimer?.cancel()
        timeUp = false

        stopAutoTapping()

        stopVibrationLoop()
    }
}
