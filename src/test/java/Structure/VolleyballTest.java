/*
 * Checks the volleyball board's score and set arrows, its Set boxes and the two set resets, each
 * through the files they write.
 */
package Structure;

import static javax.swing.SwingConstants.NORTH;
import static javax.swing.SwingConstants.SOUTH;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VolleyballTest extends Board {
    @Test
    void scoreAndSetArrowsSetBoxesAndResetsWriteTheirFiles() throws Exception {
        start(config("volleyball", false, false, false));
        // Up arrows from the left: home score, home sets, away score, away sets.
        arrow(NORTH, 0);
        // Two ups and one down leave the home score at 1.
        arrow(NORTH, 0);
        arrow(SOUTH, 0);
        assertEquals("1", file("HomeScore.txt"));
        arrow(NORTH, 2);
        assertEquals("1", file("AwayScore.txt"));
        arrow(NORTH, 1);
        arrow(NORTH, 1);
        assertEquals("2", file("HomeSet.txt"));
        arrow(NORTH, 3);
        assertEquals("1", file("AwaySet.txt"));
        // In left-to-right order, Set field and button 3 belong to the away sets and index 0 to
        // the home score.
        type("Set", 3, "2");
        click("Set", 3);
        assertEquals("2", file("AwaySet.txt"));
        type("Set", 0, "25");
        click("Set", 0);
        assertEquals("25", file("HomeScore.txt"));
        // Reset Home Sets zeroes only the home sets; Reset Sets zeroes both, after the home sets
        // were raised to 1 again.
        click("Reset Home Sets");
        assertEquals("0", file("HomeSet.txt"));
        assertEquals("2", file("AwaySet.txt"));
        arrow(NORTH, 1);
        click("Reset Sets");
        assertEquals("0", file("HomeSet.txt"));
        assertEquals("0", file("AwaySet.txt"));
    }
}
