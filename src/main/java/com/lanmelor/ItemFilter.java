/*
 * Predicate that decides whether a CloudMessage is accepted.
 */
package com.lanmelor;

public interface ItemFilter {
    boolean accept(CloudMessage message);
}
