/*
 * Supplies PlatformRandomBase with the calling thread's own Random from per-thread storage.
 */
package com.lanmelor

import java.util.Random

class ThreadLocalRandomImpl : PlatformRandomBase() {
    private val implStorage = RandomStorage()
    override fun getImpl(): Random = implStorage.get()
}
