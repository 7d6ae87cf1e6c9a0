/*
 * Starts with no config.srb and checks what the program writes and opens. The new file has ten
 * lines, the working folder as output and football as the mode; VersionFile.txt is written too,
 * and the football board opens.
 */
package Structure;

import static Structure.Board.button;
import static Structure.Board.file;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends Board {
    @Test
    void createsConfigAndVersionFileAndOpensTheSavedMode() throws Exception {
        // No lines are given, so no config.srb exists before start.
        Board.start();
        List<String> config = file("config.srb").lines().toList();
        assertEquals(10, config.size());
        assertEquals(Board.dir.getPath(), config.get(0));
        assertEquals(List.of("720.0", "1500.0", "0", "false", "football"), config.subList(1, 6));
        assertEquals("V1.0", file("VersionFile.txt"));
        assertEquals("Score Board V1.0", ScoreBoard.mainWindow.getTitle());
        button(ScoreBoard.mainWindow, "TD (6)", 1);
    }
}
