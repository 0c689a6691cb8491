package com.lanmelor;

import static org.junit.Assert.assertEquals;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** A downloaded book's saved catalog reads back each chapter's name, cid and byte range. */
@RunWith(RobolectricTestRunner.class)
public class OfflineConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedCatalogGivesBackItsChapters() throws Exception {
        File file = folder.newFile("catalog");
        String nl = System.getProperty("line.separator");
        String text = "k;Book;3;0;false;free;acc;1700000000" + nl
                + "id1;Chapter one;0;1;url1;12;300;cid1;c1;x;10;200";
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();

        ChapterItem chapter = OfflineConfig.fromFile(file).getItems().get(0);

        assertEquals("Chapter one", chapter.getName());
        assertEquals("cid1", chapter.getCid());
        assertEquals(300, chapter.getSize());
        assertEquals(10, chapter.getRangeStart());
        assertEquals(200, chapter.getRangeEnd());
    }
}
