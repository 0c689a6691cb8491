/*
 * Reads an input stream fully into a String, decoded as UTF-8.
 */
package com.lanmelor;

import android.util.Xml;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.common.ui.helper.ActivityTracker;

public abstract class StreamTextReader {
  /**
   * Helper method to return a String, given a InputStream.
   */
  public static String readStreamToString(InputStream input) {
    String charset = Xml.Encoding.UTF_8.toString();
    BufferedReader reader = null;
    StringBuilder builder = null;
    // A null stream returns null and nothing is closed.
    if (input != null) {
      builder = new StringBuilder();
      try {
        reader = new BufferedReader(new InputStreamReader(input, charset), 8192);
        String line = null;
        // readLine strips line terminators, so lines are joined with no separator: "a\nb" becomes
        // "ab".
        while ((line = reader.readLine()) != null) {
          builder.append(line);
        }
      } catch (OutOfMemoryError | Exception e) {
        e.printStackTrace();
        return null;
      } finally {
        ActivityTracker.closeQuietly(input);
        ActivityTracker.closeQuietly(reader);
      }
      return builder.toString();
    } else {
      return null;
    }
  }
}
