package com.lanmelor;

/**
 * Base of the compiled patterns handed out by {@link RegexUtil}.
 */
public abstract class PatternBase implements CompiledRegex {
    @Override
    public abstract MatcherBase matcher(CharSequence t);

    @Override
    public abstract String pattern();

    @Override
    public abstract int flags();
}
