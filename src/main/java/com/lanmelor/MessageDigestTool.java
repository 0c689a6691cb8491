/*
 * Command-line hasher that prints hex digests. The first argument names an algorithm, or "ALL"/"*"
 * for every supported name. Each further argument is hashed as a file, as the direct files of a
 * directory, or as literal text. With no further arguments it hashes standard input. Each output
 * line is the prefix, then the hex digest, then two spaces and the name, when a name is given.
 */
package com.lanmelor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public class MessageDigestTool {

    public final String[] args;
    public final String algorithm;
    public final String[] inputs;

    /**
     * Rejects null and empty arguments. For {"SHA-256", "a.txt", "hi"}, algorithm is "SHA-256" and
     * inputs is {"a.txt", "hi"}. With only an algorithm, inputs stays null, which tells digestArgs
     * to read standard input.
     */
    public MessageDigestTool(String[] args) {
        if (args == null) {
            throw new IllegalArgumentException("args");
        } else if (args.length == 0) {
            throw new IllegalArgumentException(String.format("Usage: java %s [algorithm] [FILE|DIRECTORY|string] ...",
                    MessageDigestTool.class.getName()));
        } else {
            this.args = args;
            this.algorithm = args[0];
            if (args.length <= 1) {
                inputs = null;
            } else {
                inputs = new String[args.length - 1];
                System.arraycopy(args, 1, inputs, 0, inputs.length);
            }
        }
    }

    /**
     * Not recursive: subdirectories are skipped, and only the bare file name is printed.
     */
    public final void digestFiles(String prefix, final MessageDigest digest, File[] files) throws IOException {
        for (File file : files) {
            if (file.isFile()) {
                printDigest(prefix, DigestUtil.digestFile(digest, file), file.getName());
            }
        }
    }

    public final void digestArgs(final String prefix, final MessageDigest digest) throws IOException {
        if (inputs == null) {
            printDigest(prefix, DigestUtil.digestStream(digest, System.in));
        } else {
            for (String input : inputs) {
                File file = new File(input);
                if (file.isFile()) {
                    printDigest(prefix, DigestUtil.digestFile(digest, file), input);
                } else if (file.isDirectory()) {
                    // listFiles returns null if the directory cannot be read, and then nothing is
                    // printed for it.
                    File[] files = file.listFiles();
                    if (files != null) {
                        digestFiles(prefix, digest, files);
                    }
                } else {
                    // An argument that is neither a file nor a directory is hashed as its own text
                    // in the platform default charset, and no name is printed.
                    printDigest(prefix, DigestUtil.digestBytes(digest, input.getBytes(Charset.defaultCharset())));
                }
            }
        }
    }

    /**
     * Names that DigestUtil reports as unsupported are skipped. Each line's prefix is the
     * algorithm name plus a space, which tells the outputs apart.
     */
    public final void digestStrings(String[] algorithms) throws IOException {
        for (String al : algorithms) {
            if (DigestUtil.isSupported(al)) {
                digestString(al + " ", al);
            }
        }
    }

    public final void digestString(String prefix, String algorithm) throws IOException {
        digestArgs(prefix, DigestUtil.getDigest(algorithm));
    }

    public final void printDigest(String prefix, byte[] digestBytes) {
        printDigest(prefix, digestBytes, null);
    }

    @Override
    public String toString() {
        return String.format("", super.toString(), Arrays.toString(args));
    }

    /**
     * With prefix "MD5 " and display "a.txt", a line looks like "MD5 <hex>  a.txt".
     */
    public final void printDigest(String prefix, byte[] digestBytes, String display) {
        System.out.println(prefix + HexCodec.encodeHexString(digestBytes) + (display != null ? "  " + display : ""));
    }

    public final void execute() throws IOException {
        // "all" in any letter case and "*" both select the full algorithm list.
        if (algorithm.equalsIgnoreCase("ALL") || algorithm.equals("*")) {
            digestStrings(HashAlgorithms.getAlgorithmNames());
        } else {
            // First tries the name exactly as given, with null as the fallback. If that finds
            // nothing, it retries the name upper-cased with Locale.ROOT, so "sha-256" resolves as
            // "SHA-256".
            MessageDigest digest = DigestUtil.tryGetDigest(algorithm, null);
            if (digest != null) {
                digestArgs("", digest);
            } else {
                digest = DigestUtil.getDigest(algorithm.toUpperCase(Locale.ROOT));
                digestArgs("", digest);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        new MessageDigestTool(args).execute();
    }
}
