/*
 * Shows a small window with four sport choices and an Update button. Pressing Update writes the
 * chosen sport into the shared ScoreBoard.mode and rebuilds the main scoreboard window for it. It
 * then closes this chooser, saves the configuration and sends a "MODE: <sport>" line over any host
 * or client link whose socket field is set, so the peer can compare modes.
 */
package Structure;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

public class Mode {

    public static void display() {
        JFrame modeWindow = new JFrame();
        modeWindow.setPreferredSize(new Dimension(200, 200));
        modeWindow.setResizable(false);
        modeWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        modeWindow.setTitle("Mode Select");

        SpringLayout layout = new SpringLayout();
        JPanel modePanel = new JPanel();
        modePanel.setLayout(layout);

        JCheckBox footballMode = new JCheckBox("Football Mode");
        Make.move(footballMode, layout, 0, 10, modePanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        modePanel.add(footballMode);

        JCheckBox volleyballMode = new JCheckBox("Volleyball Mode");
        Make.move(volleyballMode, layout, 0, 40, modePanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        modePanel.add(volleyballMode);

        JCheckBox basketballMode = new JCheckBox("Basketball Mode");
        Make.move(basketballMode, layout, 0, 70, modePanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        modePanel.add(basketballMode);

        JCheckBox baseballMode = new JCheckBox("Baseball Mode");
        Make.move(baseballMode, layout, 0, 100, modePanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        modePanel.add(baseballMode);

        JButton update = new JButton("Update");
        Make.move(update, layout, 0, 130, modePanel, SpringLayout.NORTH, SpringLayout.HORIZONTAL_CENTER);
        modePanel.add(update);

        // The ButtonGroup lets at most one box be selected at a time. If none is selected when
        // Update is pressed, the listener leaves ScoreBoard.mode unchanged and still rebuilds and
        // saves.
        ButtonGroup group = new ButtonGroup();
        group.add(footballMode);
        group.add(volleyballMode);
        group.add(basketballMode);
        group.add(baseballMode);

        update.addActionListener(e -> {
            if (footballMode.isSelected()) {
                ScoreBoard.mode = "football";
            } else if (volleyballMode.isSelected()) {
                ScoreBoard.mode = "volleyball";
            } else if (basketballMode.isSelected()) {
                ScoreBoard.mode = "basketball";
            } else if (baseballMode.isSelected()) {
                ScoreBoard.mode = "baseball";
            }
            ScoreBoard.visible();
            // reset disposes the current main window and builds a new one from ScoreBoard.mode, so
            // the new mode's panel and files take effect.
            ScoreBoard.reset();
            // Dispatching WINDOW_CLOSING goes through the frame's DISPOSE_ON_CLOSE handling, so
            // the chooser is disposed as if the user had closed it.
            modeWindow.dispatchEvent(new WindowEvent(modeWindow, WindowEvent.WINDOW_CLOSING));
            try {
                // save writes the new mode into config.srb and then reloads it. A failed write
                // ends this listener with an unchecked exception after the chooser has already
                // closed.
                ScoreBoard.save(ScoreBoard.saveLocation);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
            // Each link is tested by its socket field, so the mode line is sent only on a side
            // that has been started. The receiver reads the word after "MODE:".
            if (Server.serverSocket != null) {
                Server.out.println("MODE: " + ScoreBoard.mode);
            }
            if (Client.echoSocket != null) {
                Client.out.println("MODE: " + ScoreBoard.mode);
            }
        });

        modeWindow.add(modePanel);

        modeWindow.pack();
        modeWindow.setVisible(true);
    }
}
