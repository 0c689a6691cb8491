package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Local txt books: a book file's chapters are found by their headings, read in the file's charset. */
@RunWith(RobolectricTestRunner.class)
public class ChapterParserTest {

    @Test
    public void headingsOfALocalTxtBecomeItsChapters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        File book = new File(app.getFilesDir(), "book.txt");
        String text = "第一章 开始\n他走进了城。\n第二章 继续\n城里很安静。\n";
        Files.write(book.toPath(), text.getBytes(Charset.forName("GB18030")));

        EntryList chapters = ChapterParser.parseChapters("local1", book.getPath(), "local1");

        assertNotNull(chapters);
        assertEquals(2, chapters.count());
    }
}
