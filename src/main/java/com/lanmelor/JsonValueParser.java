/*
 * Reads a value of type V from a JsonReader, given a float scale.
 */
package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
