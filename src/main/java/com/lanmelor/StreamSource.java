package com.lanmelor;

public interface StreamSource {
}
