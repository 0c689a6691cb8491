/*
 * Availability subtype that adds no members.
 */
package com.lanmelor;

public interface FeedAdListener extends Availability {

}
