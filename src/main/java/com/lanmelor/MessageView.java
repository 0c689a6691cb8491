package com.lanmelor;

/**
 * Marker of a readable message.
 */
public interface MessageView {
}
