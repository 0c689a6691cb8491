package com.lanmelor;

public interface RequestHandler {
}
