/*
 * Fills the Timer Set Up window and checks what Set does: it saves the two reset times, the start
 * delay and the options in config.srb. It also replaces the main window with a new board that uses
 * the new reset times.
 */
package Structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.awt.Window;
import java.util.List;

import org.junit.jupiter.api.Test;

class SetupTest extends Board {
    @Test
    void setSavesTimesAndOptionsAndRebuildsTheBoard() throws Exception {
        start(config("football", false, false, false));
        Window board = ScoreBoard.mainWindow;
        click("Scoreboard Set up");
        Window setup = frame("Timer Set Up");
        type(setup, "One Time Set", 0, "1:30");
        type(setup, "Two Time Set", 0, "45");
        type(setup, "Start Delay (milliseconds)", 0, "250");
        click(setup, "Have Baseball Table Output");
        click(setup, "Use Timer in Baseball Mode");
        click(setup, "Set");
        List<String> config = file("config.srb").lines().toList();
        assertEquals(List.of("90.0", "45.0", "250", "true", "football", "false", "true"), config.subList(1, 8));
        assertNotSame(board, ScoreBoard.mainWindow);
        click("Reset One");
        assertEquals("01:30", file("Time.txt"));
        click("Reset Two");
        // 45 seconds show as 00:45.
        assertEquals("00:45", file("Time.txt"));
    }
}
