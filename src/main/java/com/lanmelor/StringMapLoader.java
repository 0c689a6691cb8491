/*
 * A final subclass of TypedListBase with no body of its own, fixing its type argument to
 * Map<String, String>.
 */
package com.lanmelor;

import java.util.Map;

public final class StringMapLoader extends TypedListBase<Map<String, String>> {

}
