package Structure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BasketballTest extends Board {
    @Test
    void pointButtonsSetAndPeriodWriteTheirFiles() throws Exception {
        // The clock's Set button is the leftmost Set: the score boxes' are the next two.
        start(config("basketball", false, false, false));
        click("1 PNT.", 0);
        click("2 PNT.", 0);
        click("3 PNT.", 0);
        assertEquals("6", file("HomeScore.txt"));
        click("3 PNT.", 1);
        type("Set", 1, "40");
        click("Set", 2);
        assertEquals("40", file("AwayScore.txt"));
        type("Period", 0, "OT");
        click("Commit");
        assertEquals("OT", file("Quarter.txt"));
    }
}
