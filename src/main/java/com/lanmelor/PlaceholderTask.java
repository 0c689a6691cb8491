/*
 * Final subclass that adds nothing to AbstractTask.
 */
package com.lanmelor;

public final class PlaceholderTask extends AbstractTask {
}
