package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Notes on which platforms support a member.
 */
public final class PlatformSupport {
    private PlatformSupport() {
    }

    /**
     * Says how far a member is available on the platforms that lack part of the runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
    @Documented
    public @interface Status {
        String value();
    }
}
