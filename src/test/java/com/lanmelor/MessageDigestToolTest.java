package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MessageDigestToolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream oldOut;
    private InputStream oldIn;

    @Before
    public void captureOut() {
        oldOut = System.out;
        oldIn = System.in;
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(oldOut);
        System.setIn(oldIn);
    }

    private String output() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void digestsStringArgument() throws Exception {
        MessageDigestTool.main(new String[]{"MD5", "abc"});
        assertEquals("900150983cd24fb0d6963f7d28e17f72", output().trim());
    }

    @Test
    public void digestsFilesOfDirectoryWithTheirNames() throws Exception {
        File dir = tmp.newFolder("in");
        Files.write(new File(dir, "a.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        MessageDigestTool.main(new String[]{"SHA-256", dir.getPath()});
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad  a.txt", output().trim());
    }

    @Test
    public void readsStdinWhenNoInputGiven() throws Exception {
        System.setIn(new ByteArrayInputStream("abc".getBytes(StandardCharsets.UTF_8)));
        MessageDigestTool.main(new String[]{"sha-1"});
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", output().trim());
    }

    @Test
    public void allPrefixesEachSupportedAlgorithm() throws Exception {
        MessageDigestTool.main(new String[]{"ALL", "abc"});
        String text = output();
        assertTrue(text, text.contains("MD5 900150983cd24fb0d6963f7d28e17f72\n"));
        assertTrue(text, text.contains("SHA-1 a9993e364706816aba3e25717850c26c9cd0d89d\n"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownAlgorithmIsRejected() throws Exception {
        MessageDigestTool.main(new String[]{"NO-SUCH-DIGEST", "abc"});
    }

    @Test(expected = IllegalArgumentException.class)
    public void noArgumentsIsRejected() throws Exception {
        MessageDigestTool.main(new String[0]);
    }
}
