/*
 * Caches the two page fragments in an array. getItem fills a slot only when it is empty, and
 * instantiateItem overwrites the slot with whatever the superclass hands back. getCount is simply
 * the array length.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Main's two schedule pages: MainFragment for today (page 0) and for tomorrow ("besok", page 1).
 * getItem returns the instance the pager holds, also after the fragment manager restored it.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] pages = new Fragment[2];

    public PagerAdapter(FragmentManager fm) {
        // Only the page on screen is resumed; the other page goes no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            Bundle args = new Bundle();
            // The flag is false for page 0 and true for page 1, the only two positions getCount
            // allows.
            args.putBoolean("besok", position != 0);
            MainFragment fragment = new MainFragment();
            fragment.setArguments(args);
            pages[position] = fragment;
        }
        return pages[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass reuses a fragment it finds by tag and calls getItem only when there is
        // none, so storing its result keeps the cache in line with the live fragment.
        pages[position] = (Fragment) super.instantiateItem(container, position);
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
