package Structure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Objects;

import javax.swing.JOptionPane;

/**
 * Runs the client connection on its own thread. The connection state is kept in static fields so
 * Data.sendData can write to it.
 */
public class Client extends Thread{
    public static PrintWriter out;
    public static BufferedReader in;
    public static boolean enabled = false;
    public static Socket echoSocket;
    @Override
    public void run() {
        String recieved;
        try{
            echoSocket = new Socket(ServerSetup.hostName,ServerSetup.portNumber);
            JOptionPane.showMessageDialog(ServerSetup.server,"Connected to server at port: "+ServerSetup.portNumber);
            enabled = true;
            out = new PrintWriter(echoSocket.getOutputStream(),true);
            in = new BufferedReader(new InputStreamReader(echoSocket.getInputStream()));
            // Sends this side's mode first so the server can compare it with its own.
            out.println("MODE: "+ScoreBoard.mode);
            while(echoSocket.isConnected()){//while there is an attempted connection on the other end
                try {//constantly attempt to read input from the in class variable
                    // readLine returns null once the other end closes the stream, which ends the
                    // loop. The socket is closed then too, and sendData stops using it.
                    if ((recieved = in.readLine()) != null) {
                        System.out.println("Received message: "+recieved);
                    }else {
                        echoSocket.close();
                        enabled = false;
                        break;
                    }
                }catch(IOException e){//if the attempt to read from the input fails display an error
                    // Disconnect closes the socket, which ends the blocked read: that is no failure.
                    if(echoSocket == null || echoSocket.isClosed()){
                        break;
                    }
                    echoSocket.close();
                    enabled = false;
                    JOptionPane.showMessageDialog(ServerSetup.server,"Failed to host at port: "+ ServerSetup.portNumber);
                    throw new RuntimeException(e);
                }
                // The mode is the second space-separated word, e.g. "MODE: baseball" gives
                // "baseball". On a mismatch this side takes the server's mode, resets, and echoes
                // it back so both ends agree.
                if(recieved.contains("MODE")){
                    String data = recieved.split(" ")[1];
                    if(Objects.equals(ScoreBoard.mode, data )){
                        JOptionPane.showMessageDialog(ServerSetup.server,"Client is configured correctly!");
                    }else{
                        JOptionPane.showMessageDialog(ServerSetup.server,"Matching server Mode!");
                        ScoreBoard.mode = data;
                        ScoreBoard.reset();
                        // Saved, as Mode's Update does, or the next file write reloads the old mode.
                        ScoreBoard.save(ScoreBoard.saveLocation);
                        out.println("MODE: "+ScoreBoard.mode);

                    }
                }else {
                    // Every other line goes to both the shared handler and the handler for the
                    // selected mode.
                    Data.receiveCommand(recieved);
                    ScoreBoard.modeSelected.serverOverride(recieved);
                }
            }
        }catch (IOException e){//if socket creation failed display a pop up error
            JOptionPane.showMessageDialog(ServerSetup.server,"Failed to connect at address: "+ ServerSetup.hostName+":"+ServerSetup.portNumber);
            throw new RuntimeException(e);
        }
    }//will terminate connection
    /**
     * Clears every static connection field so sendData stops using the client. It only acts when a
     * socket exists and reports connected.
     */
    public static void terminate() throws IOException {
        if(echoSocket!=null&&echoSocket.isConnected()) {
            echoSocket.close();
            JOptionPane.showMessageDialog(ServerSetup.server,"Disconnecting from server!");
            echoSocket = null;
            out = null;
            in = null;
            enabled = false;
        }else{
            JOptionPane.showMessageDialog(ServerSetup.server,"No server connected!");
        }
    }
}
