/*
 * Opens a connection setup window where the user picks host or client, enters a port and an
 * address, and starts or stops a Server or Client thread. The static fields carry these choices to
 * the threads. Server reads portNumber and uses server as the parent of its dialogs. type records
 * the role last started, so that Disconnect stops that role and a reopened window preselects it.
 */
package Structure;

import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

public class ServerSetup {
    public static int portNumber = 0;
    public static String hostName = "";
    public static JFrame server;
    /**
     * true means host and false means client. It starts false, so the first window opens with
     * Client checked.
     */
    public static boolean type;

    public static void display() throws IOException {
        server = new JFrame();
        server.setPreferredSize(new Dimension(200, 200));
        server.setResizable(false);
        server.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        server.setTitle("Server Set Up");

        SpringLayout layout = new SpringLayout();
        JPanel serverPanel = new JPanel();
        serverPanel.setLayout(layout);

        JCheckBox Host = new JCheckBox("Host");
        Make.move(Host, layout, 0, 10, serverPanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        Host.setSelected(type);
        serverPanel.add(Host);

        JCheckBox Clients = new JCheckBox("Client");
        Make.move(Clients, layout, 0, 40, serverPanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        Clients.setSelected(!type);
        serverPanel.add(Clients);

        JTextField port = new JTextField();
        Make.move(port, layout, 40, 70, serverPanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        port.setText("Port");
        serverPanel.add(port);

        JTextField address = new JTextField();
        Make.move(address, layout, -40, 70, serverPanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        address.setText("IP Address");
        serverPanel.add(address);

        JButton connect = new JButton("Connect");
        Make.move(connect, layout, 0, 110, serverPanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        serverPanel.add(connect);

        JButton disconnect = new JButton("Disconnect");
        Make.move(disconnect, layout, 0, 140, serverPanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        serverPanel.add(disconnect);

        // Checking one box clears the other, so at most one role is selected. Both can be
        // unchecked, and then Connect parses the port but starts nothing.
        Host.addActionListener(e -> {
            if (Host.isSelected()) {
                Clients.setSelected(false);
            }
        });

        Clients.addActionListener(e -> {
            if (Clients.isSelected()) {
                Host.setSelected(false);
            }
        });


        connect.addActionListener(e -> {
            // The port field must hold an integer: the preset text "Port" or any other text is
            // refused with a message, and nothing starts.
            try {
                portNumber = Integer.parseInt(port.getText());
            } catch (NumberFormatException ex) {
                JOptionPane.showMessageDialog(server, "Invalid port!");
                return;
            }
            // The address text is stored as typed; the preset "IP Address" is not checked here.
            hostName = address.getText();
            if (Host.isSelected()) {
                Server host = new Server();
                // type is set before the thread starts, so a later Disconnect targets this role.
                type = true;
                host.start();
            }
            if (Clients.isSelected()) {
                Client client = new Client();
                type = false;
                client.start();
            }
        });

        // Disconnect follows type rather than the boxes, so it stops the last started role even if
        // the boxes have changed since. Before any Connect, type is false and Client.terminate
        // runs.
        disconnect.addActionListener(e -> {
            if (type) {
                try {
                    Server.terminate();
                } catch (IOException ex) {
                    throw new RuntimeException(ex);
                }
            }

            // The two checks on type are exclusive, so exactly one terminate call runs per press.
            if (!type) {
                try {
                    Client.terminate();
                } catch (IOException ex) {
                    throw new RuntimeException(ex);
                }
            }
        });

        server.add(serverPanel);

        server.pack();
        server.setVisible(true);
    }
}
