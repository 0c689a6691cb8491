package com.lanmelor;

public interface ValueResolver {
    Object resolve(Keyframe5 scheme);
}
