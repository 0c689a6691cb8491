package com.lanmelor;

public class DefaultTokenParser {
}
