package com.lanmelor;

public interface CompositeSource {
}
