package com.lanmelor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ClassFileReaderTest {

    @Deprecated(since = "9")
    @FunctionalInterface
    interface Marked {
        void run();
    }

    @Test
    public void eachRuntimeVisibleAnnotationIsVisitedOnce() throws Exception {
        final List<String> visited = new ArrayList<>();
        ClassFileReader reader = new ClassFileReader(
                ClassFileReaderTest.class.getResourceAsStream("ClassFileReaderTest$Marked.class"), true);
        reader.accept(new ClassVisitor() {
            @Override
            public void visitInterface(String name) {
                visited.add(name);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc) {
                return null;
            }
        });
        assertEquals(Arrays.asList("Ljava/lang/Deprecated;", "Ljava/lang/FunctionalInterface;"), visited);
    }
}
