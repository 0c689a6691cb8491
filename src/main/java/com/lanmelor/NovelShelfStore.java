package com.lanmelor;

public class NovelShelfStore extends BaseStore {
    public NovelShelfStore() {
    }

    /**
     * Returns the one shared instance, created when Holder is first loaded.
     */
    public static NovelShelfStore getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        public static final NovelShelfStore INSTANCE = new NovelShelfStore();

        public static NovelShelfStore getInstance() {
            return INSTANCE;
        }
    }
}
