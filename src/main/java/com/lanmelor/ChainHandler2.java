package com.lanmelor;

public interface ChainHandler2 {
}
