package com.hz.ad.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.room.Room;

import com.lanmelor.AdBizInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Ad events kept in hz_ad_stat.db until they are reported, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class AdStatDbTest {

    private AdStatDb db;

    @Before
    public void open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AdStatDb.class, "hz_ad_stat.db")
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private static AdBizInfo event(String node, String showId) {
        AdBizInfo info = new AdBizInfo();
        info.actionType = node;
        info.adShowId = showId;
        info.timestamp = 1000L;
        return info;
    }

    @Test
    public void storedEventsComeBackUntilDeleted() {
        db.put(event("HZ_AD_STAT_NODE_SHOW", "s1"));
        db.putList(Arrays.asList(event("HZ_AD_STAT_NODE_CLICK", "s1"), event("HZ_AD_STAT_NODE_CLOSE", "s1")));

        List<AdBizInfo> stored = db.queryAll();
        assertEquals(3, stored.size());
        assertEquals("HZ_AD_STAT_NODE_SHOW", stored.get(0).actionType);
        assertTrue(stored.get(0).id > 0);

        db.deleteList(stored.subList(0, 2));
        List<AdBizInfo> left = db.queryAll();
        assertEquals(1, left.size());
        assertEquals("HZ_AD_STAT_NODE_CLOSE", left.get(0).actionType);
    }

    @Test
    public void anEventWithTheSameIdReplacesTheStoredOne() {
        db.put(event("HZ_AD_STAT_NODE_SHOW", "s1"));
        AdBizInfo stored = db.queryAll().get(0);
        stored.actionType = "HZ_AD_STAT_NODE_CLICK";
        db.put(stored);
        List<AdBizInfo> all = db.queryAll();
        assertEquals(1, all.size());
        assertEquals("HZ_AD_STAT_NODE_CLICK", all.get(0).actionType);
    }
}
