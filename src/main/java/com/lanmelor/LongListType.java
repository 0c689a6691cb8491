/*
 * Fixes TypeToken2's type argument to ArrayList<Long> through an empty final subclass.
 */
package com.lanmelor;

import java.util.ArrayList;

public final class LongListType extends TypeToken2<ArrayList<Long>> {
}
