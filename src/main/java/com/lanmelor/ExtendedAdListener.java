/*
 * Adds no members of its own and only extends Availability.
 */
package com.lanmelor;

public interface ExtendedAdListener extends Availability {
}
