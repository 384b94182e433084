/*
 * Shows the descriptive text for one surah, chosen by the ayatCode extra that QuranSurahActivity
 * passes. All surahdetails rows with that id are read in order. The first row's column 1 becomes
 * both the toolbar title and a bold heading in the text view. Each later row is appended, and its
 * column 2 tag decides between bold subtitle, list line and paragraph.
 */
package com.garrelio.nepaliquran;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.TextView;

import app.compat.CompatActivity;

import app.quran.ui.DatabaseHelper;

public class ViewSurahDetails extends CompatActivity {
    public TextView detailView;
    public String ayatCode;
    public DatabaseHelper databaseHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_view_surah_details);
        this.detailView = this.findViewById(R.id.detailTextView);
        this.databaseHelper = new DatabaseHelper(this, 2);
        this.setToolbar(this.findViewById(R.id.view_details_toolbar));
        if (this.getIntent().hasExtra("ayatCode")) {
            this.ayatCode = this.getIntent().getStringExtra("ayatCode");
        }

        // The ayatCode string is bound as the query argument, so it must match indextID as stored.
        Cursor cursor = this.databaseHelper.getWritableDatabase().rawQuery("select * from surahdetails where indextID = ?", new String[]{this.ayatCode});
        // The first row is taken as the heading, so the loop below starts from the second row.
        cursor.moveToFirst();
        getAppBar().setTitleText(cursor.getString(1));
        SpannableString spannableString = new SpannableString(cursor.getString(1));
        // The bold span covers the whole heading, from index 0 to its length.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
        this.detailView.append(spannableString);
        this.detailView.append("\n\n");
        if (cursor.getCount() > 0) {
            // Each moveToNext advances past the heading; with only one row the loop body never
            // runs.
            while (cursor.moveToNext()) {
                // "ol" rows are bold subtitles, "olub" rows are plain list lines, the rest are paragraphs
                if (!cursor.getString(2).equals("ol")) {
                    // Paragraph rows are followed by a blank line, while "ol" and "olub" rows end
                    // with a single newline, so list lines stack directly under one another.
                    if (!cursor.getString(2).equals("olub")) {
                        this.detailView.append(cursor.getString(1));
                        this.detailView.append("\n\n");
                        continue;
                    }
                    this.detailView.append(cursor.getString(1));
                } else {
                    SpannableString subTitle = new SpannableString(cursor.getString(1));
                    subTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, subTitle.length(), 0);
                    this.detailView.append(subTitle);
                }
                this.detailView.append("\n");
            }
        }
        cursor.close();
        // The home button is shown as up only when an app bar exists; pressing it finishes the
        // screen in onOptionsItemSelected.
        if (this.getAppBar() != null) {
            this.getAppBar().setHomeAsUp(true);
            this.getAppBar().applyHomeDisplay();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
