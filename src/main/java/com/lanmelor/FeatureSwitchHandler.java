package com.lanmelor;

/** The type FeatureSwitch stands for; nothing is called on it. */
public interface FeatureSwitchHandler {
}
