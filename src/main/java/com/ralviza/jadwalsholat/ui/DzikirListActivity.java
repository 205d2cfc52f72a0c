/*
 * On every create, the screen reads the raw JSON array of dzikir entries into DzikirModel objects,
 * publishes them in the static dzikirList and shows each one as "number. title" in a ListView
 * built in code. Tapping a row starts DzikirDetailActivity with the row's position as
 * "selected_page". The titles are built in list order, so that position indexes the same shared
 * list.
 */
package com.ralviza.jadwalsholat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.DzikirModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import unnamed.BaseActivity;

/**
 * Lists the morning and evening dzikir of res/raw/dzikir.json; a tap opens DzikirDetailActivity
 * at that entry.
 */
public class DzikirListActivity extends BaseActivity {
    /** Shared with DzikirDetailActivity, which pages through it. */
    public static List<DzikirModel> dzikirList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is reassigned, not appended to, so returning to this screen never duplicates
        // entries.
        dzikirList = load();

        List<String> titles = new ArrayList<>();
        for (DzikirModel dzikir : dzikirList) {
            titles.add(dzikir.getNumber() + ". " + dzikir.getTitle());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, DzikirDetailActivity.class).putExtra("selected_page", position)));
        setContentView(listView);
    }

    private List<DzikirModel> load() {
        List<DzikirModel> list = new ArrayList<>();
        try (InputStream in = getResources().openRawResource(R.raw.dzikir)) {
            // The \\A delimiter matches only at the start of the input, so next() returns the
            // whole file as one string for JSONArray to parse.
            JSONArray items = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // getInt and getString throw JSONException for a missing key, so one malformed
                // entry fails the whole load.
                list.add(new DzikirModel(item.getInt("number"), item.getString("title"), item.getString("arabic"), item.getString("text")));
            }
        } catch (IOException | JSONException e) {
            // Any read or parse failure ends the screen with the resource path as the message,
            // rather than showing a partial list.
            throw new IllegalStateException("res/raw/dzikir.json", e);
        }
        return list;
    }
}
