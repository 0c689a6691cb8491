package com.lanmelor;

/**
 * Supplies data to the components of a ugeno template; handed down the component tree.
 */
public interface DataProvider {
}
