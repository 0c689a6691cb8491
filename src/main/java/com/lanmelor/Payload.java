package com.lanmelor;

public interface Payload {
}
