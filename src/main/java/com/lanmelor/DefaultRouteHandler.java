package com.lanmelor;

public class DefaultRouteHandler {
}
