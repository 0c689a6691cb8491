package com.lanmelor;

import java.util.List;

/** One item of the pirated-ad answer: the raw ads it carries. */
public class AdResponseItem {
    public List<AdRawItem> ads;
}
