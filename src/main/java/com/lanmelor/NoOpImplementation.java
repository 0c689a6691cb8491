/*
 * An empty class that implements EmptyMarker2 and adds no members.
 */
package com.lanmelor;

public class NoOpImplementation implements  EmptyMarker2 {

}
