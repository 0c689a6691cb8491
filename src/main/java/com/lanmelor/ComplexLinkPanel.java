package com.lanmelor;

public class ComplexLinkPanel {
}
