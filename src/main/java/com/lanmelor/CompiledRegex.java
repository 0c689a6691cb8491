package com.lanmelor;

/**
 * A compiled regular expression.
 */
public interface CompiledRegex {
    MatcherBase matcher(CharSequence t);

    String pattern();

    int flags();
}
