package com.lanmelor;

public class ReportItem {

    public int typeId;
    public String name;
    public String desc;

    // reader2: members written from their callers
    public String commentId;
    // reader2: end
}
