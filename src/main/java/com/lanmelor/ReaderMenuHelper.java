package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

/** Keeps the lite reader menu's last selected node path, for the menu to open on next time. */
public class ReaderMenuHelper {
    public static List<String> lastSelection = new ArrayList<>();

    public static void handleSelection(List<String> nodeData) {
        lastSelection = nodeData == null ? new ArrayList<String>() : new ArrayList<>(nodeData);
    }
}
