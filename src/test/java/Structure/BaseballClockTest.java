/*
 * Starts the baseball board with the timer-in-baseball option on and checks that setting, running
 * down and resetting the clock each write Time.txt.
 */
package Structure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BaseballClockTest extends Board {
    @Test
    void theClockWritesTimeInBaseballWithTheTimerOption() throws Exception {
        start(config("baseball", false, false, true));
        type("Set To", 0, "1");
        click("Set", 0);
        assertEquals("00:01", file("Time.txt"));
        click("Start");
        // Waits on the shown text, which keeps a tenths digit that Time.txt leaves out.
        await("the clock to show 0", () -> "00:00.0".equals(ScoreBoard.timeShow.getText()));
        assertEquals("00:00", file("Time.txt"));
        click("Reset One");
        assertEquals("12:00", file("Time.txt"));
    }
}
