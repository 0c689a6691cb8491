package com.lanmelor;

public interface ResultPayload {
}
