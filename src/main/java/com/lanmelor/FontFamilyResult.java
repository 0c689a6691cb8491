package com.lanmelor;

public interface FontFamilyResult {
}
