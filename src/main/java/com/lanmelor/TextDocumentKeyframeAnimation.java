/*
 * Abstract Converter2 specialised to LoggingEvent2, declaring no members of its own.
 */
package com.lanmelor;

public abstract class TextDocumentKeyframeAnimation extends Converter2<LoggingEvent2> {
}
