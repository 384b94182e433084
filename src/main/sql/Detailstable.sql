-- Sample data: each surah's details; its first row is the heading, "ol" rows are subtitles,
-- "olub" rows are list lines and the rest are paragraphs.
CREATE TABLE surahdetails (indextID INTEGER, text TEXT, tag TEXT);
INSERT INTO surahdetails VALUES
    (1, 'सूरा अल-फातिहाको परिचय', 'h'),
    (1, 'विषयवस्तु', 'ol'),
    (1, 'अल्लाहको प्रशंसा', 'olub'),
    (1, 'सीधा बाटोको प्रार्थना', 'olub'),
    (1, 'यो सूरा मक्कामा अवतरित भएको हो र यसमा सात आयतहरु छन् ।', 'p'),
    (9, 'सूरा अत-तौबाको परिचय', 'h'),
    (9, 'यो सूरा बिस्मिल्लाहबिना सुरु हुन्छ ।', 'p'),
    (110, 'सूरा अन-नस्रको परिचय', 'h'),
    (110, 'यो सूरा मदीनामा अवतरित भएको हो ।', 'p'),
    (112, 'सूरा अल-इख्लासको परिचय', 'h'),
    (112, 'विषयवस्तु', 'ol'),
    (112, 'अल्लाहको एकत्व', 'olub'),
    (112, 'यो सूरा मक्कामा अवतरित भएको हो र यसमा चार आयतहरु छन् ।', 'p');
