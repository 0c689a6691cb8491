package com.lanmelor;

/**
 * Writes one run as its length followed by its char: three 'a's give "3a".
 */
public class RunEncoder {

    public String encodeRun(CharCounter run) {
        return run.count + String.valueOf(run.character);
    }
}
