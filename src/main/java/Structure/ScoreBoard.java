/*
 * Runs the scoreboard program, keeping every setting and the current mode in static fields and
 * persisting them as ten lines in config.srb. Under the chosen save folder it creates one text
 * file per shown value, choosing which files exist by mode. Startup runs load, the version check,
 * initialize (frame plus files), save, modeSelect, configButtons and visible, and reset repeats
 * the build steps after a mode change. The commit, scoreWrite and timeWrite methods overwrite
 * single value files. parseTime formats the countdown and stops the timer when it reaches zero.
 */
package Structure;

import com.formdev.flatlaf.FlatLightLaf;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import modes.BaseBall;
import modes.BasketBall;
import modes.FootBall;
import modes.VolleyBall;

public class ScoreBoard {
    /**
     * saveLocation is the folder for all value files; load replaces it with the first line of
     * config.srb.
     */
    public static File saveLocation = new File("");
    /**
     * parseTime subtracts timeExact from the time it is given, so the shown time is an offset from
     * this value.
     */
    public static float timeExact;
    /**
     * Times are in seconds, as parseTime shows: 720 is displayed as "12:00.0" and secondaryTime
     * 1500 as "25:00.0" when timeExact is 0.
     */
    public static float primaryTime = 720;
    public static float secondaryTime = 25 * 60;
    public static int delay = 0;
    public static float currentTime;
    /**
     * filesCreate reassigns these for the current mode. Files of the other modes are deleted from
     * disk, but their File objects stay in the fields.
     */
    public static File timeFile, Downs, Quarter, Inning, InningUp, InningDown, Base2, Base3, Base4, Strikes, Outs, Pitches, Balls, tableFolder, homeScoreFile, awayScoreFile, homeSetFile, awaySetFile;
    public static JLabel timeShow;
    public static JFrame mainWindow;
    public static JPanel mainPanel = new JPanel();
    public static SpringLayout layout = new SpringLayout();

    /**
     * Baseball mode specific settings
     */
    public static boolean haveBaseballTable, firstEnabled, pink, useTimerBaseball, useSmallBases;
    public static boolean useAlternativeFont = false;
    public static String font = "Verdana";

    /**
     * Currently selected score mode, decides which files are created and which mode panel is shown
     */
    public static String mode = "football";
    /**
     * Built by modeSelect from mode. Server also forwards received lines to it through
     * serverOverride.
     */
    public static Data modeSelected;

    /**
     * Current version, compared with the contents of the version file
     */
    public static String version = "V1.0";

    /**
     * <b>Initialize will create all the files, check for the mode you are in, create the file accordingly</b></br>
     * <b>configButtons will fill the panel with the set up buttons</b>
     */
    public static void main(String[] args) throws IOException {
        // load runs first so the saved folder, times and mode are in place before any file is
        // created. On a first run it writes defaults through save.
        load();
        currentTime = primaryTime;
        FlatLightLaf.setup();
        // mainWindow is still null here, so a mismatch dialog has no parent frame.
        versionVerify();
        initialize();
        // Writes the loaded settings straight back; save then calls load again.
        save(saveLocation);
        modeSelect();
        // The buttons must be on mainPanel before visible adds the panel to the frame and packs
        // it.
        configButtons();
        visible();
    }

    /**
     * Keeps VersionFile.txt in the working directory equal to version. It creates the file if
     * absent; otherwise it compares the first line and rewrites the file after a dialog on
     * mismatch. An existing empty file makes nextLine throw NoSuchElementException.
     */
    private static void versionVerify() throws IOException {
        if (!(new File("VersionFile.txt").exists())) {
            File versionFile = new File("VersionFile.txt");
            versionFile.createNewFile();
            BufferedWriter s = new BufferedWriter(new FileWriter(versionFile));
            s.write(version);
            s.close();
            System.out.println("Wrote file");
        } else {
            File versionFile = new File("VersionFile.txt");
            Scanner s = new Scanner(versionFile);
            if (!Objects.equals(s.nextLine(), version)) {
                JOptionPane.showMessageDialog(mainWindow, "Version mismatch with file! Replacing!");
                BufferedWriter d = new BufferedWriter(new FileWriter(versionFile));
                d.write(version);
                s.close();
                d.close();
                System.out.println("Wrote file");
            }
            s.close();
        }
    }

