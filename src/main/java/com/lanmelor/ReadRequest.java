package com.lanmelor;

public interface ReadRequest {
}
