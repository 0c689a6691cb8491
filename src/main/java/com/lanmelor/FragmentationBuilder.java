package com.lanmelor;

/**
 * Sets up FragmentationConfig once: stack view mode, debug and the exception callback.
 */
public class FragmentationBuilder {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int level;
        private boolean debug;
        private ExceptionCallback exceptionCallback;

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setExceptionCallback(ExceptionCallback exceptionCallback) {
            this.exceptionCallback = exceptionCallback;
            return this;
        }

        /** The stack view is shown only in debug builds. */
        public FragmentationConfig install() {
            FragmentationConfig config = FragmentationConfig.getDefault();
            config.debug = debug;
            config.mode = debug ? level : 0;
            config.exceptionCallback = exceptionCallback;
            return config;
        }
    }
}
