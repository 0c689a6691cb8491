package com.lanmelor;

public interface SchoolView {
}
