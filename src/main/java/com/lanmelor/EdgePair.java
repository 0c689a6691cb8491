package com.lanmelor;

public class EdgePair {
}
