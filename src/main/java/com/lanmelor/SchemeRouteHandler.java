package com.lanmelor;

public class SchemeRouteHandler {
}
