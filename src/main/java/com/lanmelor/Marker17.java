/*
 * Empty marker interface with no members; types opt in just by implementing it.
 */
package com.lanmelor;

public interface Marker17 {

}
