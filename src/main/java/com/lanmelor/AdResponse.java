package com.lanmelor;

import java.util.List;

/**
 * The answer to the pirated-ad request (type "piratedad"): its ad items and the switches the
 * server sets for them.
 */
public class AdResponse {
    public List<AdResponseItem> items;
    public AdSettings settings;

    public static class AdSettings {
        public Switch timer;
        public Switch click;
        public Switch impression;
        public Switch close;
    }

    /** One switch: the value "on" turns it on; the timer also gives its length in seconds. */
    public static class Switch {
        public String value;
        public int seconds;
    }
}
