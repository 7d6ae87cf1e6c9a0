/*
 * Plays runs into several half innings of a baseball board that has the table option, then opens
 * the table, edits one cell and commits. It checks both the table cells and the
 * Table/Table[inning][n] files that the commit writes.
 */
package Structure;

import static javax.swing.SwingConstants.EAST;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class BaseballTableTest extends Board {
    /**
     * Clicks the fourth east arrow, the outs count, three times for each half inning asked for.
     */
    static void halfInnings(int count) {
        for (int i = 0; i < count * 3; i++) {
            arrow(EAST, 3);
        }
    }

    @Test
    void runsFillTheirInningAndCommitWritesTypedCells() throws Exception {
        start(config("baseball", true, false, false));
        click("2 RUN", 1);
        halfInnings(1);
        click("3 RUN", 0);
        halfInnings(1);
        click("1 RUN", 1);
        // Fourteen half innings move the game from the top of the second inning to the top of the
        // ninth.
        halfInnings(14);
        click("1 RUN", 1);
        click("<html>Open<br>Table</html>");
        Window table = frame("Scoreboard Table");
        JTable cells = all(table, JTable.class, t -> true).getFirst();
        assertEquals(2, cells.getValueAt(0, 1));
        assertEquals(3, cells.getValueAt(1, 1));
        assertEquals(1, cells.getValueAt(0, 9));
        // The typed value is a String, while the run cells compare equal to Integers; the commit
        // still writes it as 5.
        edt(() -> cells.setValueAt("5", 0, 3));
        click(table, "Commit");
        assertEquals("2", file("Table/Table[1][1]"));
        assertEquals("3", file("Table/Table[1][2]"));
        assertEquals("1", file("Table/Table[2][1]"));
        // Table[inning][n] names the inning and row n-1 of the cells; the bottom of the second
        // inning got no run and is written as 0.
        assertEquals("0", file("Table/Table[2][2]"));
        assertEquals("5", file("Table/Table[3][1]"));
        assertEquals("1", file("Table/Table[9][1]"));
    }
}
