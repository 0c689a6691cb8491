package com.lanmelor;

public interface ResourceLoader {
}
