/*
 * Returns a string parameter map built for the given ox_2 options, or null.
 */
package com.lanmelor;

import androidx.annotation.Nullable;

import com.bytedance.dq.d.ox_2;

import java.util.Map;

public interface ParamMapProvider {

  @Nullable
  Map<? extends String, ? extends String> provideParams(ox_2 options);

}
