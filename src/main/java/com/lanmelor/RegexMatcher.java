package com.lanmelor;

public class RegexMatcher {
}
