/*
 * Lists the saved bookmarks, newest first. A RecyclerView gets a QuranAdapter bound to
 * bookmarkList, every row of the bookmarks table becomes a BookmarkItem, and then the adapter is
 * told the data changed.
 */
package com.garrelio.nepaliquran.ui.send;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.R;

import java.util.ArrayList;

import app.quran.ui.QuranAdapter;
import app.quran.ui.DatabaseHelper;
import app.quran.ui.BookmarkItem;

public class SendFragment extends Fragment {

    /**
     * The adapter holds this list by reference, so rows added here show up only once
     * notifyDataSetChanged is called.
     */
    public final ArrayList bookmarkList = new ArrayList();
    public QuranAdapter bookmarkAdapter;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View root = inflater.inflate(R.layout.fragment_send, container, false);
        RecyclerView bookmarkContainer = root.findViewById(R.id.bookmarkContainer);
        bookmarkContainer.setHasFixedSize(true);
        bookmarkAdapter = new QuranAdapter(this.requireContext(), bookmarkList, 1);
        bookmarkContainer.setAdapter(bookmarkAdapter);
        bookmarkContainer.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false));

        DatabaseHelper dbHelper = new DatabaseHelper(requireContext(), 0);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Sorting by id in descending order puts the row with the highest id at the top of the
        // list.
        Cursor c = db.rawQuery("select * from bookmarkstable order by id DESC", null);
        // Cleared before filling so that a recreated view does not show each bookmark twice.
        bookmarkList.clear();

        while (c.moveToNext()) {
            // Column 3 is the surah label, column 2 the Arabic text and column 4 the Nepali text.
            String surahDetail = c.getString(3);
            String surah = c.getString(1);
            String arabicText = c.getString(2);
            String nepaliText = c.getString(4);
            BookmarkItem bookmarkObject = new BookmarkItem(surahDetail, arabicText, nepaliText);
            bookmarkList.add(bookmarkObject);
        }
        c.close();
        // The cursor is closed before the helper, and closing the helper closes the database it
        // opened.
        dbHelper.close();
        bookmarkAdapter.notifyDataSetChanged();
        return root;
    }
}
