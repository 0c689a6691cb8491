package com.lanmelor;

import javax.annotation.MatchesPattern;

/**
 * The annotated element must be a Java identifier.
 */
@MatchesPattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
