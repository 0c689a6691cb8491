package com.lanmelor;

public interface FontRequestCallback {
}
