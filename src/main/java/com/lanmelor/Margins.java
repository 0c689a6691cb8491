package com.lanmelor;

public interface Margins {
}
