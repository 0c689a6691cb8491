/*
 * Captures the generic type ArrayList of Long through a subclass of the type token.
 */
package com.lanmelor;

import java.util.ArrayList;

public final class LongListType2 extends TypeToken2<ArrayList<Long>> {
}
