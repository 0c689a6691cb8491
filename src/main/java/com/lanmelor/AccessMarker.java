package com.lanmelor;

/** The context handed to {@link EncodingGroupReader}; its users call no members. */
public class AccessMarker {
}
