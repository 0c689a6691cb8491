package com.lanmelor;

public interface RequestHandler {
    Object apply(Request2 request);
}
