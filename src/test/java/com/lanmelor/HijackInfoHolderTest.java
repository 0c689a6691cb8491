package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class HijackInfoHolderTest {

    @Test
    public void hijackResponseFieldsAreReadUnderTheirWireNames() {
        HijackInfoHolder holder = new Gson().fromJson(
                "{\"novel\":{\"hijackgid\":\"4242\",\"hijackid\":\"h-1\"}}", HijackInfoHolder.class);

        assertEquals("4242", holder.getHijackGid());
        assertEquals("4242", holder.getValidHijackGid());
    }

    @Test
    public void gidWithoutHijackIdIsNotValid() {
        HijackInfoHolder holder = new Gson().fromJson(
                "{\"novel\":{\"hijackgid\":\"4242\"}}", HijackInfoHolder.class);

        assertEquals("4242", holder.getHijackGid());
        assertNull(holder.getValidHijackGid());
    }
}
