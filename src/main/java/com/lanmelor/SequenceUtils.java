/*
 * Inherits the static sequence helpers of Kotlin's SequencesKt___SequencesKt under one final
 * class.
 */
package com.lanmelor;

import kotlin.sequences.SequencesKt___SequencesKt;

public final class SequenceUtils extends SequencesKt___SequencesKt {
}
