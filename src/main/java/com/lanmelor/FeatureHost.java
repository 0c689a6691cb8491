package com.lanmelor;

public interface FeatureHost {
}
