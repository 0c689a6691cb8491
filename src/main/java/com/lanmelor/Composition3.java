package com.lanmelor;

public interface Composition3 {
}
