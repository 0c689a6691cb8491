package com.lanmelor;

public interface VectorGroup {
}
