package com.lanmelor;

public class LoadResult {
}
