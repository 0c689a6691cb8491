package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.LoggingEventVO;

public class ServerSocketRunnerTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static final char[] PASSWORD = "secret1".toCharArray();
    private static KeyStore keyStore;
    private ServerSocketRunner runner;

    @BeforeClass
    public static void makeKeyStore() throws Exception {
        File file = new File(tmp.getRoot(), "server.p12");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
                "-keysize", "2048", "-dname", "CN=localhost", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", "secret1", "-keypass", "secret1")
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(file)) {
            keyStore.load(in, PASSWORD);
        }
    }

    @After
    public void stopServer() {
        if (runner != null) {
            runner.close();
        }
    }

    @Test
    public void logsReceivedEventsThroughTheConfiguredAppenders() throws Exception {
        File log = tmp.newFile("received.log");
        File config = tmp.newFile("logback.xml");
        Files.write(config.toPath(), ("<configuration>"
                + "<appender name=\"FILE\" class=\"ch.qos.logback.core.FileAppender\">"
                + "<file>" + log.getPath() + "</file>"
                + "<encoder><pattern>%level %logger %msg%n</pattern></encoder></appender>"
                + "<root level=\"INFO\"><appender-ref ref=\"FILE\"/></root>"
                + "</configuration>").getBytes(StandardCharsets.UTF_8));

        LoggerContext context = new LoggerContext();
        ServerBase.configure(context, config.getPath());
        int port = freePort();
        runner = new ServerSocketRunner(context, port, serverContext());
        runner.start();

        try (SSLSocket socket = connect(port);
             ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream())) {
            out.writeObject(event(Level.DEBUG, "dropped below root level"));
            out.writeObject(event(Level.INFO, "hello over ssl"));
            out.flush();

            String text = "";
            for (int i = 0; i < 100 && !text.contains("hello over ssl"); i++) {
                Thread.sleep(50);
                text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            }
            assertEquals("INFO client.demo hello over ssl\n", text);
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void startWantsPortAndConfigFile() throws Exception {
        ServerSocketRunner.main(new String[]{"4560"});
    }

    @Test(expected = NullPointerException.class)
    public void sslContextIsRequired() {
        new ServerSocketRunner(new LoggerContext(), 4560, null);
    }

    private static LoggingEventVO event(Level level, String message) {
        ch.qos.logback.classic.LoggerContext clientContext = new ch.qos.logback.classic.LoggerContext();
        Logger logger = clientContext.getLogger("client.demo");
        return LoggingEventVO.build(new LoggingEvent(Logger.class.getName(), logger, level, message, null, null));
    }

    private static SSLContext serverContext() throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static SSLSocket connect(int port) throws Exception {
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        Exception last = null;
        for (int i = 0; i < 100; i++) {
            try {
                SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket("127.0.0.1", port);
                socket.startHandshake();
                return socket;
            } catch (java.net.ConnectException e) {
                last = e;
                Thread.sleep(50);
            }
        }
        throw last;
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
