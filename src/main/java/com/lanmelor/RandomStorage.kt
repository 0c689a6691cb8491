/*
 * Gives each thread its own Random, created on that thread's first get().
 */
package com.lanmelor

import java.util.Random

class RandomStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
