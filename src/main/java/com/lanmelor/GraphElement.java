package com.lanmelor;

public class GraphElement {
}
