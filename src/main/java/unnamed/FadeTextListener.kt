/*
 * A listener for a fade-out animation: when the fade-out ends, it refills the TextView with the
 * Gregorian or Hijri date of calendar and then starts the fade-in.
 */
package unnamed

import android.view.animation.Animation
import android.widget.TextView
import java.util.Calendar

class FadeTextListener(
    private val textView: TextView,
    private val showGregorian: Boolean,
    private val calendar: Calendar,
    private val animFadeIn: Animation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    /**
     * The text changes only after the view has fully faded out, so the swap is hidden.
     */
    override fun onAnimationEnd(animation: Animation) {
        textView.text = if (showGregorian) {
            GregorianFormatter.format(calendar)
        } else {
            HijriDate.formatHijriWithDay(calendar)
        }
        textView.startAnimation(animFadeIn)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
