/*
 * Adapts a Kotlin lambda to Runnable so a Handler can post it.
 */
package com.lanmelor

class BlockRunnable(val block: () -> Unit) : Any(), Runnable {
    override fun run(): Unit {
        this.block();
    }
}
