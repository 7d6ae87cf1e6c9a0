package Structure;

import static javax.swing.SwingConstants.NORTH;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

/** The board is the client; the test is its host, a plain server socket on this machine. */
class ClientLinkTest extends Board {
    @Test
    void theClientFollowsTheHostModeAndAppliesVolleyballSets() throws Exception {
        start(config("football", false, false, false));
        try (ServerSocket host = new ServerSocket(0)) {
            click("Server Set up");
            Window setup = frame("Server Set Up");
            type(setup, "IP Address", 0, "127.0.0.1");
            type(setup, "Port", 0, String.valueOf(host.getLocalPort()));
            click(setup, "Connect");
            host.setSoTimeout(15000);
            try (Socket peer = host.accept()) {
                peer.setSoTimeout(15000);
                PrintWriter out = new PrintWriter(peer.getOutputStream(), true);
                BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream()));
                assertEquals("MODE: football", in.readLine());
                out.println("MODE: volleyball");
                assertEquals("MODE: volleyball", in.readLine());
                out.println("SETA: 3 SET");
                out.println("SETW: 2 SET");
                awaitFile("HomeSet.txt", "3");
                awaitFile("AwaySet.txt", "2");
                // Each file write reloads config.srb, so the followed mode must have been saved.
                assertEquals("volleyball", ScoreBoard.mode);
                assertEquals("volleyball", configLine(5));
                assertEquals("3", Data.homeSet.getText());
                assertEquals("2", Data.awaySet.getText());
                // Up arrows from the left: home score, home sets, away score, away sets.
                arrow(NORTH, 1);
                assertEquals("SETA: 4 SET", in.readLine());
            }
            // The host closed the connection: the board closes its socket and stops sending.
            await("the client to stop sending", () -> !Client.enabled);
            assertTrue(Client.echoSocket.isClosed());
            click(setup, "Connect");
            try (Socket peer = host.accept()) {
                peer.setSoTimeout(15000);
                BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream()));
                assertEquals("MODE: volleyball", in.readLine());
                // Disconnect closes the connection and ends the board's read without an error.
                click(setup, "Disconnect");
                assertNull(in.readLine());
                Thread.sleep(500);
                assertTrue(dialogs.contains("Disconnecting from server!"));
                assertFalse(dialogs.contains("Failed to host at port: " + host.getLocalPort()));
            }
        }
    }
}
