/*
 * Holds a suspending block that runs with a BlockScope receiver on a T input.
 */
package com.lanmelor

class BlockHolder<T, R>(public val block: suspend BlockScope<T, R>.(input: T) -> R) : Any() {
}
