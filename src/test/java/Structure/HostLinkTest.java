/*
 * Runs the board as host on a free port and talks to it over a plain socket in line messages such
 * as "SCOREA: 7 SET". The client sends its mode first and the board checks it. The client's score,
 * play-info and timer lines then change the board's files, and the board sends its own score and
 * mode changes back. After the client leaves, the board frees the port and hosts again on it, and
 * Disconnect closes the second connection. The test waits on the dialogs that Board records.
 */
package Structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

/** The board hosts; the test is its client, a plain socket on this machine. */
class HostLinkTest extends Board {
    @Test
    void theHostAppliesWhatTheClientSendsAndSendsItsOwnChanges() throws Exception {
        start(config("football", false, false, false));
        // Binding port 0 and closing the socket at once gives a port that is free now for the
        // board to host on.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        click("Server Set up");
        Window setup = frame("Server Set Up");
        click(setup, "Host");
        type(setup, "Port", 0, String.valueOf(port));
        click(setup, "Connect");
        // The test connects only after the hosting dialog shows that the board listens.
        await("Hosting on port: " + port, () -> dialogs.contains("Hosting on port: " + port));
        try (Socket peer = new Socket("127.0.0.1", port)) {
            peer.setSoTimeout(15000);
            PrintWriter out = new PrintWriter(peer.getOutputStream(), true);
            BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream()));
            // The mode line goes first, and the board reports a match in a dialog before any data
            // is sent.
            out.println("MODE: football");
            await("the mode check", () -> dialogs.contains("Client is configured correctly!"));
            out.println("SCOREA: 7 SET");
            out.println("SCOREW: 3 SET");
            out.println("PLAYINFO: 4th DOWN");
            awaitFile("HomeScore.txt", "7");
            awaitFile("AwayScore.txt", "3");
            // "PLAYINFO: 4th DOWN" leaves "4th " in Down.txt, trailing space included.
            awaitFile("Down.txt", "4th ");
            // 90 seconds show as 01:30; the "true BUMP" line then adds one second.
            out.println("TIMER: 90 SET");
            awaitFile("Time.txt", "01:30");
            out.println("TIMER: true BUMP");
            awaitFile("Time.txt", "01:31");
            assertEquals("7", Data.homeScore.getText());
            click("TD (6)", 0);
            // The host sends its new score, 7 + 6 = 13, as a SET line.
            assertEquals("SCOREA: 13 SET", in.readLine());
            click("Mode");
            Window mode = frame("Mode Select");
            click(mode, "Basketball Mode");
            click(mode, "Update");
            assertEquals("MODE: basketball", in.readLine());
        }
        // The client left: the board frees the port, so hosting again on it works.
        await("the port to be freed", () -> Server.serverSocket.isClosed());
        click(setup, "Connect");
        // The second hosting dialog shows that the board hosts again on the same port.
        await("hosting again", () -> dialogs.stream().filter(("Hosting on port: " + port)::equals).count() == 2);
        try (Socket peer = new Socket("127.0.0.1", port)) {
            peer.setSoTimeout(15000);
            // The board is in basketball mode now, so the client has to send that mode to pass the
            // check.
            new PrintWriter(peer.getOutputStream(), true).println("MODE: basketball");
            await("the second mode check", () -> dialogs.stream().filter("Client is configured correctly!"::equals).count() == 2);
            // Disconnect closes the connection and ends the board's read without an error.
            click(setup, "Disconnect");
            // read() gives -1, the end of the stream, once the board closes its side.
            assertEquals(-1, peer.getInputStream().read());
            Thread.sleep(500);
            // No failed-host dialog appears, so the disconnect ended the board's read without an
            // error.
            assertFalse(dialogs.contains("Failed to host at port: " + port));
        }
    }
}
