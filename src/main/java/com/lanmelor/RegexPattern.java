/*
 * Adapts java.util.regex.Pattern to PatternBase. Each matcher call wraps a new JDK Matcher in
 * RegexMatcher, and every pattern and matcher operation forwards to the wrapped object. Both
 * constructors pass their argument through Preconditions.checkNotNull before storing it. Flags,
 * the source pattern and toString all come straight from the JDK pattern.
 */
package com.lanmelor;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NonnullByDefault
@ConditionMarker
@Immutable
public final class RegexPattern extends PatternBase implements Serializable {
    private final Pattern pattern;
    private static final long serialVersionUID = 0L;

    public RegexPattern(Pattern pattern) {
        this.pattern = Preconditions.checkNotNull(pattern);
    }

    @Override
    public MatcherBase matcher(CharSequence t) {
        return new RegexMatcher(pattern.matcher(t));
    }

    @Override
    public String toString() {
        return pattern.toString();
    }

    @Override
    public int flags() {
        return pattern.flags();
    }

    @Override
    public String pattern() {
        return pattern.pattern();
    }

    /**
     * Carries a JDK Matcher's state, so, as with Matcher, one instance is not for use across
     * threads, and start and end are valid only after a successful match.
     */
    public static final class RegexMatcher extends MatcherBase {
        public final Matcher matcher;

        public RegexMatcher(Matcher matcher) {
            this.matcher = Preconditions.checkNotNull(matcher);
        }

        @Override
        public boolean matches() {
            return matcher.matches();
        }

        @Override
        public boolean findFrom(int i) {
            // Resets the matcher and searches from index i; an index outside the input throws
            // IndexOutOfBoundsException.
            return matcher.find(i);
        }

        @Override
        public String replaceAll(String replacement) {
            return matcher.replaceAll(replacement);
        }

        @Override
        public int end() {
            return matcher.end();
        }

        @Override
        public boolean find() {
            return matcher.find();
        }

        @Override
        public int start() {
            return matcher.start();
        }
    }



}
