package com.lanmelor;

/** Tag interface without members. */
public interface Tag {
    // Tag interface
}
