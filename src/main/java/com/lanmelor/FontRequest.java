package com.lanmelor;

public interface FontRequest {
}
