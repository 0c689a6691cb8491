/*
 * Abstract HolderBase subtype for feed holders, adding no members of its own.
 */
package com.lanmelor;

public abstract class BaseFeedHolder extends HolderBase {

}
