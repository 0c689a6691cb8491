/*
 * Attaches jar name and implementation version to each stack frame of a ThrowableInfo chain,
 * walking causes and one level of suppressed throwables. For each frame's class, the lookup tries
 * the given loader, then the thread context loader, then Class.forName. It then reads the package
 * version and the last segment of the code source location. Results are cached by class name in
 * classPackagingCache, so repeated classes cost one lookup. appendPackagingData splits each frame
 * array into the tail it shares with the current thread's stack and the remaining frames; both
 * passes use a null loader.
 */
package com.lanmelor;

import ch.qos.logback.classic.spi.ClassPackagingData;
import ch.qos.logback.classic.spi.StackTraceElementProxy;

import java.net.URL;
import java.security.CodeSource;
import java.util.HashMap;

/**
 * Fills in the jar name and version of the classes found in stack trace frames.
 */
public class PackagingDataCalculator {
    /**
     * Keyed by class name and never cleared, so the first result for a name is reused for every
     * later frame of that class.
     */
    public HashMap<String, ClassPackagingData> classPackagingCache = new HashMap<>();

    public PackagingDataCalculator() {
    }

    public final void appendPackagingData(StackTraceElementProxy[] stepArray) {
        // A fresh Throwable captures the current thread's stack, which is used to count the frames
        // it shares with stepArray.
        Throwable localThrowable = new Throwable("local stack reference");
        StackTraceElement[] localExtract = localThrowable.getStackTrace();
        int commonFrames = StackTraceUtil.commonFrameCount(localExtract, stepArray);
        int steLength = stepArray.length;
        for (int i = 0; i < commonFrames; i++) {
            // The shared frames are the last commonFrames entries; with 10 frames and 3 common,
            // this visits indices 7, 8 and 9.
            StackTraceElementProxy step = stepArray[i + (steLength - commonFrames)];
            step.setClassPackagingData(getPackagingData(step, null));
        }
        populateFrames(commonFrames, stepArray, null);
    }

    public final void populateFrames(int commonFrames, StackTraceElementProxy[] stepArray, ClassLoader classLoader) {
        // Covers the remaining leading frames; with 10 frames and 3 common, indices 0 through 6.
        int size = stepArray.length - commonFrames;
        for (int x = 0; x < size; x++) {
            StackTraceElementProxy step = stepArray[x];
            step.setClassPackagingData(getPackagingData(step, classLoader));
        }
    }

    public final Class<?> loadClassOrNull(ClassLoader cl, String className) {
        // A null loader returns null at once, so with the null loaders passed above the lookup
        // moves straight to the context loader.
        if (cl == null) return null;
        try {
            return cl.loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoClassDefFoundError e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Class<?> loadClassSafely(ClassLoader cl, String className) {
        Class<?> c = null;
        c = loadClassOrNull(cl, className);
        if (c != null) return c;
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        // The context loader is skipped when it is the same loader already tried.
        if (contextClassLoader != cl) {
            c = loadClassOrNull(contextClassLoader, className);
        }
        if (c != null) return c;
        try {
            // Class.forName resolves through the loader that defined this class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
        } catch (NoClassDefFoundError e) {
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public final ClassPackagingData getPackagingData(StackTraceElementProxy stepArray, ClassLoader cl) {
        String className = stepArray.getStackTraceElement().getClassName();
        ClassPackagingData pi = classPackagingCache.get(className);
        if (pi != null) {
            return pi;
        } else {
            Class<?> clazz = loadClassSafely(cl, className);
            String version = getVersionOrNa(clazz);
            String codeLocation = getCodeSourceLocation(clazz);
            pi = new ClassPackagingData(codeLocation, version, false);
            classPackagingCache.put(className, pi);
            return pi;
        }
    }

    public final String getVersionOrNa(Class<?> clazz) {
        // Gives "na" when the class was not found, has no package, or its package declares no
        // implementation version.
        if (clazz == null) return "na";
        Package aPackage = clazz.getPackage();
        if (aPackage != null) {
            String v = aPackage.getImplementationVersion();
            if (v == null) {
                return "na";
            } else {
                return v;
            }
        } else {
            return "na";
        }
    }

    public final boolean isLastCharIndex(int ind, String s) {
        // Returns true only when ind is the last index of s; -1 (separator not found) gives false.
        if (ind == -1) return false;
        return ((ind + 1) == s.length());
    }

    public final String substringAfterLast(String st, char sepChar) {
        int endInd = st.lastIndexOf(sepChar);
        // With a trailing separator, the segment before it is taken: "file:/a/classes/" yields
        // "classes/", while "file:/a/lib.jar" yields "lib.jar".
        if (isLastCharIndex(endInd, st)) {
            endInd--;
            return st.substring(st.lastIndexOf(sepChar, endInd) + 1);
        }

        // Null when the separator is absent or occurs only at index 0.
        if (endInd > 0)
            return st.substring(endInd + 1);
        return null;
    }

    public final String getCodeSourceLocation(Class<?> clazz) {
        if (clazz == null) return "na";
        try {
            CodeSource cs = clazz.getProtectionDomain().getCodeSource();
            if (cs == null) return "na";
            URL location = cs.getLocation();
            if (location == null) return "na";

            String locStr = location.toString();

            // Forward slashes are tried first and backslashes second; if neither yields a segment,
            // the method returns null rather than "na".
            String result = substringAfterLast(locStr, '/');
            if (result != null) {
                return result;
            }
            return substringAfterLast(locStr, '\\');

        } catch (Exception e) {
            // Any exception here, including a SecurityException from getProtectionDomain, reports
            // the location as "na".
            return "na";
        }
    }

    public void populatePackagingData(ThrowableInfo ti) {
        ThrowableInfo current = ti;
        // Only the cause chain is walked fully; suppressed throwables get their own frames
        // processed, but their causes and suppressed entries are not visited.
        while (current != null) {
            StackTraceElementProxy[] stepArray = current.getStackTraceElementProxyArray();
            appendPackagingData(stepArray);
            ThrowableInfo[] suppressed = current.getSuppressed();
            if (suppressed != null) {
                for (ThrowableInfo suppThrowableInfo : suppressed) {
                    StackTraceElementProxy[] suppressedStepArray = suppThrowableInfo.getStackTraceElementProxyArray();
                    appendPackagingData(suppressedStepArray);
                }
            }

            current = current.getCause();
        }
    }
}
