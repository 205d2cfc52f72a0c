package com.ralviza.jadwalsholat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.*;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.viewpagerindicator.LinePageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** Inflates a layout and checks that every id the code looks up in it has the type the code casts to. */
    private View check(int layout, Object... idsAndTypes) {
        View root = LayoutInflater.from(context).inflate(layout, null);
        for (int i = 0; i < idsAndTypes.length; i += 2) {
            int id = (Integer) idsAndTypes[i];
            View view = root.findViewById(id);
            assertTrue(context.getResources().getResourceEntryName(id), ((Class<?>) idsAndTypes[i + 1]).isInstance(view));
        }
        return root;
    }

    @Test
    public void layoutsHoldTheLookedUpViewsWithTheirTypes() {
        check(R.layout.activity_main, R.id.app_bar, Toolbar.class, R.id.drawerLayout, DrawerLayout.class,
                R.id.lv_menu, RecyclerView.class, R.id.rl_compass, RelativeLayout.class, R.id.rl_setting, RelativeLayout.class,
                R.id.rl_refresh, RelativeLayout.class, R.id.txt_refresh, TextView.class, R.id.img_calendar, ImageView.class,
                R.id.viewpager, ViewPager.class, R.id.titles, LinePageIndicator.class, R.id.txt_remaining, TextView.class,
                R.id.txt_holiday, TextView.class, R.id.txt_jam_next, TextView.class, R.id.txt_jam_countdown, TextView.class,
                R.id.txt_keterangan, TextView.class, R.id.txt_jadwal_hari, TextView.class);
        check(R.layout.activity_reminder_alert, R.id.txt_lokasi, TextView.class, R.id.txt_reminder_info, TextView.class,
                R.id.btn_sembunyi, Button.class);
        check(R.layout.activity_setting_alarm, R.id.viewpager, ViewPager.class, R.id.indicator, TitlePageIndicator.class);
        check(R.layout.activity_compas, R.id.img_back, ImageView.class, R.id.rl_compass, RelativeLayout.class,
                R.id.img_compass, ImageView.class, R.id.img_compass2, ImageView.class, R.id.txt_compass_correction_value, TextView.class,
                R.id.txt_kiblat, TextView.class, R.id.txt_utara, TextView.class, R.id.rl_sensor_status, RelativeLayout.class,
                R.id.txt_accuracy, TextView.class);
        check(R.layout.activity_dzikir_detail, R.id.img_back, ImageView.class, R.id.img_font, ImageView.class,
                R.id.img_prev, ImageView.class, R.id.img_next, ImageView.class, R.id.viewpager, ViewPager.class,
                R.id.txt_page, TextView.class, R.id.txt_title, TextView.class);
        check(R.layout.dialog_font, R.id.seek_font, SeekBar.class, R.id.txt_title_dialog, TextView.class);
        check(R.layout.activity_jadwal_30, R.id.img_back, ImageView.class, R.id.lv_jadwal, RecyclerView.class, R.id.txt_info, TextView.class);
        check(R.layout.activity_manual, R.id.txt_info, TextView.class, R.id.lv_location, RecyclerView.class,
                R.id.fab_add, FloatingActionButton.class, R.id.img_back, ImageView.class);
        check(R.layout.dialog_search, R.id.edt_search, EditText.class);
        View setting = check(R.layout.activity_setting, R.id.tgl_lokasi, ToggleButton.class, R.id.btn_setup_location, Button.class,
                R.id.btn_correction, Button.class, R.id.txt_compass_correction_info, TextView.class, R.id.seek_compass, SeekBar.class,
                R.id.img_back, ImageView.class, R.id.spn_calc_method, Spinner.class, R.id.spn_asr_method, Spinner.class,
                R.id.spn_ring_mode, Spinner.class, R.id.spn_hijri_correction, Spinner.class);
        // SettingActivity shows correction + 60 as progress, for corrections from -60 to 60
        assertEquals(120, ((SeekBar) setting.findViewById(R.id.seek_compass)).getMax());
        check(R.layout.activity_tasbih, R.id.img_back, ImageView.class, R.id.btn_auto, ToggleButton.class,
                R.id.img_mode, ImageView.class, R.id.img_reload, ImageView.class, R.id.img_vibrate, ImageView.class,
                R.id.img_speaker, ImageView.class, R.id.img_tasbih, ImageView.class, R.id.txt_count, TextView.class,
                R.id.txt_text, TextView.class, R.id.rl_content, RelativeLayout.class);
        check(R.layout.custom_dialog_fragment, R.id.txt_default_suara, TextView.class, R.id.btn_off, Button.class,
                R.id.btn_ganti, Button.class, R.id.btn_no_sound, Button.class, R.id.btn_adzan, Button.class);
        check(R.layout.custom_dialog_fragment_before, R.id.txt_default_suara, TextView.class, R.id.btn_ganti, Button.class,
                R.id.btn_adzan, Button.class, R.id.btn_no_sound, Button.class, R.id.ll_item, LinearLayout.class,
                R.id.seekbar, SeekBar.class, R.id.txt_minutes, TextView.class);
        check(R.layout.fragment_main, R.id.lv_main, RecyclerView.class, R.id.pgr_main, ProgressBar.class);
        // ArrayAdapter(context, R.layout.spinner_item, list) needs a TextView root
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, new String[]{"0"});
        assertEquals("0", ((TextView) adapter.getView(0, null, new FrameLayout(context))).getText().toString());
    }

    @Test
    public void menuAnimationsSoundsAndTogglesAreUsable() {
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(R.menu.main, menu);
        for (int id : new int[]{R.id.action_about, R.id.action_copy, R.id.action_share, R.id.action_rate, R.id.action_more}) {
            assertTrue(menu.findItem(id).getTitle().length() > 0);
        }
        // the tasbih bead grows, then shrinks back by the same factor
        assertTrue(AnimationUtils.loadAnimation(context, R.anim.zoomin) instanceof ScaleAnimation);
        assertTrue(AnimationUtils.loadAnimation(context, R.anim.zoomout) instanceof ScaleAnimation);
        for (int raw : new int[]{R.raw.tick, R.raw.subhanalloh, R.raw.alhamdulillah, R.raw.allohuakbar}) {
            assertNotNull(context.getResources().openRawResourceFd(raw));
        }
        // a switched-off toggle icon looks different from the switched-on one
        GradientDrawable on = (GradientDrawable) context.getDrawable(R.drawable.ic_tasbih_vibrate);
        GradientDrawable off = (GradientDrawable) context.getDrawable(R.drawable.ic_tasbih_vibrate_disable);
        assertNotEquals(on.getColor(), off.getColor());
        assertNotEquals(((GradientDrawable) context.getDrawable(R.drawable.ic_tasbih_speaker)).getColor(),
                ((GradientDrawable) context.getDrawable(R.drawable.ic_tasbih_speaker_disable)).getColor());
    }
}
