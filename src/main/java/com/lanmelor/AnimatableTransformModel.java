package com.lanmelor;

public interface AnimatableTransformModel {
}
