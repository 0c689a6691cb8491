/*
 * Mutable holder pairing a key and its string value with a display title and summary.
 */
package com.lanmelor;

public class ConfigEntry {

    public String title;

    public String key;

    public String value;

    public String summary;

    public ConfigEntry(String title, String key, String value,String summary) {

        this.title = title;
        this.key = key;
        this.value = value;
        this.summary = summary;
    }

}
