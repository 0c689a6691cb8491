package com.lanmelor;

public interface StringEscaper {
}
