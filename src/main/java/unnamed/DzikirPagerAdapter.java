/*
 * Feeds a pager with fragments built from a dzikir list. Each page keeps its item and its font
 * size in its arguments, so a page the state adapter recreates comes back the same. A font-size
 * change reaches pages in two ways: the adapter's setFontSize walks the fragment manager, and
 * every page that has a view also listens for event 20, whose first argument is the size.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.DzikirModel;

import java.util.List;

/**
 * One page per dzikir: title, Arabic text and meaning, all at the current font size.
 */
public class DzikirPagerAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<DzikirModel> list;
    private int fontSize;

    public DzikirPagerAdapter(FragmentManager fm, List<DzikirModel> list, int fontSize) {
        // Only the visible page is resumed; the state adapter may destroy off-screen pages and
        // later rebuild them from their arguments.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.list = list;
        this.fontSize = fontSize;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Page page = new Page();
        Bundle args = new Bundle();
        args.putSerializable("dzikir", list.get(position));
        args.putInt("font_size", fontSize);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /** New pages get this size and the pages already shown change to it. */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // Reaches only the fragments the manager holds now; pages built later read the new size
        // from fontSize in getItem.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof Page) ((Page) fragment).setFontSize(fontSize);
        }
    }

    /** A dzikir page; it also takes the confirmed size of event 20. */
    public static class Page extends Fragment implements EventBus.EventListener {
        private TextView[] texts;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.page_dzikir, container, false);
            DzikirModel dzikir = (DzikirModel) requireArguments().getSerializable("dzikir");
            texts = new TextView[]{view.findViewById(R.id.txt_dzikir_title), view.findViewById(R.id.txt_dzikir_arabic), view.findViewById(R.id.txt_dzikir_text)};
            texts[0].setText(dzikir.getTitle());
            texts[1].setText(dzikir.getArabic());
            texts[2].setText(dzikir.getText());
            setFontSize(requireArguments().getInt("font_size"));
            // Registered together with the view and removed in onDestroyView, so a page without a
            // view receives no event 20.
            EventBus.get().register(this, 20);
            return view;
        }

        @Override
        public void onDestroyView() {
            EventBus.get().unregister(this, 20);
            texts = null;
            super.onDestroyView();
        }

        @Override
        public void onEvent(int id, Object... args) {
            // args[0] must be an Integer, or the cast throws ClassCastException.
            setFontSize((Integer) args[0]);
        }

        void setFontSize(int size) {
            // Stored even when there is no view, so a later onCreateView applies the latest size
            // rather than the one the page was created with.
            requireArguments().putInt("font_size", size);
            if (texts == null) return;
            // The one-argument setTextSize reads the number as sp.
            for (TextView text : texts) text.setTextSize(size);
        }
    }
}
