package com.lanmelor;

/**
 * This feature does nothing, and constructing it has no side effects.
 */
public class NoOpFeature implements Feature {
  // The host is not used.
  public NoOpFeature(FeatureHost host) {}
}
