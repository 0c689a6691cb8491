/*
 * Declares an empty interface with no methods, so implementing it only tags a type.
 */
package com.lanmelor;

public interface ContentMarker2 {
}
