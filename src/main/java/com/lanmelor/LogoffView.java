package com.lanmelor;

public interface LogoffView {
}
