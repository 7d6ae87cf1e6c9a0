/*
 * Runs the update tool in a separate JVM against a local static file server that holds a
 * VersionFile.txt and a ScoreBoard.jar of random bytes. Each test writes the served version and
 * runs the tool with V1.0 as its argument and SCOREBOARD_UPDATE_URL pointing at the server. It
 * then reads the tool's combined output. With the same version, the tool must report up to date
 * and download nothing. With another version, it must offer the 3000-byte jar as 2 KB and leave a
 * byte-for-byte copy in the work folder.
 */
package UpdateTool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.SimpleFileServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The update location is a static file server that the test starts on the loopback address. */
class UpdateToolTest {
    /**
     * served holds what the server offers, and work is the tool's working folder.
     */
    @TempDir
    Path served, work;
    HttpServer server;
    byte[] jar = new byte[3000];

    @BeforeEach
    void serve() throws Exception {
        // Seed 1 makes the jar bytes the same on every run.
        new Random(1).nextBytes(jar);
        Files.write(served.resolve("ScoreBoard.jar"), jar);
        // Port 0 lets the system pick a free port, which getAddress reads back to build the URL.
        server = SimpleFileServer.createFileServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
                served, SimpleFileServer.OutputLevel.NONE);
        server.start();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    /** Runs the tool through WindowDriver in the work folder, pointed at the server; its output. */
    String runTool() throws Exception {
        // The child JVM uses this JVM's java executable and class path, so it runs the same
        // compiled WindowDriver.
        ProcessBuilder tool = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "UpdateTool.WindowDriver", "V1.0");
        tool.environment().put("SCOREBOARD_UPDATE_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Error output is merged into one stream; reading it to the end before waitFor keeps a
        // full output pipe from blocking the child.
        Process run = tool.directory(work.toFile()).redirectErrorStream(true).start();
        String out = new String(run.getInputStream().readAllBytes());
        // Fails if the tool has not ended within 60 seconds.
        assertTrue(run.waitFor(60, TimeUnit.SECONDS));
        return out;
    }

    @Test
    void theSameVersionIsUpToDate() throws Exception {
        Files.writeString(served.resolve("VersionFile.txt"), "V1.0");
        String out = runTool();
        assertTrue(out.contains("label: Already up to date! V1.0"), out);
        assertFalse(new File(work.toFile(), "ScoreBoard.jar").exists());
    }

    @Test
    void anotherVersionIsOfferedAndYesDownloadsTheJar() throws Exception {
        Files.writeString(served.resolve("VersionFile.txt"), "V1.1");
        String out = runTool();
        // 3000 bytes divided by 1024 in whole units gives the 2 KB shown.
        assertTrue(out.contains("label: Update available! 2 KB"), out);
        assertTrue(out.contains("exit"), out);
        assertArrayEquals(jar, Files.readAllBytes(work.resolve("ScoreBoard.jar")));
    }
}
