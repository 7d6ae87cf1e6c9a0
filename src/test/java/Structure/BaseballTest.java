/*
 * Checks the baseball board's run buttons, score boxes and count arrows on one board that both
 * tests share. The board is opened once, after Board.clear, which JUnit runs first because it is
 * the superclass's @BeforeAll. The count test reads the count files only after each Commit.
 */
package Structure;

import static javax.swing.SwingConstants.EAST;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BaseballTest extends Board {
    // Count arrows from the top: strikes, balls, pitches, outs.
    static final int STRIKES = 0, BALLS = 1, PITCHES = 2, OUTS = 3;

    @BeforeAll
    static void open() throws Exception {
        start(config("baseball", false, false, false));
    }

    @Test
    void runButtonsAndSetWriteTheScores() {
        // Index 0 is the home column, so 1 + 2 + 3 + 4 runs give 10.
        click("1 RUN", 0);
        click("2 RUN", 0);
        click("3 RUN", 0);
        click("4 RUN", 0);
        assertEquals("10", file("HomeScore.txt"));
        click("4 RUN", 1);
        assertEquals("4", file("AwayScore.txt"));
        // On this board, Set field 1 and Set button 1 belong to the away score.
        type("Set", 1, "7");
        click("Set", 1);
        assertEquals("7", file("AwayScore.txt"));
    }

    @Test
    void countRulesAndCommitWriteThePlayInfo() {
        // Three strikes, three balls and one pitch: the commit turns the three strikes into an
        // out, leaving strikes at 0 and balls at 3.
        for (int i = 0; i < 3; i++) {
            arrow(EAST, STRIKES);
            arrow(EAST, BALLS);
        }
        arrow(EAST, PITCHES);
        click("Commit");
        assertCount("0", "1", "1", "3");
        // A fourth ball, one strike and two more outs: after the commit, balls read 0 and strikes
        // read 1, and the third out zeroes outs and moves the inning arrows to the bottom half of
        // the first.
        arrow(EAST, BALLS);
        arrow(EAST, STRIKES);
        arrow(EAST, OUTS);
        arrow(EAST, OUTS);
        // Bases from the left: home, third, second (first base is hidden).
        clickLabel(label("◇", 2));
        click("Commit");
        assertCount("1", "0", "1", "0");
        assertEquals("1", file("Inning.txt"));
        assertEquals("△", file("InningUpArrow.txt"));
        assertEquals("▼", file("InningDownArrow.txt"));
        assertEquals("◆", file("Base2.txt"));
        assertEquals("◇", file("Base3.txt"));
        // Walk clears the remaining strike, and pitches stay at 1.
        click("Walk");
        click("Commit");
        assertCount("0", "0", "1", "0");
        // Clear Play Info also zeroes pitches and fills the up arrow again.
        click("Clear Play Info");
        click("Commit");
        assertCount("0", "0", "0", "0");
        assertEquals("▲", file("InningUpArrow.txt"));
    }

    /**
     * The arguments go strikes, outs, pitches, balls, which is not the arrow order; the message in
     * each assert names the count that failed.
     */
    static void assertCount(String strikes, String outs, String pitches, String balls) {
        assertEquals(strikes, file("Strikes.txt"), "strikes");
        assertEquals(outs, file("Outs.txt"), "outs");
        assertEquals(pitches, file("Pitches.txt"), "pitches");
        assertEquals(balls, file("Balls.txt"), "balls");
    }
}
