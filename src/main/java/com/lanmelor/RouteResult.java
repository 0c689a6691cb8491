package com.lanmelor;

public interface RouteResult {
}
