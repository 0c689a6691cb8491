package com.lanmelor;

public interface ResourceProvider {
}
