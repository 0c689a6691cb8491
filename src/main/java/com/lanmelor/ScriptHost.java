package com.lanmelor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reader's named script functions ("getReaderTheme", "getCurrentChapter", ...) that
 * ReaderManager.callScriptFunction calls. The side that provides them registers each by name and
 * sets instance; a name nobody registered answers null.
 */
public class ScriptHost {
    public static volatile ScriptHost instance;

    public interface Function {
        Object call(Object... args);
    }

    public final Map<String, Function> functions = new ConcurrentHashMap<>();

    public void register(String name, Function function) {
        functions.put(name, function);
    }

    public Object callFunction(String name, Object... args) {
        Function function = functions.get(name);
        return function != null ? function.call(args) : null;
    }
}
