package com.lanmelor;

/** Written from its callers. */

public class ReadFlowData {
    public Object weekReadTime;
    public Object maxExchangedReadTime;
    public Object floatingCongratBg;
    public Object floatingCarnivalBg;
    public Object defaultImg;
    public Object acts;
    public Object cmd;
    public String lastUpdateTime;
    public int maxReadTime;
    public int readTime;
    public org.json.JSONArray readTimeRecords;
}
