/*
 * Supplier that returns a fresh list of the route handlers and the theme action on each call.
 */
package com.lanmelor;

import java.util.ArrayList;

public class ListProvider2 implements Supplier2 {
    @Override
    public Object get() {
        // A new list is built on every call, so callers may modify it freely; handlers keep the
        // insertion order shown.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DefaultRouteHandler());
        arrayList.add(new EasyBrowseRouteHandler());
        arrayList.add(new SchemeRouteHandler());
        arrayList.add(new PageRouteHandler());
        arrayList.add(new ThemeAction());
        return arrayList;
    }
}
