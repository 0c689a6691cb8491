package com.lanmelor;

public interface ComponentEntry {
}
