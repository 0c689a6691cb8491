package com.lanmelor;

/** Posted when the books on the shelf changed (added, removed or regrouped). */
public class ShelfChangedEvent {
}
