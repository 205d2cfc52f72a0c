/*
 * Robolectric tests for the tasbih counter and for the dzikir list and detail screens. Before each
 * test, every MediaPlayer reports 500 ms media, so sound code can prepare without real files.
 * Tasbih tests tap the content area and read the count and phrase text. Auto-tap and idle-timeout
 * behaviour is driven by advancing the main looper's clock. Dzikir tests open the detail screen
 * through the list's item click and the intent it starts. They then find the visible page's Arabic
 * text through the fragment manager to check paging and font size.
 */
package com.ralviza.jadwalsholat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.DzikirModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DzikirPagerAdapter;
import unnamed.EventBus;

@RunWith(RobolectricTestRunner.class)
public class TasbihDzikirTest {

    @Before
    public void sounds() {
        // Every data source gets a 500 ms duration and zero preparation delay, so players are
        // ready within the same looper idle.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(TasbihActivity a, int times) {
        // Taps run back to back and the looper is idled once afterwards, so work posted by all of
        // them runs together.
        for (int i = 0; i < times; i++) a.findViewById(R.id.rl_content).performClick();
        idle();
    }

    @Test
    public void tappingCountsToTheTargetThenAutoMovesToTheNextPhrase() {
        TasbihActivity a = Robolectric.buildActivity(TasbihActivity.class).setup().get();
        // Thirty-three taps reach the default target of 33 without moving on; the phrase changes
        // only on the next tap.
        tap(a, 33);
        assertEquals("33/33", text(a, R.id.txt_count));
        assertEquals(a.getString(R.string.tasbih_subhanalloh), text(a, R.id.txt_text));

        tap(a, 1);
        // The 34th tap wraps the count to 1 and advances to the next phrase, so the move happens
        // after the target is reached, not at it.
        assertEquals("1/33", text(a, R.id.txt_count));
        assertEquals(a.getString(R.string.tasbih_alhamdulillah), text(a, R.id.txt_text));
    }

