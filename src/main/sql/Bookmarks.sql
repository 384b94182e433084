-- Bookmarks that the reading screen saves and the Bookmarks screen lists; empty at install.
CREATE TABLE bookmarkstable (id INTEGER PRIMARY KEY AUTOINCREMENT, surah_id INTEGER, ayat_content TEXT,
    surah_detail TEXT, ayat_content_nepali TEXT, ayat_positon INTEGER);
