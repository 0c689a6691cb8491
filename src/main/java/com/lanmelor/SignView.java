package com.lanmelor;

public interface SignView {
}
