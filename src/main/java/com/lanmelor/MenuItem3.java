package com.lanmelor;

/** An item of the reader's source menu: the source's url and name, its title and subtitle. */

public class MenuItem3 {
    public String url;
    public String name;
    public String title;
    public String subtitle;
    /** The request parameters of the source this item opens. */
    public String params;

    public MenuItem3(String url, String name, String params) {
        this.url = url;
        this.name = name;
        this.params = params;
    }
}
