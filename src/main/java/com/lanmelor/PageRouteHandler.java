package com.lanmelor;

public class PageRouteHandler {
}