    static void visible() {
        mainWindow.getContentPane().add(mainPanel);
        // This affects only frames created after the call, so the frame being shown keeps the
        // decorations it was built with.
        JFrame.setDefaultLookAndFeelDecorated(true);
        mainWindow.pack();
        mainWindow.setVisible(true);
    }

    private static void configButtons() {
        /**Create buttons
         *button to select file location
         */
        JButton fileLocator = new JButton("Update Location");
        mainPanel.add(fileLocator);
        // Each button is placed with Make.move relative to the panel's south and west edges, at
        // increasing offsets along the bottom row.
        Make.move(fileLocator, layout, 10, -10, mainPanel, SpringLayout.SOUTH, SpringLayout.WEST);
        /**
         *Selected location listener
         */
        fileLocator.addActionListener(e -> {
            try {
                // A failure while saving the chosen folder is rethrown unchecked, ending this
                // button event.
                selectFile(mainPanel);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        });

        JButton serverSetUp = new JButton("Server Set up");
        mainPanel.add(serverSetUp);
        Make.move(serverSetUp, layout, 150, -10, mainPanel, SpringLayout.SOUTH, SpringLayout.WEST);
        serverSetUp.addActionListener(e -> {
            try {
                ServerSetup.display();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        });

        JButton timerSetUp = new JButton("Scoreboard Set up");
        mainPanel.add(timerSetUp);
        Make.move(timerSetUp, layout, 270, -10, mainPanel, SpringLayout.SOUTH, SpringLayout.WEST);
        timerSetUp.addActionListener(e -> Timer.display());

        JButton modeSetUp = new JButton("Mode");
        mainPanel.add(modeSetUp);
        Make.move(modeSetUp, layout, 420, -10, mainPanel, SpringLayout.SOUTH, SpringLayout.WEST);
        modeSetUp.addActionListener(e -> Mode.display());

    }

    /**
     * The old frame is disposed and a new panel is created, so no components from the previous
     * mode carry over. The same SpringLayout object is reused on the new panel.
     */
    public static void reset() {
        mainWindow.dispose();
        mainPanel = new JPanel();
        initialize();
        modeSelect();
        configButtons();
        visible();
    }

    private static void initialize() {
        // Junicode is picked only when useAlternativeFont is true; otherwise font is set back to
        // Verdana.
        if (useAlternativeFont) {
            font = "Junicode";
        } else {
            font = "Verdana";
        }

        mainWindow = new JFrame("Score Board " + version);
        // Closing the main frame exits the program, while the setup windows only dispose
        // themselves.
        mainWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mainWindow.setPreferredSize(new Dimension(500, 450));
        mainWindow.setResizable(false);
        mainPanel.setLayout(layout);
        /**
         *Initialized will create all the files
         */
        filesCreate();
    }

    /**
     * Maps the mode string to its panel class. A null or unknown string falls back to football.
     */
    private static void modeSelect() {
        switch (mode) {
            case "football" -> modeSelected = new FootBall();
            case "volleyball" -> modeSelected = new VolleyBall();
            case "basketball" -> modeSelected = new BasketBall();
            case "baseball" -> modeSelected = new BaseBall();
            case null, default -> modeSelected = new FootBall();
        }
    }

    /**
     * Shows the given score on the label
     */
    public static void updateScore(int score, JLabel label) {
        label.setText(String.valueOf(score));
    }

    /**
     * Requires filesCreate to have run in football or basketball mode, which sets Downs and
     * Quarter. Both FileWriters open, and so truncate, both files before either text is written.
     */
    public static void commit(JTextField quarter, JTextField downs) throws IOException {
        FileWriter d = new FileWriter(Downs);
        FileWriter q = new FileWriter(Quarter);
        BufferedWriter b = new BufferedWriter(q);
        b.write(quarter.getText());
        b.close();
        b = new BufferedWriter(d);
        b.write(downs.getText());
        b.close();
        load();
    }

    /**
     * The baseball variant writes each label's text or count to its own file, so it needs the
     * baseball-mode files from filesCreate.
     */
    public static void commit(JLabel inningDisplay, JLabel inningUp, JLabel inningDown, JLabel base2, JLabel base3, JLabel base4, int strikes, int outs, int pitches, int balls) throws IOException {
        commitSh(Inning, inningDisplay);
        commitSh(InningUp, inningUp);
        commitSh(InningDown, inningDown);
        commitSh(Base2, base2);
        commitSh(Base3, base3);
        commitSh(Base4, base4);
        commitSh(Strikes, strikes);
        commitSh(Outs, outs);
        commitSh(Pitches, pitches);
        commitSh(Balls, balls);
        load();
    }

    /**
     * Writes each non-null cell to its own file Table[x][y] in the Table folder, with 1-based row
     * x and column y. For example, savedScores[0][2] goes to Table[1][3]. Null cells are skipped
     * but still advance y, so file names keep their grid positions.
     */
    public static void commitTable(String[][] savedScores) throws IOException {
        tableFolder = Files.createFiles("Table", saveLocation);
        tableFolder.mkdir();
        int x = 0, y = 0;
        for (String[] row : savedScores) {
            x++;
            for (String cell : row) {
                y++;
                try {
                    if (cell != null) {
                        commitSh(Files.createFiles("Table" + "[" + x + "]" + "[" + y + "]", tableFolder), cell);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            y = 0;
        }
    }

    /**
     * Each overload truncates the file and writes one value with no newline. commitSh(Outs, 2),
     * for example, leaves the file holding "2".
     */
    static void commitSh(File file, JLabel source) throws IOException {
        FileWriter d = new FileWriter(file);
        BufferedWriter b = new BufferedWriter(d);
        b.write(source.getText());
        b.close();
    }

    static void commitSh(File file, int source) throws IOException {
        FileWriter d = new FileWriter(file);
        BufferedWriter b = new BufferedWriter(d);
        b.write(String.valueOf(source));
        b.close();
    }

    static void commitSh(File file, String source) throws IOException {
        FileWriter d = new FileWriter(file);
        BufferedWriter b = new BufferedWriter(d);
        b.write(source);
        b.close();
    }

    /**
     * Setting the game with the updates from the main page
     */
    public static void commit(JTextField quarter, File Quarter) throws IOException {
        // The parameter Quarter shadows the static field, so this writes to whichever file the
        // caller passes.
        FileWriter q = new FileWriter(Quarter);
        BufferedWriter b = new BufferedWriter(q);
        b.write(quarter.getText());
        b.close();
        /**
         *Read the files back for updates
         */
        load();
    }

    /**
     * Saves the score to files
     */
    public static void scoreWrite(int score, File f) throws IOException {
        // A score of 14 leaves the file holding "14", with no newline.
        FileWriter d = new FileWriter(f);
        BufferedWriter b = new BufferedWriter(d);
        b.write(String.valueOf(score));
        b.close();
        /**
         *Read the files back for updates
         */
        load();
    }

    /**
     * Sets the time to the file
     */
    public static void timeWrite(float time, File f) throws IOException {
        FileWriter d = new FileWriter(f);
        BufferedWriter b = new BufferedWriter(d);
        // Because parseTime always appends a dot and a tenth, the substring keeps only mm:ss. With
        // timeExact 0, 90.5 formats as "01:30.5" and is written as "01:30". A zero time also
        // triggers parseTime's auto stop here.
        String out = parseTime(time);
        if (out.contains(".")) {
            out = out.substring(0, out.indexOf("."));
        }
        b.write(out);
        b.close();
        /**
         *Read the files back for updates
         */
        load();
    }

    /**
     * Checks to sort out what files to create and check what mode you're in
     */
    private static void filesCreate() {
        // Football and basketball use Down and Quarter and delete all baseball files. Every other
        // mode, volleyball included, creates the inning, count and base files and deletes Down and
        // Quarter.
        if (Objects.equals(mode, "football") || Objects.equals(mode, "basketball")) {
            Downs = Files.createFiles("Down.txt", saveLocation);
            Quarter = Files.createFiles("Quarter.txt", saveLocation);
            clean(new File[]{Inning, InningUp, InningDown, Strikes, Outs, Pitches, Balls, Base2, Base3, Base4});
            // The table's files are deleted before the folder because File.delete fails on a
            // non-empty directory. A folder already removed is skipped, since listFiles gives null
            // for it.
            if (tableFolder != null && tableFolder.isDirectory()) {
                clean(Objects.requireNonNull(tableFolder.listFiles()));
            }
            // clean skips a null entry, so this is harmless when no table folder was ever made.
            clean(new File[]{tableFolder});
        } else {
            Inning = Files.createFiles("Inning.txt", saveLocation);
            InningUp = Files.createFiles("InningUpArrow.txt", saveLocation);
            InningDown = Files.createFiles("InningDownArrow.txt", saveLocation);
            Strikes = Files.createFiles("Strikes.txt", saveLocation);
            Outs = Files.createFiles("Outs.txt", saveLocation);
            Pitches = Files.createFiles("Pitches.txt", saveLocation);
            Balls = Files.createFiles("Balls.txt", saveLocation);
            Base2 = Files.createFiles("Base2.txt", saveLocation);
            Base3 = Files.createFiles("Base3.txt", saveLocation);
            Base4 = Files.createFiles("Base4.txt", saveLocation);
            clean(new File[]{Downs, Quarter});
            // In the else branch the table folder is kept when haveBaseballTable is set.
            if (!haveBaseballTable && tableFolder != null && tableFolder.isDirectory()) {
                clean(Objects.requireNonNull(tableFolder.listFiles()));
                clean(new File[]{tableFolder});
            }
        }

        /**
         *All score files
         */
        homeScoreFile = Files.createFiles("HomeScore.txt", saveLocation);
        // The score and set files are created in every mode.
        awayScoreFile = Files.createFiles("AwayScore.txt", saveLocation);
        homeSetFile = Files.createFiles("HomeSet.txt", saveLocation);
        awaySetFile = Files.createFiles("AwaySet.txt", saveLocation);

        /**
         *Check if the time file should be made
         */
        if (Objects.equals(mode, "football") || Objects.equals(mode, "basketball") || (Objects.equals(mode, "baseball") && useTimerBaseball)) {
            timeFile = Files.createFiles("Time.txt", saveLocation);
        }
    }

    /**
     * Prints each delete result. A file already gone prints false, and the loop goes on.
     */
    private static void clean(File[] group) {
        for (File file : group) {
            if (file != null) {
                System.out.println(file.delete());
            }
        }
    }

    /**
     * Saves settings to file
     */
    static void save() throws IOException {
        // The line order must match load exactly: folder, primaryTime, secondaryTime, delay,
        // haveBaseballTable, mode, firstEnabled, useTimerBaseball, useSmallBases,
        // useAlternativeFont. This overload stores the directory holding config.srb, with a
        // trailing separator, by cutting the file name off its absolute path.
        File t = Files.createFiles("config.srb");
        FileWriter file = new FileWriter(t);
        BufferedWriter b = new BufferedWriter(file);
        b.write(t.getAbsolutePath().substring(0, t.getAbsolutePath().length() - t.getName().length()));
        b.newLine();
        b.write(String.valueOf(primaryTime));
        b.newLine();
        b.write(String.valueOf(secondaryTime));
        b.newLine();
        b.write(String.valueOf(delay));
        b.newLine();
        b.write(String.valueOf(haveBaseballTable));
        b.newLine();
        b.write(mode);
        b.newLine();
        b.write(String.valueOf(firstEnabled));
        b.newLine();
        b.write(String.valueOf(useTimerBaseball));
        b.newLine();
        b.write(String.valueOf(useSmallBases));
        b.newLine();
        b.write(String.valueOf(useAlternativeFont));
        b.close();
        /**
         *Read the files back for updates
         */
        load();
    }

    static void save(File location) throws IOException {
        File t = Files.createFiles("config.srb");
        FileWriter file = new FileWriter(t);
        BufferedWriter b = new BufferedWriter(file);
        // Same ten lines as save(), but the first line is the given location's path.
        b.write(location.getPath());
        b.newLine();
        b.write(String.valueOf(primaryTime));
        b.newLine();
        b.write(String.valueOf(secondaryTime));
        b.newLine();
        b.write(String.valueOf(delay));
        b.newLine();
        b.write(String.valueOf(haveBaseballTable));
        b.newLine();
        b.write(mode);
        b.newLine();
        b.write(String.valueOf(firstEnabled));
        b.newLine();
        b.write(String.valueOf(useTimerBaseball));
        b.newLine();
        b.write(String.valueOf(useSmallBases));
        b.newLine();
        b.write(String.valueOf(useAlternativeFont));
        b.close();
        /**
         *Read the files back for updates
         */
        load();
    }

    /**
     * Loads settings from file
     */
    private static void load() throws IOException {
        // An empty config.srb, as on a first run, calls save, which writes defaults and calls load
        // again to read them back. A non-numeric time or delay line throws NumberFormatException.
        // Boolean.parseBoolean gives false for anything but "true", ignoring case, including a
        // missing line.
        File t = Files.createFiles("config.srb");
        if (t.length() > 0) {
            FileReader file = new FileReader(t);
            BufferedReader b = new BufferedReader(file);
            saveLocation = new File(b.readLine());
            primaryTime = Float.parseFloat(b.readLine());
            secondaryTime = Float.parseFloat(b.readLine());
            delay = Integer.parseInt(b.readLine());
            haveBaseballTable = Boolean.parseBoolean(b.readLine());
            mode = b.readLine();
            firstEnabled = Boolean.parseBoolean(b.readLine());
            useTimerBaseball = Boolean.parseBoolean(b.readLine());
            useSmallBases = Boolean.parseBoolean(b.readLine());
            useAlternativeFont = Boolean.parseBoolean(b.readLine());
            b.close();
        } else {
            save();
        }
    }

    /**
     * Method used to select a new file location
     */
    private static void selectFile(JPanel main) throws IOException {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Cancelling the dialog leaves the folder and all files unchanged.
        int result = chooser.showOpenDialog(main);

        if (result == JFileChooser.APPROVE_OPTION) {
            saveLocation = chooser.getSelectedFile();
            /**
             *Update the location for the files
             */
            save(saveLocation);
            // Files are created in the new folder; those in the old folder stay where they are.
            filesCreate();
        }
    }

    /**
     * Updates back the time for the timer
     */
    public static void updateTime(float t) {
        // timeShow must have been given a label before this is called.
        timeShow.setText(parseTime(t));
    }

    /**
     * Parse the time in minutes and seconds with a tenth of a second behind a dot
     */
    public static String parseTime(float t) {
        // Locale.ROOT keeps a dot as the separator, so Float.parseFloat can read the formatted
        // fraction under any default locale.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        float timeDown = t - timeExact;
        // The fraction is rounded to two places and scaled to tenths. For 75.37, the fraction .37
        // becomes 3.7, and the result is "01:15.3".
        float decimal = timeDown - (int) timeDown;
        decimal = Float.parseFloat(df.format(decimal));
        decimal = decimal * 10;
        // A fraction of .995 or more rounds to 1, which would show a tenth of 10.
        int dec = Math.min((int) decimal, 9);
        /**
         *Auto stop
         */
        if (timeDown == 0) {
            // Formatting a time of exactly zero also stops the Timer, zeroes currentTime and calls
            // tick.reset.
            Timer.stop();
            currentTime = 0;
            tick.reset();
        }
        int minutes = 0;
        /**
         *Correct the time
         */
        int seconds = (int) timeDown;
        // Minutes are counted by repeated subtraction. For example, 754 seconds gives 12 minutes
        // and 34 seconds.
        while (seconds >= 60) {
            minutes++;
            seconds -= 60;
        }
        String sec;
        if (seconds < 10) {
            sec = "0" + seconds;
        } else {
            sec = String.valueOf(seconds);
        }
        String min;
        if (minutes < 10) {
            // Values under 10 get a leading zero, so both fields have at least two digits, e.g.
            // "05:07".
            min = "0" + minutes;
        } else {
            min = String.valueOf(minutes);
        }
        return min + ":" + sec + "." + dec;
    }
}
