package UpdateTool;

import Structure.Board;

import java.util.List;

import javax.swing.JLabel;

/**
 * Runs the update tool in a JVM of its own, since its second Yes ends in System.exit: presses Yes,
 * waits for the version check, prints the labels, and presses Yes again when an update is offered.
 */
public class WindowDriver {
    public static void main(String[] args) {
        Board.watchDialogs();
        Window.main(args);
        Board.edt(Board.button(Window.mainWindow, "Yes", 0)::doClick);
        Board.await("the version check", () -> Board.all(Window.mainWindow, JLabel.class, l -> l.getText().equals("Checking Version")).isEmpty());
        List<JLabel> offered = Board.all(Window.mainWindow, JLabel.class, l -> l.getText().startsWith("Update available!"));
        for (JLabel label : Board.all(Window.mainWindow, JLabel.class, l -> true)) {
            System.out.println("label: " + label.getText());
        }
        if (!offered.isEmpty()) {
            Board.edt(Board.button(Window.mainWindow, "Yes", 0)::doClick);
        }
        System.exit(0);
    }
}
