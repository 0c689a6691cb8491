/*
 * Marker interface that adds no members to Availability.
 */
package com.lanmelor;

public interface PlayerListener extends Availability {

}
