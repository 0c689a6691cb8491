package com.lanmelor;

public class VerboseNode {
}
