/*
 * Builds the shared scoreboard controls (two score labels, team name fields, score reset buttons
 * and a clock panel) and keeps them in step with files and a network peer. Each local button sets
 * a static field, redraws through ScoreBoard, writes the value with ScoreBoard's file helpers, and
 * sends a one-line text command through sendData. receiveCommand parses those same commands from
 * the peer and repeats the local effect, so both ends apply identical changes. commonSetUp and
 * commonTimer must run before commands arrive, because receiveCommand writes to the labels and the
 * button they create.
 */
package Structure;

import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicArrowButton;

import modes.BaseBall;

/**
 * All members are static except serverOverride, so every caller shares one set of scores, labels
 * and fields.
 */
public class Data{
    protected static final int scoreSize = 50;
    protected static double inning = 1;
    protected static int strikes,outs,balls;
    protected static int pitches = 0;
    protected static boolean out,ob1,ob2,ob3,ob4 = false;
    protected static int posX,posY;
    /**
     * homeScore and awayScore are the labels; HomeScore and AwayScore hold the integers they show,
     * and each handler sets the integer first, then redraws the label from it.
     */
    protected static JLabel homeScore,awayScore;
    protected static JLabel homeSet,awaySet;
    protected static int HomeScore,AwayScore,HomeSets,AwaySets;
    /**
     * PLAYINFO commands write into quarter and down, so these need values before such a command
     * arrives.
     */
    protected static JTextField Home,Away,quarter,down;

