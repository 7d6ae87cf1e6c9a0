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
    public static boolean canStart = true;
    public static void start(int startIn, int alterStartBy, TimerTask alterTimer){
        if(canStart && ScoreBoard.currentTime>0){
            timer = new java.util.Timer();
            timer.scheduleAtFixedRate(alterTimer, alterStartBy, startIn);
            canStart = false;
        }
    }

    public static void stop(){
        timer.cancel();
        canStart = true;
    }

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
        JFrame timer = new JFrame();
        timer.setPreferredSize(new Dimension(350, 370));
        timer.setResizable(false);
        timer.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        timer.setTitle("Timer Set Up");

        SpringLayout layout = new SpringLayout();
        JPanel serverPanel = new JPanel();
        serverPanel.setLayout(layout);

        JLabel timeGuide = new JLabel("Format as seconds or in format Min:Sec");
        Make.move(timeGuide, layout, 0, 20,
                serverPanel, "North", "HorizontalCenter");
        serverPanel.add(timeGuide);

        JTextField primary = new JTextField();
        Make.move(primary, layout, -80, 40,
                serverPanel, "North", "HorizontalCenter");
        primary.setText("One Time Set");
        serverPanel.add(primary);

        JTextField secondary = new JTextField();
        Make.move(secondary, layout, 80, 40,
                serverPanel, "North", "HorizontalCenter");
        secondary.setText("Two Time Set");
        serverPanel.add(secondary);

        JTextField delay = new JTextField();
        Make.move(delay, layout, 0, 80,
                serverPanel, "North", "HorizontalCenter");
        delay.setText("Start Delay (milliseconds)");
        serverPanel.add(delay);

        JCheckBox baseballTableOutput = new JCheckBox("Have Baseball Table Output");
        baseballTableOutput.setSelected(ScoreBoard.haveBaseballTable);
        Make.move(baseballTableOutput, layout, 0, 140, serverPanel,
                "North", "HorizontalCenter");
        serverPanel.add(baseballTableOutput);

        JCheckBox makeItPink = new JCheckBox("Make it Pink");
        makeItPink.setSelected(ScoreBoard.pink);
        Make.move(makeItPink, layout, 0, 165, serverPanel,
                "North", "HorizontalCenter");
        serverPanel.add(makeItPink);

        JCheckBox mustUseTimer = new JCheckBox("Use Timer in Baseball Mode");
        mustUseTimer.setSelected(ScoreBoard.useTimerBaseball);
        Make.move(mustUseTimer, layout, 0, 190, serverPanel,
                "North", "HorizontalCenter");
        serverPanel.add(mustUseTimer);

        JCheckBox useSmallBases = new JCheckBox("Use Small Bases (Windows)");
        useSmallBases.setSelected(ScoreBoard.useSmallBases);
        Make.move(useSmallBases, layout, 0, 215, serverPanel,
                "North", "HorizontalCenter");
        serverPanel.add(useSmallBases);

        JCheckBox Alternative = new JCheckBox("Use Alternative Font (Windows)");
        Alternative.setSelected(ScoreBoard.useAlternativeFont);
        Make.move(Alternative, layout, 0, 240, serverPanel,
                "North", "HorizontalCenter");
        serverPanel.add(Alternative);

        JButton updateCheck = new JButton("Check for Updates");
        Make.move(updateCheck, layout, 0, -40, serverPanel,
                "South", "HorizontalCenter");
        serverPanel.add(updateCheck);

        JButton set = new JButton("Set");
        Make.move(set, layout, 0, -10, serverPanel,
                "South", "HorizontalCenter");
        serverPanel.add(set);

        set.addActionListener(e -> {
            try{
                ScoreBoard.primaryTime = checkValidParse(ScoreBoard.primaryTime, primary);
                ScoreBoard.secondaryTime = checkValidParse(ScoreBoard.secondaryTime, secondary);
                ScoreBoard.delay = checkValid(ScoreBoard.delay, delay);
                ScoreBoard.haveBaseballTable = baseballTableOutput.isSelected();
                ScoreBoard.pink = makeItPink.isSelected();
                ScoreBoard.useTimerBaseball = mustUseTimer.isSelected();
                ScoreBoard.useSmallBases = useSmallBases.isSelected();
                ScoreBoard.useAlternativeFont = Alternative.isSelected();
                ScoreBoard.save(ScoreBoard.saveLocation);
                timer.dispatchEvent(new WindowEvent(timer, WindowEvent.WINDOW_CLOSING));
                ScoreBoard.reset();
            }catch (Exception err){
                JOptionPane.showMessageDialog(timer, "Invalid Format");
            }
        });

        updateCheck.addActionListener(e -> {
            File updateCheck1 = new File("UpdateTool.jar");
            if(updateCheck1.exists()){
                try {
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

        timer.add(serverPanel);
        timer.pack();
        timer.setVisible(true);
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

    public static float checkValidParse(float alternate, JTextField setFrom){
        try{
            return parseTime(setFrom.getText());
        }catch (Exception err){
            return alternate;
        }
    }

    public static int checkValid(int alternate, JTextField setFrom){
        try{
            return Integer.parseInt(setFrom.getText());
        }catch (Exception err){
            return alternate;
        }
    }

    public static int parseTime(String s){
        s = s.strip();
        boolean Format_w_colon = s.contains(":");
        if(!Format_w_colon){
            return Integer.parseInt(s);
        }else{
            int start = s.indexOf(":");
            String mins = s.substring(0, start);
            String sec = s.substring(start + 1);
            int t = Integer.parseInt(sec) + Integer.parseInt(mins)*60;
            return t;
        }
    }
}
