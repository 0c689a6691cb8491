package com.lanmelor;

public class ComplexLinkHandler {
}