    @Test
    public void modeDialogSetsAFixedPhraseAndTarget() {
        TasbihActivity a = Robolectric.buildActivity(TasbihActivity.class).setup().get();
        a.findViewById(R.id.img_mode).performClick();
        idle();
        // Idling first lets the fragment transaction commit; the dialog is then found by its
        // fragment tag.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("DialogModeTasbih")).getDialog();
        // The target field is prefilled with the current target, 33.
        assertEquals("33", ((EditText) dialog.findViewById(R.id.edt_target)).getText().toString());
        ((RadioGroup) dialog.findViewById(R.id.rg_mode)).check(R.id.rb_allohuakbar);
        ((EditText) dialog.findViewById(R.id.edt_target)).setText("5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming resets the count to 0 against the new target of 5.
        assertEquals("0/5", text(a, R.id.txt_count));

        // With a target of 5, five taps reach 5/5 and the sixth wraps to 1/5. The phrase stays
        // allohuakbar because the fixed mode does not advance.
        tap(a, 6);
        assertEquals("1/5", text(a, R.id.txt_count));
        assertEquals(a.getString(R.string.tasbih_allohuakbar), text(a, R.id.txt_text));
    }

    @Test
    public void autoTappingTurnedOffAndOnAgainTapsOnceEveryTwoSeconds() {
        TasbihActivity a = Robolectric.buildActivity(TasbihActivity.class).setup().get();
        // Turning auto on taps once at once, which gives 1/33 after idling.
        a.findViewById(R.id.btn_auto).performClick();
        idle();
        assertEquals("1/33", text(a, R.id.txt_count));
        // Turning it off and on taps once more at once (2/33) and restarts the two-second
        // schedule. Advancing two seconds must then add exactly one tap, so an old schedule left
        // running would show up as extra taps.
        a.findViewById(R.id.btn_auto).performClick();
        a.findViewById(R.id.btn_auto).performClick();
        idle();
        assertEquals("2/33", text(a, R.id.txt_count));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3/33", text(a, R.id.txt_count));
    }

    @Test
    public void idleTimeoutDoesNotVibrateWithVibrationOff() {
        TasbihActivity a = Robolectric.buildActivity(TasbihActivity.class).setup().get();
        // The click turns vibration off, as the test's name requires.
        a.findViewById(R.id.img_vibrate).performClick();
        tap(a, 1);
        // Twelve seconds of idle looper time after one tap passes the idle timeout. The shadow
        // vibrator's recorded milliseconds must stay zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(0, shadowOf(a.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void closingTheTasbihReleasesItsSoundPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of every MediaPlayer created from here on, including those the
        // activity makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Robolectric.buildActivity(TasbihActivity.class).setup().destroy();
        // The activity creates four players during setup. After destroy, each must be in END
        // state, which only release() reaches.
        assertEquals(4, players.size());
        for (ShadowMediaPlayer p : players) assertEquals(ShadowMediaPlayer.State.END, p.getState());
    }

    private static DzikirDetailActivity openDetailFromList(int item) {
        DzikirListActivity list = Robolectric.buildActivity(DzikirListActivity.class).setup().get();
        // The ListView is taken as the first child of the activity's content frame.
        ListView view = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // There is one row per entry in the static dzikirList.
        assertEquals(DzikirListActivity.dzikirList.size(), view.getCount());
        // performItemClick with a null view still calls the item click listener with the position,
        // which starts the detail activity.
        view.performItemClick(null, item, item);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(DzikirDetailActivity.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent passes the chosen item to the detail screen.
        DzikirDetailActivity detail = Robolectric.buildActivity(DzikirDetailActivity.class, started).setup().get();
        idle();
        return detail;
    }

    /** The Arabic text of the page fragment showing the current dzikir. */
    private static TextView arabic(DzikirDetailActivity detail) {
        // The pager's current position indexes dzikirList to find the dzikir that should be on
        // screen.
        DzikirModel shown = DzikirListActivity.dzikirList.get(detail.viewPager.getCurrentItem());
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages alive, so a page is chosen by matching its Arabic
            // text rather than by order. Pages whose view is not created yet are skipped.
            if (!(f instanceof DzikirPagerAdapter.Page) || f.getView() == null) continue;
            TextView t = f.getView().findViewById(R.id.txt_dzikir_arabic);
            if (t.getText().toString().equals(shown.getArabic())) return t;
        }
        throw new AssertionError("no page for " + shown.getTitle());
    }

    @Test
    public void listOpensTheTappedDzikirAndPrevNextMove() {
        DzikirDetailActivity detail = openDetailFromList(2);
        // Page numbers are shown one-based, so item 2 displays "3".
        assertEquals("3", text(detail, R.id.txt_page));
        assertEquals(DzikirListActivity.dzikirList.get(2).getTitle().toUpperCase(), text(detail, R.id.txt_title));
        // Called only for its AssertionError, which fires if no page shows the item.
        arabic(detail);

        detail.nextButton.performClick();
        idle();
        assertEquals("4", text(detail, R.id.txt_page));
        detail.prevButton.performClick();
        // From page 4, two steps back reach item 1.
        detail.prevButton.performClick();
        idle();
        assertEquals(DzikirListActivity.dzikirList.get(1).getTitle().toUpperCase(), text(detail, R.id.txt_title));
    }

    @Test
    public void fontDialogSizeReachesThePagesWithAMinimumOf14() {
        DzikirDetailActivity detail = openDetailFromList(0);
        detail.fontButton.performClick();
        // Seek bar changes reach the visible page live, before the dialog is confirmed: progress
        // 30 gives a text size of 30.
        detail.fontSeekBar.setProgress(30);
        assertEquals(30f, arabic(detail).getTextSize(), 0.01);

        // Confirming a size below 14 shows the warning toast and applies 14 instead.
        detail.fontSeekBar.setProgress(8);
        detail.fontDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(detail.getString(R.string.dialog_warning_font_size_minimum), ShadowToast.getTextOfLatestToast());
        assertEquals(14f, arabic(detail).getTextSize(), 0.01);
        // A page made after the dialog closed gets the confirmed size too.
        for (int i = 0; i < 3; i++) detail.nextButton.performClick();
        idle();
        assertEquals(14f, arabic(detail).getTextSize(), 0.01);

        // A size posted through the bus on event id 20 reaches the live page without the dialog.
        EventBus.get().post(20, 20);
        assertEquals(20f, arabic(detail).getTextSize(), 0.01);
    }
}
