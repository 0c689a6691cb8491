/*
 * Groups ChapterItems into runs of contiguous positions: an item whose start is exactly one past
 * the last run's end joins that run, otherwise it opens a new one. Only the last run is compared,
 * so items fed out of order start separate runs.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class TokenRunBuilder {
    public LinkedHashMap<String, IntPairHolder> stringsByKey = new LinkedHashMap<>();
    public LinkedHashMap<String, IntPairHolder> pairsByKey = new LinkedHashMap<>();
    public ArrayList<String> orderedKeys = new ArrayList<>();
    public LinkedList<TokenRun> runs = new LinkedList<>();

    public final void addItem(ChapterItem item) {
        if (runs.isEmpty()) {
            startNewRun(item);
            return;
        }

        TokenRun lastRun = runs.getLast();
        // Example: the last run ends at 9; an item starting at 10 extends it, while one starting
        // at 9 or 11 opens a new run.
        if (lastRun.end + 1 == item.getStart()) {
            // Item directly follows the last run: extend that run
            String text = item.getText();
            item.getStart();
            int end = item.getEnd();
            lastRun.texts.add(text);
            lastRun.end = end;
        } else {
            startNewRun(item);
        }
    }

    public final void startNewRun(ChapterItem item) {
        ArrayList<String> listItem = new ArrayList<>();
        listItem.add(item.getText());
        // A new run begins with the item's text and takes its start and end as the run bounds.
        TokenRun newRun = new TokenRun(listItem, item.getStart(), item.getEnd());
        runs.add(newRun);
    }

}
