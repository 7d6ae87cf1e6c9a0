/*
 * Starts with another version in VersionFile.txt and checks that the program replaces it and
 * reports this in a dialog. The basketball board saved in config.srb must still open.
 */
package Structure;

import static Structure.Board.button;
import static Structure.Board.file;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class VersionFileTest extends Board {
    @Test
    void replacesAnotherVersionAndOpensTheSavedMode() throws Exception {
        // The file is written before start, so the program finds a version that does not match.
        Files.writeString(Path.of("VersionFile.txt"), "V0.9");
        Board.start(Board.config("basketball", false, false, false));
        assertEquals("V1.0", file("VersionFile.txt"));
        assertTrue(Board.dialogs.contains("Version mismatch with file! Replacing!"));
        button(ScoreBoard.mainWindow, "3 PNT.", 1);
    }
}
