package com.lanmelor;

public interface RegexCompiler {
}
