/*
 * Shows a swipeable, portrait-only reader for the entries in DzikirListActivity.dzikirList. It
 * starts at the index passed as the "selected_page" extra. The ViewPager, the prev/next buttons
 * and the page-change listener all keep currentPage in step. Each shown page hides prev at index 0
 * and next at the last index, and puts that entry's number and upper-cased title in the header. A
 * font dialog, built once by setupFontDialog, changes fontSize live through the adapter; on OK it
 * raises the size to at least 14 and posts it on the EventBus under key 20.
 */
package com.ralviza.jadwalsholat.ui;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.ralviza.jadwalsholat.AppContext;
import com.ralviza.jadwalsholat.R;

import unnamed.BaseActivity;
import unnamed.DzikirPagerAdapter;
import unnamed.EventBus;

public class DzikirDetailActivity extends BaseActivity {
    public ImageView backButton, fontButton;
    public ImageView prevButton, nextButton;
    public ViewPager viewPager;
    public TextView pageNumberText, titleText;

    public androidx.appcompat.app.AlertDialog fontDialog;
    public TextView fontDialogTitle;
    public SeekBar fontSeekBar;

    public DzikirPagerAdapter pagerAdapter;

    /**
     * Index into DzikirListActivity.dzikirList of the page on screen; set from the intent, by the
     * prev/next buttons and by onPageSelected.
     */
    public int currentPage = 0;
    /**
     * Text size given to the adapter and shown in the dialog title; starts at 24 and is raised to
     * 14 on OK if the slider left it lower.
     */
    public int fontSize = 24;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_dzikir_detail);

        // Falls back to the first entry when the extra is absent.
        currentPage = getIntent().getIntExtra("selected_page", 0);

        backButton = findViewById(R.id.img_back);
        fontButton = findViewById(R.id.img_font);

        prevButton = findViewById(R.id.img_prev);
        nextButton = findViewById(R.id.img_next);

        viewPager = findViewById(R.id.viewpager);
        pageNumberText = findViewById(R.id.txt_page);
        titleText = findViewById(R.id.txt_title);

        // The adapter and showPage both read the shared static list, so it must already hold the
        // entries, and currentPage must be a valid index into it.
        pagerAdapter = new DzikirPagerAdapter(getSupportFragmentManager(), DzikirListActivity.dzikirList, fontSize);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden on page 0, so a click comes from index 1 or higher, e.g. 3
                // becomes 2; the pager then reports the selection through onPageSelected.
                currentPage = --currentPage;
                viewPager.setCurrentItem(currentPage);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden on the last index, so with 5 entries a click steps from at
                // most 3 to 4.
                currentPage = ++currentPage;
                viewPager.setCurrentItem(currentPage);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage matched to swipes, so later button clicks step from the
                // swiped-to page rather than a stale one.
                currentPage = position;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same visibility and header rules as showPage, applied to the newly
                        // selected position.
                        if(position == 0){
                            prevButton.setVisibility(View.GONE);
                        }else{
                            prevButton.setVisibility(View.VISIBLE);
                        }

                        if(position == DzikirListActivity.dzikirList.size()-1){
                            nextButton.setVisibility(View.GONE);
                        }else{
                            nextButton.setVisibility(View.VISIBLE);
                        }

                        pageNumberText.setText(String.valueOf(DzikirListActivity.dzikirList.get(position).getNumber()));
                        titleText.setText((DzikirListActivity.dzikirList.get(position).getTitle().toUpperCase()));
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the slider back to fontSize, which OK may have raised to 14 since the
                // dialog was last shown.
                if(fontSeekBar != null){
                    fontSeekBar.setProgress(fontSize);
                }

                // fontDialog is built by setupFontDialog at the end of onCreate, so it exists
                // before any click can reach here.
                fontDialog.show();
            }
        });

        // Sets the header and button visibility for the starting page directly rather than relying
        // on the page-change listener.
        showPage(currentPage);
        setupFontDialog();
    }

    public final void setupFontDialog(){
        View fontDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_font, null);
        fontSeekBar = fontDialogView.findViewById(R.id.seek_font);
        fontDialogTitle = fontDialogView.findViewById(R.id.txt_title_dialog);

        // Title shows the size in parentheses, e.g. 24 gives "... (24)".
        fontDialogTitle.setText(getString(R.string.dialog_font) + " (" + fontSize+ ")");

        fontSeekBar.setProgress(fontSize);
        fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applies each slider step at once, so the text resizes while dragging, before OK
                // is pressed.
                fontSize = progress;
                pagerAdapter.setFontSize(progress);
                fontDialogTitle.setText(getString(R.string.dialog_font) + " (" + fontSize+ ")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        fontDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setView(fontDialogView)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // enforce the minimum font size
                        if(fontSize < 14){
                            // E.g. slider left at 10: the warning shows, fontSize becomes 14 and
                            // the adapter is updated to match.
                            Toast.makeText(AppContext.context, R.string.dialog_warning_font_size_minimum, Toast.LENGTH_LONG).show();
                            fontSize = 14;
                            pagerAdapter.setFontSize(fontSize);
                        }

                        fontDialogTitle.setText(getString(R.string.dialog_font) + " (" + fontSize+ ")");
                        // Posts the final, already-clamped size to the bus under key 20.
                        EventBus.get().post(20, fontSize);
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * Example with 5 entries: page 0 hides prev, page 4 hides next, and a list of one entry hides
     * both buttons.
     */
    public final void showPage(int page){
        if(page == 0){
            prevButton.setVisibility(View.GONE);
        }else{
            prevButton.setVisibility(View.VISIBLE);
        }

        if(page == DzikirListActivity.dzikirList.size()-1){
            nextButton.setVisibility(View.GONE);
        }else{
            nextButton.setVisibility(View.VISIBLE);
        }

        pageNumberText.setText(String.valueOf(DzikirListActivity.dzikirList.get(page).getNumber()));
        titleText.setText((DzikirListActivity.dzikirList.get(page).getTitle().toUpperCase()));
    }
}
