/*
 * A fresh page fragment is built for each position and given the prayer as "jadwaltype" (the enum
 * name) and the tomorrow flag as "besok" in its arguments. Page titles come from string resources
 * through the app-wide AppContext.context.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralviza.jadwalsholat.AppContext;
import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.JadwalType;

/**
 * The two pages of the alarm screen for one prayer: page 0 the alarm at the prayer time
 * (AdzanSoundDialog), page 1 the alarm some minutes before it (AlarmSoundDialogFragment).
 */
public class AlarmPagerAdapter extends FragmentPagerAdapter {
    private final JadwalType jadwalType;
    private final boolean forTomorrow;

    public AlarmPagerAdapter(FragmentManager fragmentManager, JadwalType jadwalType, boolean forTomorrow) {
        // With this behavior only the page on screen reaches RESUMED and the other stays STARTED,
        // so a page's onResume runs when that page is shown.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.jadwalType = jadwalType;
        this.forTomorrow = forTomorrow;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the before-alarm page; getCount limits positions to 0 and
        // 1.
        Fragment page = position == 0 ? new AdzanSoundDialog() : new AlarmSoundDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("jadwaltype", jadwalType.name());
        arguments.putBoolean("besok", forTomorrow);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppContext.context.getString(position == 0 ? R.string.alarm_page_on_time : R.string.alarm_page_before);
    }
}
