package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.message.ChapterInfo;

@RunWith(RobolectricTestRunner.class)
public class Gson2Test {

    @Test
    public void annotatedFieldsReadTheirJsonKeys() {
        // ColorResolver.parseAdItem tells the afd ad apart by the "type_detail" key.
        ItemDetail detail = new Gson2().fromJson("{\"type_detail\":\"afd_non\"}", ItemDetail.class);
        assertTrue(detail.isAfdNon());

        ChapterInfo chapter = new Gson2().fromJson(
                "{\"is_cdn\":true,\"content_url\":\"http://127.0.0.1:18080/c\"}", ChapterInfo.class);
        assertTrue(chapter.isCdn);
        assertEquals("http://127.0.0.1:18080/c", chapter.contentUrl);
    }
}
