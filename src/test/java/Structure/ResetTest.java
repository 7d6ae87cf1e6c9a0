/*
 * Checks that the reset buttons take their captions from the team name fields and zero one or both
 * scores.
 */
package Structure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ResetTest extends Board {
    @Test
    void resetButtonsFollowTheTeamNamesAndZeroTheirScores() throws Exception {
        start(config("football", false, false, false));
        click("TD (6)", 0);
        click("TD (6)", 1);
        type("Home", 0, "Lions");
        // The spaces around " Bears " do not reach the caption, which reads Reset Bears.
        type("Away", 0, " Bears ");
        click("Reset Lions");
        assertEquals("0", file("HomeScore.txt"));
        assertEquals("6", file("AwayScore.txt"));
        click("Reset Bears");
        assertEquals("0", file("AwayScore.txt"));
        click("FG (3)", 0);
        click("FG (3)", 1);
        // Reset Score zeroes both teams.
        click("Reset Score");
        assertEquals("0", file("HomeScore.txt"));
        assertEquals("0", file("AwayScore.txt"));
    }
}
