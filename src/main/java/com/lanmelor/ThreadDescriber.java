/*
 * Describes a Thread as "Thread: " followed by its name; a non-Thread argument fails the cast.
 */
package com.lanmelor;

public class ThreadDescriber implements Converter {
    @Override
    public String convert(Object obj) {
        return "Thread: " + ((Thread) obj).getName();
    }
}
