package com.lanmelor;

public interface BookEntry {
}
