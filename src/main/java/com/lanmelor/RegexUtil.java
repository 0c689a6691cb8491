/*
 * Static helpers covering several jobs: regex compilation through one JdkRegexCompiler created at
 * class load, enum lookup by constant name, null and empty string conversions, and
 * locale-independent number formatting.
 */
package com.lanmelor;

import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.annotation.CheckForNull;

@NonNullByDefault
@PlatformCompatible(emulated = true)
public final class RegexUtil {
    public static final Logger logger = Logger.getLogger(RegexUtil.class.getName());
    /**
     * Created once during class initialisation. Both compile and isPcreAvailable delegate to this
     * single instance.
     */
    public static final RegexCompiler compiler = createCompiler();

    public static RegexCompiler createCompiler() {
        return new JdkRegexCompiler();
    }

    public static void logLoadError(ServiceConfigurationError serviceConfigurationError) {
        logger.log(Level.WARNING, "Error loading regex compiler, falling back to next option", serviceConfigurationError);
    }

    public static CompiledRegex compile(String str) {
        ArgumentChecks.checkNotNull(str);
        return compiler.compile(str);
    }

    public static boolean isPcreAvailable() {
        return compiler.isPcreAvailable();
    }

    public static <T extends Enum<T>> Optional<T> lookupEnum(Class<T> cls, String str) {
        // EnumConstants maps names to weak references. A name with no entry yields
        // Optional.absent() rather than an exception.
        WeakReference weakReference = (WeakReference) EnumConstants.forClass(cls).get(str);
        return weakReference == null ? Optional.absent() : Optional.of(cls.cast(weakReference.get()));
    }

    public static RegexMatcher unwrapMatcher(RegexMatcher regexMatcher) {
        return regexMatcher.unwrap();
    }

    public static String nullToEmpty(@CheckForNull String str) {
        return str == null ? "" : str;
    }

    public static @CheckForNull
    String emptyToNull(@CheckForNull String str) {
        // For example, "" and null both give null, while "a" is returned unchanged.
        return isNullOrEmpty(str) ? null : str;
    }

    public static boolean isNullOrEmpty(@CheckForNull String str) {
        return str == null || str.isEmpty();
    }

    public static String formatDouble(double d) {
        // Gives four significant digits, and Locale.ROOT keeps the decimal point as '.'. For
        // example, 3.14159 gives "3.142" and 123456.0 gives "1.235e+05".
        return String.format(Locale.ROOT, "%.4g", new Object[]{Double.valueOf(d)});
    }

    public static final class JdkRegexCompiler implements RegexCompiler {
        public JdkRegexCompiler() {
        }

        @Override
        public CompiledRegex compile(String str) {
            // Each call compiles a new java.util.regex.Pattern and wraps it in a RegexPattern.
            return new RegexPattern(Pattern.compile(str));
        }

        @Override
        public boolean isPcreAvailable() {
            return true;
        }
    }
}
