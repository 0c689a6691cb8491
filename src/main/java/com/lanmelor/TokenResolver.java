package com.lanmelor;

public interface TokenResolver {
}
