package com.baidu.ubc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's UBC statistics service: it queues each event (id, content) it is given, as
 * the SDK does before an upload, and prints it on one line ("UBC id content"); nothing is uploaded.
 */
public class UBCManager {
    public static int SERVICE_REFERENCE;

    /** The queued events, each {id, content}, oldest first. */
    public final List<String[]> events = new ArrayList<>();

    public void onEvent(String arg0, String arg1) {
        events.add(new String[]{arg0, arg1});
        System.out.println("UBC " + arg0 + " " + arg1);
    }

}
