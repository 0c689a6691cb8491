package com.lanmelor;

public class JsonRequestHandler {
}
