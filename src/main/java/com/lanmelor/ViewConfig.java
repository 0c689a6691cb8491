package com.lanmelor;

public interface ViewConfig {
}
