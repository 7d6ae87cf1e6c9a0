/*
 * Advances the game clock by 0.1 s per run and passes it to ScoreBoard, which also writes the time
 * file. A write failure shows a message and stops the Timer.
 */
package Structure;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.TimerTask;

import javax.swing.JOptionPane;

public class tick extends TimerTask {
    public static float secondsPassed = 0.0f;
    // A dot as decimal separator in every locale, since parseFloat reads only a dot.
    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    public void run() {
        // Rounding to two decimals after each step keeps float error from building up over many
        // 0.1 additions. The static counter carries across stop and start until reset.
        secondsPassed = secondsPassed + 0.1f;
        secondsPassed = Float.parseFloat(df.format(secondsPassed));
        ScoreBoard.timeExact= secondsPassed;
        ScoreBoard.updateTime(ScoreBoard.currentTime);
        try {
            ScoreBoard.timeWrite(ScoreBoard.currentTime, ScoreBoard.timeFile);
        }catch (IOException err){
            JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to time.txt");
            Timer.stop();
        }
    }

    public static void reset(){
        secondsPassed = 0.0f;
        ScoreBoard.timeExact = 0.0f;
    }
}
