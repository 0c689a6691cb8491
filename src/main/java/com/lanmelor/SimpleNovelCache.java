/*
 * Final subclass that adds nothing and inherits everything from BaseNovelCache.
 */
package com.lanmelor;

public final class SimpleNovelCache extends BaseNovelCache {
}
