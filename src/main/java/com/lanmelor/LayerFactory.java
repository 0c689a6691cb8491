/*
 * Single-method factory that builds AnimatableContent from a composition and two library objects.
 */
package com.lanmelor;

public interface LayerFactory {

  AnimatableContent createLayer(
      AnimationComposition layerModel, com.bytedance.adsdk.lottie.a composition, com.bytedance.adsdk.lottie.ox.ox.b layer);
}
