/*
 * Encodes a string run by run: groupRuns splits it into runs of equal adjacent characters, and
 * encode joins, in order, what RunEncoder returns for each run.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public class RunLengthEncoder {

    public final int length;
    public final String input;
    public final RunEncoder encoder = new RunEncoder();

    public RunLengthEncoder(String input) {
        this.input = input;
        length = input.length();
    }

    public String encode() {
        List<CharCounter> runs = groupRuns();
        StringBuilder builder = new StringBuilder();
        for(CharCounter run:runs)
            builder.append(encoder.encodeRun(run));
        return builder.toString();
    }

    /**
     * Scans once and starts a new CharCounter whenever the character differs from the current
     * run's. For "aab" this gives a run for 'a' incremented once, then a run for 'b'. Empty input
     * gives an empty list.
     */
    public final List<CharCounter> groupRuns() {
        List<CharCounter> runs = new ArrayList<>();
        CharCounter previous = null;
        for (int i = 0; i < length; i++) {
            char current = input.charAt(i);
            if (previous == null || previous.character != current) {
                previous = new CharCounter(current);
                runs.add(previous);
            }
            else
                previous.increment();
        }
        return runs;
    }

}
