package com.lanmelor;

public interface BucketPolicy {
}
