/*
 * An abstract type that joins BaseConverter with BaseCallback and declares nothing of its own.
 */
package com.lanmelor;

public abstract class AbstractConverter extends BaseConverter
        implements BaseCallback {


}
