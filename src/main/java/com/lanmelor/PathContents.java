package com.lanmelor;

public class PathContents {
}
