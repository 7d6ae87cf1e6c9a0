/*
 * Runs the game clock and the setup dialog. toggle turns a Start/Stop button label into a call to
 * start or stop. start schedules a fresh tick every 100 ms on a new java.util.Timer, and canStart
 * stops a second schedule from running alongside it. display copies times, a start delay and
 * display options into ScoreBoard fields, then saves and resets the board. Its update button runs
 * UpdateTool.jar and reads its output, where an "exit" line ends this process, and parseTime turns
 * seconds or Min:Sec text into seconds for the checkValid helpers.
 */
package Structure;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

public class Timer {
    public static java.util.Timer timer = new java.util.Timer();
    /**
     * True when no schedule is running. start clears it and stop sets it again, so repeated Start
     * presses schedule only once.
     */
    public static boolean canStart = true;
    /**
     * startIn is the period and alterStartBy the first delay, both in ms. Nothing is scheduled
     * while a run is active or while ScoreBoard.currentTime is zero or less.
     */
    public static void start(int startIn, int alterStartBy, TimerTask alterTimer){
        if(canStart && ScoreBoard.currentTime>0){
            // A cancelled java.util.Timer cannot take new tasks, so each start makes a new one.
            timer = new java.util.Timer();
            timer.scheduleAtFixedRate(alterTimer, alterStartBy, startIn);
            canStart = false;
        }
    }

    public static void stop(){
        timer.cancel();
        canStart = true;
    }

    /**
     * Returns the label the button should show next. "Start" calls start with a 100 ms period,
     * matching the 0.1 s each tick adds, and with a new tick because a TimerTask can be scheduled
     * only once. Text other than Start or Stop changes nothing and yields "Start".
     */
    public static String toggle(String val, int time){
        if (Objects.equals(val, "Start")) {
            start(100, time, new tick());
            return "Stop";
        }
        if (Objects.equals(val, "Stop")) {
            stop();
            return "Start";
        }
        return "Start";
    }

