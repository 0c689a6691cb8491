package com.lanmelor;

public class MatcherBase {
}
