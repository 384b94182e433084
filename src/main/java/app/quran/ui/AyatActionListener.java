/*
 * Handles taps on one ayat row and picks its action by the kind it was built with. Kind 0 looks up
 * the surah's name in the surah-names database, builds a label from it, inserts the ayat into the
 * bookmarks table, and then hides the row's option panel. Any other kind shows the ayat's detail
 * text in a dialog whose Copy and Share buttons pass the text to ShareDialogListener. When the
 * detail is the marker "nodata", that kind toggles the option panel instead.
 */
package app.quran.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

public final class AyatActionListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: 0 saves a bookmark, and every other value opens the detail
     * dialog or toggles the panel.
     */
    public final int kind;
    public final QuranAdapter adapter;
    public final Ayat ayat;
    public final AyatViewHolder holder;

    public AyatActionListener(QuranAdapter adapter, Ayat ayat, AyatViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.ayat = ayat;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        AyatViewHolder holder = this.holder;
        Ayat ayat = this.ayat;
        QuranAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0: {
                // Helper type 3 opens Surahnames.db, as mapped in DatabaseHelper.Get_DBName.
                DatabaseHelper Obj_SurahName = new DatabaseHelper(adapter.context,3);
                String surah_id = Integer.toString(ayat.surahId);
                SQLiteDatabase db_surah_name = Obj_SurahName.getWritableDatabase();
                String getsurahName_sql = "select * from surahnamesnew where surah_id = '" + surah_id + "'";
                Cursor cursor_surah = db_surah_name.rawQuery(getsurahName_sql, null);
                // Column 1 of the first matching row is read below as the surah name, so the
                // cursor is moved onto that row first.
                cursor_surah.moveToFirst();
                DatabaseHelper Obj_Bookmark = new DatabaseHelper(adapter.context,0);
                // For surahId 2 and ayatNumber 255 this gives "<name> : 2.255", which is stored as
                // surah_detail.
                String Str_content = cursor_surah.getString(1) + " : " + ayat.surahId + "." + ayat.ayatNumber;
                SQLiteDatabase Obj_DB_bookmark = Obj_Bookmark.getWritableDatabase();

                ContentValues content = new ContentValues();
                content.put("surah_id", ayat.surahId);
                content.put("ayat_content", ayat.arabicText);
                content.put("ayat_positon", ayat.ayatNumber);
                content.put("surah_detail", Str_content);
                content.put("ayat_content_nepali", ayat.nepaliText);

                Obj_DB_bookmark.insert("bookmarkstable", null, content);
                cursor_surah.close();
                Obj_SurahName.close();
                Obj_Bookmark.close();
                Toast.makeText(adapter.context, "Bookmark saved", Toast.LENGTH_SHORT).show();
                holder.optionLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                String ayat_content = ayat.detail;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);
                alertDialogBuilder.setMessage(ayat_content);

                alertDialogBuilder.setNegativeButton("Copy", new ShareDialogListener(this, ayat_content, 0));

                alertDialogBuilder.setPositiveButton("Share", new ShareDialogListener(this, ayat_content, 1));
                // The dialog opens only when the detail is not the marker "nodata". Otherwise the
                // tap flips the option panel between GONE and VISIBLE.
                if(!ayat_content.equals("nodata")) {
                    alertDialogBuilder.show();

                }else {
                    if (holder.optionLayout.getVisibility() == View.GONE) {
                        holder.optionLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.optionLayout.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }
}
