/*
 * Adds splitting at a position into left and right Chunkable parts.
 */
package com.lanmelor

interface Splittable<T> : Chunkable<T> {
    fun splitLeft(position: Int): Chunkable<T>
    fun splitRight(position: Int): Chunkable<T>
}
