package com.lanmelor;

public interface Finalizable {
}
