package Structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class UpdateLocationTest extends Board {
    @Test
    void theChosenFolderKeepsReceivingFilesAfterModeAndSetUp() throws Exception {
        start(config("football", false, false, false));
        File out = new File(dir, "out");
        out.mkdir();
        // The chooser is modal: the click is not waited for.
        SwingUtilities.invokeLater(button(ScoreBoard.mainWindow, "Update Location", 0)::doClick);
        // The chooser is found by polling every window, and a one-slot array carries it out of the
        // lambda.
        JFileChooser[] chooser = new JFileChooser[1];
        await("the folder chooser", () -> {
            for (Window w : Window.getWindows()) {
                all(w, JFileChooser.class, c -> true).forEach(c -> chooser[0] = c);
            }
            return chooser[0] != null;
        });
        // Selecting and approving run on the event thread, because the chooser is a Swing
        // component.
        edt(() -> {
            chooser[0].setSelectedFile(out);
            chooser[0].approveSelection();
        });
        // The choice is applied without the test waiting on the click, so the test polls until
        // config.srb names the folder.
        await("config.srb to name out/", () -> out.getPath().equals(configLine(0)));
        click("TD (6)", 0);
        assertEquals("6", file("out/HomeScore.txt"));

        click("Mode");
        Window mode = frame("Mode Select");
        click(mode, "Basketball Mode");
        click(mode, "Update");
        assertEquals(out.getPath(), configLine(0));
        assertEquals("basketball", configLine(5));
        click("1 PNT.", 0);
        // The score carries over the mode change: the home score of 6 plus one point gives 7.
        assertEquals("7", file("out/HomeScore.txt"));

        click("Scoreboard Set up");
        click(frame("Timer Set Up"), "Set");
        click("1 PNT.", 0);
        assertEquals("8", file("out/HomeScore.txt"));
        assertEquals(out.getPath(), configLine(0));
        // Nothing was written to the working folder itself, so file() gives null there.
        assertNull(file("HomeScore.txt"));
    }
}
