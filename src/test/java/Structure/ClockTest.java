/*
 * Runs the football clock from a set time down to zero under a German default locale. It then
 * checks the two resets, the up arrow and a rejected time, each through Time.txt and the shown
 * clock text.
 */
package Structure;

import static javax.swing.SwingConstants.NORTH;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class ClockTest extends Board {
    @Test
    void startCountsDownToZeroAndSetToAndResetsWriteTheTime() throws Exception {
        // A locale with a decimal comma must not stop the clock.
        Locale.setDefault(Locale.GERMANY);
        // The locale is set before start, so the board runs under it from the beginning.
        start(config("football", false, false, false));
        type("Set To", 0, "2");
        click("Set", 0);
        assertEquals("00:02", file("Time.txt"));
        click("Start");
        await("the clock to show 0", () -> "00:00.0".equals(ScoreBoard.timeShow.getText()));
        // Waits 300 ms more to check that the clock stays at zero and does not go below it.
        Thread.sleep(300);
        assertEquals("00:00.0", ScoreBoard.timeShow.getText());
        assertEquals("00:00", file("Time.txt"));
        click("Reset One");
        assertEquals("12:00", file("Time.txt"));
        click("Reset Two");
        assertEquals("25:00", file("Time.txt"));
        // The leftmost up arrow adds one second, so 25:00 becomes 25:01.
        arrow(NORTH, 0);
        assertEquals("25:01", file("Time.txt"));
        // The Set To field still shows the "2" typed earlier; the unparsable time raises a dialog
        // that Board records and closes, and neither the file nor the clock changes.
        type("2", 0, "abc");
        click("Set", 0);
        assertTrue(dialogs.contains("Invalid time format!"));
        assertEquals("25:01", file("Time.txt"));
        assertEquals("25:01.0", ScoreBoard.timeShow.getText());
    }
}