    public static void display(){
        JFrame setUpWindow = new JFrame();
        setUpWindow.setPreferredSize(new Dimension(350, 370));
        setUpWindow.setResizable(false);
        setUpWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setUpWindow.setTitle("Timer Set Up");

        SpringLayout layout = new SpringLayout();
        JPanel setUpPanel = new JPanel();
        setUpPanel.setLayout(layout);

        JLabel timeGuide = new JLabel("Format as seconds or in format Min:Sec");
        Make.move(timeGuide, layout, 0, 20,
                setUpPanel, "North", "HorizontalCenter");
        setUpPanel.add(timeGuide);

        JTextField primary = new JTextField();
        Make.move(primary, layout, -80, 40,
                setUpPanel, "North", "HorizontalCenter");
        // The fields open with hint text. If it is left in place it fails to parse, and the
        // current setting is kept through checkValidParse.
        primary.setText("One Time Set");
        setUpPanel.add(primary);

        JTextField secondary = new JTextField();
        Make.move(secondary, layout, 80, 40,
                setUpPanel, "North", "HorizontalCenter");
        secondary.setText("Two Time Set");
        setUpPanel.add(secondary);

        JTextField delay = new JTextField();
        Make.move(delay, layout, 0, 80,
                setUpPanel, "North", "HorizontalCenter");
        delay.setText("Start Delay (milliseconds)");
        setUpPanel.add(delay);

        JCheckBox baseballTableOutput = new JCheckBox("Have Baseball Table Output");
        baseballTableOutput.setSelected(ScoreBoard.haveBaseballTable);
        Make.move(baseballTableOutput, layout, 0, 140, setUpPanel,
                "North", "HorizontalCenter");
        setUpPanel.add(baseballTableOutput);

        JCheckBox makeItPink = new JCheckBox("Make it Pink");
        makeItPink.setSelected(ScoreBoard.pink);
        Make.move(makeItPink, layout, 0, 165, setUpPanel,
                "North", "HorizontalCenter");
        setUpPanel.add(makeItPink);

        JCheckBox mustUseTimer = new JCheckBox("Use Timer in Baseball Mode");
        mustUseTimer.setSelected(ScoreBoard.useTimerBaseball);
        Make.move(mustUseTimer, layout, 0, 190, setUpPanel,
                "North", "HorizontalCenter");
        setUpPanel.add(mustUseTimer);

        JCheckBox useSmallBases = new JCheckBox("Use Small Bases (Windows)");
        useSmallBases.setSelected(ScoreBoard.useSmallBases);
        Make.move(useSmallBases, layout, 0, 215, setUpPanel,
                "North", "HorizontalCenter");
        setUpPanel.add(useSmallBases);

        JCheckBox Alternative = new JCheckBox("Use Alternative Font (Windows)");
        Alternative.setSelected(ScoreBoard.useAlternativeFont);
        Make.move(Alternative, layout, 0, 240, setUpPanel,
                "North", "HorizontalCenter");
        setUpPanel.add(Alternative);

        JButton updateCheck = new JButton("Check for Updates");
        Make.move(updateCheck, layout, 0, -40, setUpPanel,
                "South", "HorizontalCenter");
        setUpPanel.add(updateCheck);

        JButton set = new JButton("Set");
        Make.move(set, layout, 0, -10, setUpPanel,
                "South", "HorizontalCenter");
        setUpPanel.add(set);

        set.addActionListener(e -> {
            try{
                // An exception from save or reset lands in the catch and shows "Invalid Format",
                // but the ScoreBoard fields assigned before it stay changed.
                ScoreBoard.primaryTime = checkValidParse(ScoreBoard.primaryTime, primary);
                ScoreBoard.secondaryTime = checkValidParse(ScoreBoard.secondaryTime, secondary);
                ScoreBoard.delay = checkValid(ScoreBoard.delay, delay);
                ScoreBoard.haveBaseballTable = baseballTableOutput.isSelected();
                ScoreBoard.pink = makeItPink.isSelected();
                ScoreBoard.useTimerBaseball = mustUseTimer.isSelected();
                ScoreBoard.useSmallBases = useSmallBases.isSelected();
                ScoreBoard.useAlternativeFont = Alternative.isSelected();
                // Runs only after every field is assigned, so the save sees the new values. The
                // window closes before ScoreBoard.reset runs.
                ScoreBoard.save(ScoreBoard.saveLocation);
                setUpWindow.dispatchEvent(new WindowEvent(setUpWindow, WindowEvent.WINDOW_CLOSING));
                ScoreBoard.reset();
            }catch (Exception err){
                JOptionPane.showMessageDialog(setUpWindow, "Invalid Format");
            }
        });

        updateCheck.addActionListener(e -> {
            // Looked up relative to the working directory; if it is missing, the button does
            // nothing.
            File updateTool = new File("UpdateTool.jar");
            if(updateTool.exists()){
                try {
                    // The current version is the tool's only argument, and the tool compares it
                    // with the published version. Output is read on the event thread, stdout fully
                    // and then stderr, and waitFor returns only after the tool exits, so this
                    // window stays unresponsive meanwhile.
                    Process pro = Runtime.getRuntime().exec("java -jar UpdateTool.jar " + ScoreBoard.version);
                    InputStream in = pro.getInputStream();
                    InputStream err = pro.getErrorStream();
                    printLines(in);
                    printLines(err);
                    pro.waitFor();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        });

        setUpWindow.add(setUpPanel);
        setUpWindow.pack();
        setUpWindow.setVisible(true);
    }

    // Echoes the update tool's output; an "exit" line from it closes this application.
    private static void printLines(InputStream ins) throws Exception {
        String line;
        BufferedReader in = new BufferedReader(new InputStreamReader(ins));
        while ((line = in.readLine()) != null) {
            if(line.equals("exit")){
                System.exit(3);
            }
            System.out.println(line);
        }
    }

    /**
     * Falls back to alternate on any parse failure, including empty text, so bad input silently
     * keeps the old value. The int from parseTime widens to float.
     */
    public static float checkValidParse(float alternate, JTextField setFrom){
        try{
            return parseTime(setFrom.getText());
        }catch (Exception err){
            return alternate;
        }
    }

    /**
     * Same fallback as checkValidParse, but the text must be a plain integer such as 500, with no
     * Min:Sec form.
     */
    public static int checkValid(int alternate, JTextField setFrom){
        try{
            return Integer.parseInt(setFrom.getText());
        }catch (Exception err){
            return alternate;
        }
    }

    /**
     * Splits at the first colon: "2:30" gives 30 + 2*60 = 150, and " 45 " gives 45 after strip.
     * "1:2:3" leaves "2:3" as the seconds and throws NumberFormatException, as does empty text.
     */
    public static int parseTime(String s){
        s = s.strip();
        if(!s.contains(":")){
            return Integer.parseInt(s);
        }else{
            int start = s.indexOf(":");
            String mins = s.substring(0, start);
            String sec = s.substring(start + 1);
            return Integer.parseInt(sec) + Integer.parseInt(mins)*60;
        }
    }
}
