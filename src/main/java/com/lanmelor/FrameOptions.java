package com.lanmelor;

/** The target a still frame is decoded for; the bitmap decoder needs nothing from it. */
public class FrameOptions implements FrameTarget {
}
