package com.lanmelor;

public interface ApiResponse {
}
