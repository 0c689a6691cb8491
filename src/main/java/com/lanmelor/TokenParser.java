package com.lanmelor;

public class TokenParser {
}
