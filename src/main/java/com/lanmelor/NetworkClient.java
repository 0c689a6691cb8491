package com.lanmelor;

public interface NetworkClient {
}
