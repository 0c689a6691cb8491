package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a {@link StringEscaper} from single-character replacements.
 */
public final class EscaperFactory {
    private EscaperFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<Character, String> replacements = new HashMap<>();

        public Builder addEscape(char c, String replacement) {
            replacements.put(c, replacement);
            return this;
        }

        public StringEscaper build() {
            final Map<Character, String> map = new HashMap<>(replacements);
            return new StringEscaper() {
                @Override
                public String escape(String string) {
                    StringBuilder sb = new StringBuilder(string.length());
                    for (int i = 0; i < string.length(); i++) {
                        char c = string.charAt(i);
                        String r = map.get(c);
                        if (r != null) {
                            sb.append(r);
                        } else {
                            sb.append(c);
                        }
                    }
                    return sb.toString();
                }
            };
        }
    }
}
