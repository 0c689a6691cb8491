package com.lanmelor;

public interface Composition2 {
}
