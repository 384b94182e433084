-- Sample data: the surah list (number, name, Nepali meaning, Arabic name, type, ayat count, two unused columns).
CREATE TABLE surahnamesnew (surah_id INTEGER, name TEXT, nepali_meaning TEXT, arabic_name TEXT, type TEXT,
    ayat_count INTEGER, reading TEXT, unused TEXT);
INSERT INTO surahnamesnew VALUES
    (1, 'अल-फातिहा', 'प्रारम्भ', 'الفاتحة', 'Makki', 7, '', ''),
    (9, 'अत-तौबा', 'पश्चाताप', 'التوبة', 'Madani', 129, '', ''),
    (110, 'अन-नस्र', 'मद्दत', 'النصر', 'Madani', 3, '', ''),
    (112, 'अल-इख्लास', 'निष्ठा', 'الإخلاص', 'Makki', 4, '', '');
