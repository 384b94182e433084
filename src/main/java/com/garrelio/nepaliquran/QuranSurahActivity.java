/*
 * The reading screen for one surah. The surah number from the launching intent drives every query.
 * Ayat rows from nepaliquran fill the list behind the RecyclerView adapter, and the toolbar title
 * comes from surahnames. The static scrollMode and savedScrollPosition are read here to restore a
 * position, then reset, so they must be set before this activity is started. A spinner lists "Go
 * to" followed by one entry per ayat, for jumping within the list.
 */
package com.garrelio.nepaliquran;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.CompatActivity;

import java.util.ArrayList;

import app.quran.ui.QuranAdapter;
import app.quran.ui.DatabaseHelper;
import app.quran.ui.SpinnerScrollListener;
import app.quran.ui.Ayat;
import app.surah.LastSeenScrollListener;

public class QuranSurahActivity extends CompatActivity {
    /**
     * The adapter is given this same list, so rows added to it appear once notifyDataSetChanged
     * runs.
     */
    public final ArrayList ayatList;

    public int ayatCount;
    /**
     * Read only when scrollMode is 3, and reset to 0 afterwards.
     */
    public static int savedScrollPosition;
    public LinearLayoutManager layoutManager;
    /**
     * 1 restores the position stored in savinglastseen, and 3 restores savedScrollPosition. Any
     * restore resets it to 0, so the request applies to a single opening only.
     */
    public static int scrollMode;
    public DatabaseHelper databaseHelper;
    public Spinner surahSpinner;
    public String surahNumber;

    public QuranAdapter adapter;

    public QuranSurahActivity() {
        super();
        this.ayatList = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quran_surah);
        if (this.getIntent().hasExtra("surahNumber")) {
            // The number stays a string because it is passed straight in as the SQL argument and
            // on to the details screen.
            this.surahNumber = this.getIntent().getStringExtra("surahNumber");
        }
        this.databaseHelper = new DatabaseHelper(this, 1);
        this.adapter = new QuranAdapter(this, this.ayatList, 0);
        RecyclerView recyclerView = this.findViewById(R.id.ayat_container);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(this.layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL));

        // Surahs 1 and 9 get no separate opening verse
        if (!this.surahNumber.equals("9") && !this.surahNumber.equals("1")) {
            // This extra row uses ayat number 0 and the marker "nodata" in its last field. Because
            // it is added first, it sits at adapter position 0 and shifts every database row down
            // by one.
            this.ayatList.add(new Ayat(Integer.parseInt(this.surahNumber), 0, "\u0905\u0932\u094d\u0932\u093e\u0939\u0915\u094b \u0928\u093e\u092e\u092c\u093e\u091f \u0936\u0941\u0930\u0941 \u0917\u0930\u094d\u0926\u091b\u0941 \u091c\u094b \u0905\u0924\u094d\u092f\u0928\u094d\u0924 \u0915\u0930\u0941\u0923\u093e\u092e\u092f, \u092a\u0930\u092e \u0926\u092f\u093e\u0932\u0941 \u091b\u0928\u094d \u0964", "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650", "nodata"));
        }
        this.databaseHelper = new DatabaseHelper(this, 1);
        SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("select * from nepaliquran where surah_no = ?", new String[]{this.surahNumber});
        // ayatCount counts database rows only, not the extra opening row, and it sizes the spinner
        // below.
        this.ayatCount = cursor.getCount();
        while (cursor.moveToNext()) {
            // Columns map by position: 0 and 1 become the two Ayat numbers, and 5, 3 and 6 become
            // its three strings, so reordering the table's columns changes what each Ayat holds.
            this.ayatList.add(new Ayat(cursor.getInt(0), cursor.getInt(1), cursor.getString(5), cursor.getString(3), cursor.getString(6)));
        }
        cursor.close();
        this.adapter.notifyDataSetChanged();
        Toolbar toolbar = this.findViewById(R.id.reading_toolbar);
        this.setToolbar(toolbar);

        cursor = this.databaseHelper.getWritableDatabase().rawQuery("select * from surahnames where surah_id = ?", new String[]{this.surahNumber});
        cursor.moveToFirst();
        // Column 1 of the first matching surahnames row is the name; for surah "2" the title reads
        // "<name> (2)".
        String surahName = cursor.getString(1);
        cursor.close();
        getAppBar().setTitleText(surahName + " (" + this.surahNumber + ")");
        if (this.getAppBar() != null) {
            this.getAppBar().setHomeAsUp(true);
            this.getAppBar().applyHomeDisplay();
        }
        recyclerView.addOnScrollListener(new LastSeenScrollListener(1, this));
        if (scrollMode == 1) {
            cursor = this.databaseHelper.getWritableDatabase().rawQuery("select * from savinglastseen", null);
            cursor.moveToFirst();
            // Column 2 of the first savinglastseen row holds the stored adapter position, which
            // counts the extra opening row when it is present.
            int position = cursor.getInt(2);
            cursor.close();
            recyclerView.scrollToPosition(position);
            scrollMode = 0;
        } else if (scrollMode == 3) {
            recyclerView.scrollToPosition(savedScrollPosition);
            scrollMode = 0;
            savedScrollPosition = 0;
        }
        ArrayList spinnerItems = new ArrayList<>();
        spinnerItems.add("Go to");
        // With ayatCount 7, the spinner items are "Go to" and then "1" to "7", so spinner index i
        // maps to ayat number i.
        for (int i = 1; i < this.ayatCount + 1; ++i) {
            spinnerItems.add(Integer.toString(i));
        }
        this.surahSpinner = this.findViewById(R.id.spinner);
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_dropdown_text, spinnerItems);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.surahSpinner.setAdapter(arrayAdapter);
        this.surahSpinner.setOnItemSelectedListener(new SpinnerScrollListener(recyclerView));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        new MenuInflater(this).inflate(R.menu.read_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home closes this screen; the info item opens the details screen, keyed by the same surah
        // number string.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() == R.id.action_view_info) {
            Intent detailIntent = new Intent(this, ViewSurahDetails.class);
            detailIntent.putExtra("ayatCode", this.surahNumber);
            this.startActivity(detailIntent);
        }
        return super.onOptionsItemSelected(item);
    }
}
