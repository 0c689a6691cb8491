package com.lanmelor;

/** One raw ad of an ad answer, before MaterialBundle.fromModel turns it into material. */
public class AdRawItem {
    public String id;
    public java.util.List<AdRawGroup> groups;

    public String getId() {
        return id;
    }
}
