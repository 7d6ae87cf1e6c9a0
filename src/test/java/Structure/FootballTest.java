/*
 * Checks the football scoring buttons, the two score Set boxes and the Quarter and Down fields,
 * each through the file it writes.
 */
package Structure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FootballTest extends Board {
    @Test
    void scoreButtonsSetBoxesAndPlayInfoWriteTheirFiles() throws Exception {
        // The clock's Set button is the leftmost Set: the score boxes' are the next two.
        start(config("football", false, false, false));
        // Home gets 6 + 3 + 2 + 1 = 12.
        click("TD (6)", 0);
        click("FG (3)", 0);
        click("2PC (2)", 0);
        click("FG (1)", 0);
        assertEquals("12", file("HomeScore.txt"));
        click("FG (1)", 1);
        assertEquals("1", file("AwayScore.txt"));
        // The clock's field shows "Set To", so Set fields count from the home box, while Set
        // buttons count from the clock's button.
        type("Set", 1, "21");
        click("Set", 2);
        assertEquals("21", file("AwayScore.txt"));
        type("Set", 0, "3");
        click("Set", 1);
        assertEquals("3", file("HomeScore.txt"));
        type("Quarter", 0, "2nd");
        type("Down", 0, "3rd & 4");
        click("Commit");
        assertEquals("2nd", file("Quarter.txt"));
        assertEquals("3rd & 4", file("Down.txt"));
    }
}
