/*
 * Builds the home screen. It fills a RecyclerView with a SurahSummary for every row of the surah
 * names table, then reads the saved last-read position and shows a "Continue Reading" link that
 * opens QuranSurahActivity at that surah. The surah list is read through a separate DatabaseHelper
 * instance, while both last-read lookups go through dbHelper.
 */
package com.garrelio.nepaliquran.ui.home;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.QuranSurahActivity;
import com.garrelio.nepaliquran.R;

import java.util.ArrayList;

import app.quran.ui.QuranAdapter;
import app.quran.ui.DatabaseHelper;
import app.quran.ui.SurahSummary;

public class HomeFragment extends Fragment {

    /**
     * The adapter gets this list by reference, so the rows added below appear only after
     * notifyDataSetChanged.
     */
    public final ArrayList surahList = new ArrayList();
    public QuranAdapter surahAdapter;
    /**
     * Kept as a field because the click listener reads it when the link is tapped, not when the
     * view is built.
     */
    public int lastSurahId;
    public TextView continueReadingTV;
    public DatabaseHelper dbHelper;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView surahContainer;

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        Context context = requireContext();
        dbHelper = new DatabaseHelper(context, 1);
        continueReadingTV = root.findViewById(R.id.continueReadingTV);
        surahContainer = root.findViewById(R.id.surah_container);
        surahAdapter = new QuranAdapter(requireContext(), surahList, 2);
        surahContainer.setHasFixedSize(true);
        surahContainer.setAdapter(surahAdapter);
        surahContainer.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        Context context1 = requireContext();
        SQLiteDatabase sqLiteDatabase = new DatabaseHelper(context1, 3).getWritableDatabase();
        // Columns are read by index: 0 number, 1 name, 2 translated name, 3 Arabic name, 4 type
        // (Madani or Makki), 5 ayat count. Reordering the table's columns breaks this mapping.
        Cursor c = sqLiteDatabase.rawQuery("select * from surahnamesnew", null);
        // Cleared first so that recreating the view does not list each surah twice.
        surahList.clear();

        while (c.moveToNext()) {
            int surahNumber = c.getInt(0);
            String nameOfSurah = c.getString(1);
            String translatedName = c.getString(2);
            String nameInArabic = c.getString(3);
            String type = c.getString(4);
            int ayatCount = c.getInt(5);
            String space = c.getString(6);
            String surahType = c.getString(7);
            surahList.add(new SurahSummary(surahNumber, nameOfSurah, translatedName, nameInArabic,
                    type, ayatCount));
        }
        c.close();
        sqLiteDatabase.close();
        surahAdapter.notifyDataSetChanged();
        SQLiteDatabase sqLiteDatabase1 = dbHelper.getWritableDatabase();
        Cursor c1 = sqLiteDatabase1.rawQuery("select * from savinglastseen", null);
        // The last-seen table must hold at least one row: on an empty table moveToFirst returns
        // false and the getInt calls that follow throw.
        c1.moveToFirst();
        // Column 1 is the surah id and column 2 the ayat id of the saved position.
        lastSurahId = c1.getInt(1);
        int lastAyatId = c1.getInt(2);
        c1.close();
        DatabaseHelper databaseHelper = dbHelper;
        String strSurahId = Integer.toString(lastSurahId);
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        // The name is looked up in surahnames rather than surahnamesnew, and column 1 of that row
        // holds the name that is shown.
        c = sqLiteDatabase.rawQuery("select * from surahnames where surah_id = " + strSurahId, null);
        c.moveToFirst();
        String surahName = c.getString(1);
        c.close();
        // For example, a saved position of surah 2, ayat 255 shows the surah's name followed by
        // 2:255.
        continueReadingTV.setText("Continue Reading " + surahName + " " +
                Integer.toString(lastSurahId) + ":" + Integer.toString(lastAyatId));
        continueReadingTV.setOnClickListener(view -> {
            // The static scrollMode is set before the activity starts. The surah id is sent twice:
            // as a string under surahNumber and as an int under id.
            QuranSurahActivity.scrollMode = 1;
            Intent i = new Intent(requireActivity(), QuranSurahActivity.class);
            i.putExtra("surahNumber", Integer.toString(lastSurahId));
            i.putExtra("id", lastSurahId);
            i.putExtra("type", 0);
            i.putExtra("source", "home");
            startActivity(i);
        });
        return root;
    }


}