    /**
     * Places the score labels 25 px in from the West and East top corners, the team name fields
     * beside them, and three centred reset buttons at 30, 70 and 95 px from the top. It reads
     * ScoreBoard.layout, mainPanel and font, so those must be set first.
     */
    protected static void commonSetUp(){
        //score displays &scoring
        homeScore = Make.make(new Font(ScoreBoard.font, Font.BOLD, scoreSize));
        // Shows the current HomeScore at once instead of the "Default Text" that Make.make puts on
        // every new label.
        homeScore.setText(String.valueOf(HomeScore));
        Make.move(homeScore,ScoreBoard.layout,25,25,ScoreBoard.mainPanel,"North","West");
        ScoreBoard.mainPanel.add(homeScore);
        awayScore = Make.make(new Font(ScoreBoard.font, Font.BOLD,scoreSize));
        Make.move(awayScore,ScoreBoard.layout,-25,25,ScoreBoard.mainPanel,"North","East");
        awayScore.setText(String.valueOf(AwayScore));
        ScoreBoard.mainPanel.add(awayScore);
        //teams
        Home = new JTextField();
        Away = new JTextField();
        Home.setHorizontalAlignment(JTextField.LEFT);
        Away.setHorizontalAlignment(JTextField.RIGHT);
        Home.setFont(new Font(ScoreBoard.font, Font.BOLD,18));
        Home.setText("Home");
        Away.setFont(new Font(ScoreBoard.font, Font.BOLD,18));
        Away.setText("Away");
        Make.move(Home,ScoreBoard.layout,20,5,ScoreBoard.mainPanel,"North","West");
        Make.move(Away,ScoreBoard.layout,-20,5,ScoreBoard.mainPanel,"North","East");
        ScoreBoard.mainPanel.add(Home);
        ScoreBoard.mainPanel.add(Away);
        JButton resetScore = new JButton("Reset Score");
        resetScore.setFont(new Font(ScoreBoard.font, Font.BOLD,20));
        ScoreBoard.mainPanel.add(resetScore);
        ScoreBoard.layout.putConstraint(SpringLayout.HORIZONTAL_CENTER,resetScore,0,SpringLayout.HORIZONTAL_CENTER,ScoreBoard.mainPanel);
        ScoreBoard.layout.putConstraint(SpringLayout.NORTH,resetScore,30,SpringLayout.NORTH,ScoreBoard.mainPanel);
        // The away file is written first, so if that write throws, the home write is skipped and
        // only the one dialog appears; both network messages are still sent afterwards.
        resetScore.addActionListener(e -> {
            // IO,GUI&internal reset
            //home
            HomeScore = 0;ScoreBoard.updateScore(0,homeScore);
            //away
            AwayScore = 0;ScoreBoard.updateScore(0,awayScore);
            try {//IO update
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            }catch (IOException ex){
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            //writers to network
            sendData("SCOREW: "+AwayScore+" SET");
            sendData("SCOREA: "+HomeScore+" SET");
        });
        // The label is built from the team name with whitespace stripped, so a name of " Lions "
        // gives "Reset Lions".
        JButton resetHome = new JButton("Reset "+Home.getText().strip());
        resetHome.setFont(new Font(ScoreBoard.font, Font.BOLD,10));
        ScoreBoard.mainPanel.add(resetHome);
        ScoreBoard.layout.putConstraint(SpringLayout.HORIZONTAL_CENTER,resetHome,0,SpringLayout.HORIZONTAL_CENTER,ScoreBoard.mainPanel);
        ScoreBoard.layout.putConstraint(SpringLayout.NORTH,resetHome,70,SpringLayout.NORTH,ScoreBoard.mainPanel);
        resetHome.addActionListener(e -> {
            // IO,GUI&internal reset
            HomeScore = 0;ScoreBoard.updateScore(0,homeScore);
            try {//IO update
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            }catch (IOException ex){
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            //writers to network
            sendData("SCOREA: "+HomeScore+" SET");
        });
        // All three document events rebuild the label, so typing, deleting or an attribute change
        // in the home name each keep "Reset <name>" current; the away field below works the same
        // way.
        Home.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                resetHome.setText("Reset "+Home.getText().strip());
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                resetHome.setText("Reset "+Home.getText().strip());
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                resetHome.setText("Reset "+Home.getText().strip());
            }
        });
        JButton resetAway = new JButton("Reset "+Away.getText().strip());
        resetAway.setFont(new Font(ScoreBoard.font, Font.BOLD,10));
        ScoreBoard.mainPanel.add(resetAway);
        ScoreBoard.layout.putConstraint(SpringLayout.HORIZONTAL_CENTER,resetAway,0,SpringLayout.HORIZONTAL_CENTER,ScoreBoard.mainPanel);
        ScoreBoard.layout.putConstraint(SpringLayout.NORTH,resetAway,95,SpringLayout.NORTH,ScoreBoard.mainPanel);
        resetAway.addActionListener(e -> {
            // IO,GUI&internal reset
            AwayScore = 0;ScoreBoard.updateScore(0,awayScore);
            try {//IO update
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            }catch (IOException ex){
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            //writers to network
            sendData("SCOREW: "+AwayScore+" SET");

        });
        Away.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                resetAway.setText("Reset "+Away.getText().strip());
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                resetAway.setText("Reset "+Away.getText().strip());
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                resetAway.setText("Reset "+Away.getText().strip());
            }
        });
    }
    /**
     * Builds the clock controls along the bottom edge: start/stop button, up and down arrows, the
     * time label, two preset reset buttons, a set-to field with its button and the Live Set box.
     * It also assigns timerControl, which receiveCommand later toggles.
     */
    protected static void commonTimer(){
        timerControl = new JButton("Start");
        // Negative y offsets lift items above the panel's bottom edge; here the button's south
        // edge sits 60 px above the panel's south edge, centred horizontally.
        Make.move(timerControl,ScoreBoard.layout,0,-60,ScoreBoard.mainPanel,"South","HorizontalCenter");
        ScoreBoard.mainPanel.add(timerControl);
        timerControl.setPreferredSize(new Dimension(152,35));
        timerControl.addActionListener(e->{
            // The button text becomes whatever Timer.toggle returns. The same START message goes
            // out whether this press starts or stops the clock; the peer stops its clock, loads
            // the sent time and toggles its own button, mirroring this press.
            timerControl.setText(Timer.toggle(timerControl.getText(), ScoreBoard.delay));
            sendData("TIMER: START "+(ScoreBoard.currentTime-ScoreBoard.timeExact));
        });
        BasicArrowButton timeUp = new BasicArrowButton(BasicArrowButton.NORTH);
        BasicArrowButton timeDown = new BasicArrowButton(BasicArrowButton.SOUTH);
        Make.move(timeUp,ScoreBoard.layout,-130,-130,ScoreBoard.mainPanel,"South","HorizontalCenter");
        Make.move(timeDown,ScoreBoard.layout,-130,-110,ScoreBoard.mainPanel,"South","HorizontalCenter");

        ScoreBoard.mainPanel.add(timeUp);
        ScoreBoard.mainPanel.add(timeDown);

        ScoreBoard.timeShow = Make.make(new Font(ScoreBoard.font, Font.BOLD, 50));
        ScoreBoard.timeShow.setText(ScoreBoard.parseTime(ScoreBoard.primaryTime));
        Make.move(ScoreBoard.timeShow,ScoreBoard.layout,0,-100,ScoreBoard.mainPanel,"South", "HorizontalCenter");
        ScoreBoard.mainPanel.add(ScoreBoard.timeShow);

        JButton resetATimer = new JButton("Reset One");
        resetATimer.setPreferredSize(new Dimension(100,29));
        Make.move(resetATimer,ScoreBoard.layout,-20,-125,ScoreBoard.mainPanel,"South","East");
        ScoreBoard.mainPanel.add(resetATimer);

        JButton resetBTimer = new JButton("Reset Two");
        resetBTimer.setPreferredSize(new Dimension(100,29));
        Make.move(resetBTimer,ScoreBoard.layout,-20,-95,ScoreBoard.mainPanel,"South","East");
        ScoreBoard.mainPanel.add(resetBTimer);

        JTextField setTo = new JTextField("Set To");
        setTo.setPreferredSize(new Dimension(70,29));
        Make.move(setTo,ScoreBoard.layout,25,-125,ScoreBoard.mainPanel,"South","West");
        ScoreBoard.mainPanel.add(setTo);

        JButton setToSet = new JButton("Set");
        setToSet.setPreferredSize(new Dimension(70,29));
        Make.move(setToSet,ScoreBoard.layout,25,-95,ScoreBoard.mainPanel,"South","West");
        ScoreBoard.mainPanel.add(setToSet);

        // Starts selected; it decides how the arrows adjust time while the clock runs.
        JCheckBox liveSet = new JCheckBox("Live Set");
        liveSet.setSelected(true);
        Make.move(liveSet,ScoreBoard.layout,25,-70,ScoreBoard.mainPanel,"South","West");
        ScoreBoard.mainPanel.add(liveSet);

        // Timer.stop and tick.reset run before the text is parsed, so an unreadable entry still
        // leaves the clock stopped and only shows the dialog. The text is parsed three times: for
        // the display, for currentTime and for the message.
        setToSet.addActionListener(e->{
            try {
                Timer.stop();
                tick.reset();
                ScoreBoard.updateTime(Timer.parseTime(setTo.getText()));
                ScoreBoard.currentTime = Timer.parseTime(setTo.getText());
                sendData("TIMER: " + Timer.parseTime(setTo.getText())+" SET");
                ScoreBoard.timeWrite(ScoreBoard.currentTime, ScoreBoard.timeFile);
            }catch(Exception ex){
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow,"Invalid time format!");
            }
        });

        timeUp.addActionListener(e->{
            // Timer.canStart is true while the clock is stopped. When running with Live Set,
            // tick.secondsPassed moves by one; when stopped, currentTime moves by one second; when
            // running without Live Set, nothing changes locally, yet the message is still sent.
            if (liveSet.isSelected() && !Timer.canStart) {
                tick.secondsPassed -= 1;
                ScoreBoard.updateTime(ScoreBoard.currentTime);
            }else if(Timer.canStart){
                ScoreBoard.currentTime+=1;
                ScoreBoard.updateTime(ScoreBoard.currentTime);
            }
            if(Timer.canStart){
                try {
                    ScoreBoard.timeWrite(ScoreBoard.currentTime, ScoreBoard.timeFile);
                }catch (IOException ex){
                    throw new RuntimeException(ex);
                }
            }
            // The Live Set state travels with the message so the peer takes the same branch, e.g.
            // "TIMER: true BUMP".
            sendData("TIMER: "+(liveSet.isSelected())+" BUMP");
        });
        timeDown.addActionListener(e->{
            // At 0 or below, the arrow changes nothing locally but still sends DROP, which the
            // peer ignores under the same guard.
            if(ScoreBoard.currentTime>0){
                if (liveSet.isSelected() && !Timer.canStart) {
                    tick.secondsPassed += 1;
                    ScoreBoard.updateTime(ScoreBoard.currentTime);
                }else if(Timer.canStart){
                    ScoreBoard.currentTime-=1;
                    ScoreBoard.updateTime(ScoreBoard.currentTime);
                }
            }
            if(Timer.canStart){
                try {
                    ScoreBoard.timeWrite(ScoreBoard.currentTime, ScoreBoard.timeFile);
                }catch (IOException ex){
                    throw new RuntimeException(ex);
                }
            }
            sendData("TIMER: "+(liveSet.isSelected())+" DROP");
        });

        resetATimer.addActionListener(e->{
            //reset all parts of the stopwatch
            Timer.stop();
            tick.reset();
            // Restores primaryTime locally and in the file, with the clock stopped.
            ScoreBoard.currentTime = ScoreBoard.primaryTime;
            ScoreBoard.updateTime(ScoreBoard.primaryTime);
            try {//write to IO
                ScoreBoard.timeWrite(ScoreBoard.primaryTime, ScoreBoard.timeFile);
            }catch (IOException ex){
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to time.txt");
            }
            // The cast drops any fraction from the message only, so a primaryTime of 90.0 is sent
            // as "TIMER: 90 SET" while the local value keeps its fraction.
            sendData("TIMER: "+(int)ScoreBoard.primaryTime+" SET");
        });

        resetBTimer.addActionListener(e->{
            //reset all parts of the stopwatch
            Timer.stop();
            tick.reset();
            // Same steps as the first reset button, but with secondaryTime.
            ScoreBoard.currentTime = ScoreBoard.secondaryTime;
            ScoreBoard.updateTime(ScoreBoard.secondaryTime);
            try {//write to IO
                ScoreBoard.timeWrite(ScoreBoard.secondaryTime, ScoreBoard.timeFile);
            }catch (IOException ex){
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to time.txt");
            }
            sendData("TIMER: "+(int)ScoreBoard.secondaryTime+" SET");
        });
    }
    /**
     * Assigned by commonTimer; the START branch of receiveCommand toggles it, so commonTimer must
     * run before such a command.
     */
    private static JButton timerControl;

    /**
     * This function will receive a command and enact said command
     * examples of commands in this folder starting with "commonSetup()"
     * @param command input message received, in the format of something starting with "SOMETHING:"
     */
    public static void receiveCommand(String command){
        // Fields are split on single spaces, e.g. "SCOREA: 7 SET" gives ["SCOREA:", "7", "SET"].
        String[] data = command.split(" ");
        //score updating
        if(command.contains("SCOREA:")&&Objects.equals(data[2], "SET")){
            // A non-numeric value throws NumberFormatException out of this method before anything
            // is updated.
            HomeScore = Integer.parseInt(data[1]);
            ScoreBoard.updateScore(HomeScore,homeScore);
            try {//try for syncing to score.txt
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
                //additional baseball updates
                if(Objects.equals(ScoreBoard.mode, "baseball")){
                    BaseBall.tableFill(HomeScore,true);
                }
            }catch (IOException ex){
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
        }
        if(command.contains("SCOREW:")&&Objects.equals(data[2], "SET")){
            AwayScore = Integer.parseInt(data[1]);
            ScoreBoard.updateScore(AwayScore,awayScore);
            try {//try for syncing to score.txt
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
                if(Objects.equals(ScoreBoard.mode, "baseball")){
                    BaseBall.tableFill(AwayScore,false);
                }
            }catch (IOException ex){
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Away Score.txt");
            }
        }
        //text updating
        if(command.contains("PLAYINFO:")){
            // Skips the first and last tokens and joins the rest with a trailing space, e.g.
            // "PLAYINFO: 2nd and 5 DOWN" gives "2nd and 5 ". The last token picks the target
            // field; any other last word builds the text but sets nothing.
            StringBuilder contents = new StringBuilder();
            int x = 0;
            for(String in:data){
                if(x!=data.length-1&&x!=0){
                    contents.append(in).append(" ");
                }
                x++;
            }
            if(Objects.equals(data[data.length-1], "QUARTER")){
                quarter.setText(contents.toString());
                try {
                    ScoreBoard.commit(quarter,ScoreBoard.Quarter);
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(ScoreBoard.mainWindow,"Failed to write to Quarter/Period!");
                }
            }else if(Objects.equals(data[data.length-1], "DOWN")){
                down.setText(contents.toString());
                try {
                    ScoreBoard.commit(down,ScoreBoard.Downs);
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(ScoreBoard.mainWindow,"Failed to write to Downs!");
                }
            }
        }
        if(command.contains("TIMER:")){
            // Format is "TIMER: START <seconds>". The display and currentTime both get the full
            // float, so the two clocks stay together.
            if(Objects.equals(data[1], "START")){
                // The clock is stopped and loaded with the sent seconds, then the button is
                // toggled as if pressed here, matching the sender's press.
                Timer.stop();
                tick.reset();
                ScoreBoard.updateTime(Float.parseFloat(data[2]));
                ScoreBoard.currentTime = Float.parseFloat(data[2]);
                timerControl.setText(Timer.toggle(timerControl.getText(),ScoreBoard.delay));
            }else if(Objects.equals(data[2], "SET")){
                Timer.stop();
                tick.reset();
                ScoreBoard.updateTime(Timer.parseTime(data[1]));
                ScoreBoard.currentTime = Timer.parseTime(data[1]);
            }else if(Objects.equals(data[2], "BUMP")){
                // data[1] is the sender's Live Set flag, so these branches match the local up
                // arrow's logic.
                if (Boolean.parseBoolean(data[1]) && !Timer.canStart) {
                    tick.secondsPassed -= 1;
                    ScoreBoard.updateTime(ScoreBoard.currentTime);
                }else if(Timer.canStart){
                    ScoreBoard.currentTime+=1;
                    ScoreBoard.updateTime(ScoreBoard.currentTime);
                }
            }else if(Objects.equals(data[2], "DROP")&&ScoreBoard.currentTime >0){
                if (Boolean.parseBoolean(data[1]) && !Timer.canStart) {
                    tick.secondsPassed += 1;
                    ScoreBoard.updateTime(ScoreBoard.currentTime);
                }else if(Timer.canStart){
                    ScoreBoard.currentTime-=1;
                    ScoreBoard.updateTime(ScoreBoard.currentTime);
                }
            }
            // Time.txt is written as the local handlers write it: always on SET, and on BUMP or
            // DROP only while the clock is stopped (a running clock writes it on each tick).
            if(!Objects.equals(data[1], "START")&&(Objects.equals(data[2], "SET")||Timer.canStart)){
                try {
                    ScoreBoard.timeWrite(ScoreBoard.currentTime, ScoreBoard.timeFile);
                }catch (IOException ex){
                    JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to time.txt");
                }
            }
        }

    }
    /**
     * Does nothing here; Client's read loop calls it on ScoreBoard.modeSelected with each non-MODE
     * line, after receiveCommand.
     */
    public void serverOverride(String command){}

    /**
     * The client link takes precedence; otherwise the line goes to the server side if its socket
     * exists, and with neither, the message is dropped. Client.enabled turns true before
     * Client.out is created, and receivers split on spaces, so the text must keep the single-space
     * field layout.
     */
    public static void sendData(String data){
        if (Client.enabled){
            Client.out.println(data);
        }else if(Server.serverSocket!=null){
            Server.out.println(data);
        }
    }
}
