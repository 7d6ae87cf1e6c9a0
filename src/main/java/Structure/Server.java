package Structure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Objects;

import javax.swing.JOptionPane;

/**
 * Runs on its own thread so the blocking accept and readLine calls do not freeze the Swing
 * windows. accept is called once, so one client is served per start.
 */
public class Server extends Thread {
    public static BufferedReader in;
    public static PrintWriter out;
    public static ServerSocket serverSocket;
    // The accepted client, kept so that terminate can close it.
    public static Socket clientSocket;

    @Override
    public void run() {
        try {
            serverSocket = new ServerSocket(ServerSetup.portNumber);
            JOptionPane.showMessageDialog(ServerSetup.server, "Hosting on port: " + ServerSetup.portNumber);
            clientSocket = serverSocket.accept();
            JOptionPane.showMessageDialog(ServerSetup.server, "Client connected on:" + clientSocket.getInetAddress() + ":" + ServerSetup.portNumber);
            // Autoflush sends each println at once.
            out = new PrintWriter(clientSocket.getOutputStream(), true);
            in = new BufferedReader(
                    new InputStreamReader(clientSocket.getInputStream()));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        // isBound stays true after close, and terminate clears the field, so both are checked.
        while (serverSocket != null && !serverSocket.isClosed()) {
            String recieved;
            try {
                // A null line means the client closed the connection, which ends the loop. Both
                // sockets are closed then, so the port can be hosted again.
                if ((recieved = in.readLine()) == null) {
                    clientSocket.close();
                    serverSocket.close();
                    break;
                }
            } catch (IOException e) {
                // Disconnect closes the client socket, which ends the blocked read: that is no
                // failure.
                if (clientSocket.isClosed()) {
                    break;
                }
                JOptionPane.showMessageDialog(ServerSetup.server, "Failed to host at port: " + ServerSetup.portNumber);
                throw new RuntimeException(e);
            }

            System.out.println("Received message: " + recieved);

            /**
             *This is used to compare mode configs between server and client
             */
            if (recieved.contains("MODE:")) {
                // For "MODE: football", index 1 is "football". On a mismatch, this side's mode is
                // sent back so the client can follow it.
                String data = recieved.split(" ")[1];
                if (Objects.equals(ScoreBoard.mode, data)) {
                    JOptionPane.showMessageDialog(ServerSetup.server, "Client is configured correctly!");
                } else {
                    JOptionPane.showMessageDialog(ServerSetup.server, "Client is not on the same mode!");
                    out.println("MODE: " + ScoreBoard.mode);
                }
            } else {
                Data.receiveCommand(recieved);
                ScoreBoard.modeSelected.serverOverride(recieved);
            }
        }
    }

    /**
     * The fields are cleared so the null checks in Mode stop sending to a closed connection.
     */
    public static void terminate() throws IOException {
        if (serverSocket != null && serverSocket.isBound()) {
            serverSocket.close();
            if (clientSocket != null) {
                clientSocket.close();
            }
            JOptionPane.showMessageDialog(ServerSetup.server, "Disconnecting server!");
            serverSocket = null;
            out = null;
            in = null;
        } else {
            JOptionPane.showMessageDialog(ServerSetup.server, "No server started!");
        }
    }
}
