/*
 * Supplies a map of string parameters, keyed by name, to whoever needs them.
 */
package com.lanmelor;

import java.util.Map;

public interface ParamsProvider {

    Map<String, String> getParams();
}
