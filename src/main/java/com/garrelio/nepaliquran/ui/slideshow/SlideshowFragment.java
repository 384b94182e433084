/*
 * Searches the Nepali translation. When the view is created, every row of the verse table is
 * loaded into verseList as an Ayat. Each press of the keyboard's search action fills the
 * SearchAdapter with the verses whose Nepali text contains the typed query, then shows the result
 * count and scrolls to the top. A static lastQuery remembers the previous search so that repeating
 * it hides the keyboard.
 */
package com.garrelio.nepaliquran.ui.slideshow;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.quran.ui.DatabaseHelper;
import app.quran.ui.Ayat;
import app.quran.ui.SearchAdapter;

public class SlideshowFragment extends Fragment {

    /**
     * Holds every verse for the life of the view, and searches filter this in-memory list instead
     * of querying the database again.
     */
    public final ArrayList verseList = new ArrayList();
    public TextView searchResultCountView;
    public EditText searchEditText;
    public SearchAdapter searchAdapter;
    public RecyclerView searchResultsContainer;
    /**
     * Static, so all instances of this fragment share it and it outlives the view. A new instance
     * that searches the same text as the last search hides the keyboard on its first try.
     */
    public static String lastQuery;
    public int searchResultCount;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        searchResultsContainer = root.findViewById(R.id.search_text_container);
        searchResultCountView = root.findViewById(R.id.searchResultCountTextView);

        searchEditText = root.findViewById(R.id.search_EditText);

        DatabaseHelper dbHelper = new DatabaseHelper(requireContext(), 1);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        Cursor c;
        c = sqLiteDatabase.rawQuery("select * from nepaliquran", null);
        verseList.clear();
        // The adapter and the layout manager are created only when the table has rows; otherwise
        // searchAdapter stays null.
        if (c.getCount() != 0) {
            while (c.moveToNext()) {
                int surah_id = c.getInt(0);
                int ayat_id = c.getInt(1);
                String nepaliText = c.getString(2);
                String arabicText = c.getString(3);
                // Column 6 is the detail text; columns 4 and 5 are not read.
                String detail = c.getString(6);
                Ayat ayat = new Ayat(surah_id, ayat_id, nepaliText, arabicText, detail);
                verseList.add(ayat);
            }
            searchAdapter = new SearchAdapter(requireContext(), verseList);
            searchResultsContainer.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            searchResultsContainer.setHasFixedSize(true);
        }
        c.close();
        searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Old matches are cleared first, so results never pile up across searches.
                searchAdapter.clearMatches();
                String query = searchEditText.getText().toString();
                do {

                    Iterator iterator = verseList.iterator();
                    while (iterator.hasNext()) {
                        Ayat verse = (Ayat) iterator.next();
                        // Matching is a case-sensitive substring test on column 2, the searched
                        // Nepali text. An empty query matches every verse.
                        if (verse.getNepaliText().contains(query)) {
                            searchAdapter.add(verse);
                        }
                    }

                    // A first search or a changed query only records the text. Only an exact
                    // repeat reaches the branch that hides the keyboard, so a new search leaves
                    // the keyboard open.
                    if (lastQuery == null) {
                        lastQuery = query;
                    } else if (!query.equals(lastQuery)) {
                        lastQuery = query;
                    } else {
                        // the same query was searched again, hide the keyboard
                        InputMethodManager inputManager = (InputMethodManager) requireContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } while(actionId != EditorInfo.IME_ACTION_SEARCH);
                // For example, if three verses contain the query, the adapter holds those three in
                // verseList order, no toast is shown and the label reads "Search Result Count: 3".
                if (searchAdapter.getItemCount() == 0){
                    Toast.makeText(getContext(), "Result not found", Toast.LENGTH_SHORT).show();
                }
                searchResultCount = searchAdapter.getItemCount();
                // The adapter is attached here rather than when it is created, so the list stays
                // empty until the first search.
                searchResultsContainer.setAdapter(searchAdapter);
                searchResultsContainer.setLayoutManager(new LinearLayoutManager(searchResultsContainer.getContext()));
                searchResultsContainer.scrollToPosition(0);
                searchResultCountView.setText("Search Result Count: " + searchResultCount);
            }

            // Returning true for every action, not only search, tells the editor that the event
            // was handled.
            return true;
        });

        return root;
    }
}
