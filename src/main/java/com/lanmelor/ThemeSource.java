package com.lanmelor;

public interface ThemeSource {
}
