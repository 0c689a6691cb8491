/*
 * Holds a single static AudioHolder, created when the class initializes.
 */
package com.lanmelor;

public abstract class Shared {
    public static final AudioHolder helper = new AudioHolder();
}
