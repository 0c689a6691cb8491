package com.lanmelor;

/**
 * Compiles regular expressions.
 */
public interface RegexCompiler {
    CompiledRegex compile(String pattern);

    boolean isPcreAvailable();
}
