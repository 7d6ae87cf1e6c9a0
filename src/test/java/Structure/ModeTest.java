/*
 * Switches the mode through the Mode Select window and checks that each switch rebuilds the board
 * with that mode's buttons and saves the mode in config.srb. A baseball board first writes a Table
 * folder, and the switch to football leaves none.
 */
package Structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import org.junit.jupiter.api.Test;

class ModeTest extends Board {
    static void mode(String name) {
        click("Mode");
        Window mode = frame("Mode Select");
        click(mode, name);
        click(mode, "Update");
    }

    @Test
    void updateRebuildsTheBoardInTheModeAndSavesItAfterTheTableFolderWasRemoved() throws Exception {
        start(config("baseball", true, false, false));
        click("1 RUN", 1);
        click("<html>Open<br>Table</html>");
        click(frame("Scoreboard Table"), "Commit");
        assertTrue(new File(dir, "Table").isDirectory());
        mode("Football Mode");
        assertFalse(new File(dir, "Table").exists());
        // button() fails the test when no second TD (6) is shown, so this checks that the football
        // board is up.
        button(ScoreBoard.mainWindow, "TD (6)", 1);
        mode("Basketball Mode");
        button(ScoreBoard.mainWindow, "3 PNT.", 1);
        assertEquals("basketball", configLine(5));
        assertEquals(dir.getPath(), configLine(0));
    }
}
