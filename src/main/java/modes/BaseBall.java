/*
 * Builds the baseball control panel inside the shared scoreboard window and keeps the game state
 * in fields it shares with the rest of the program: home and away scores, inning, count, outs and
 * base flags. The constructor sizes the window, lays out per-side run buttons, count and inning
 * controls, clickable bases and a commit button, then wires each control to those fields. Run
 * buttons update the total, write it to the side's score file, record the runs in the inning table
 * and send a "SCOREA"/"SCOREW" message. Count arrows cascade: a third strike adds an out, and a
 * third out advances the inning by half. serverOverride applies incoming first-base messages to
 * the same label and flag a local click changes.
 */
package modes;

import Structure.ButtonPair;
import Structure.Data;
import Structure.Make;
import Structure.ScoreBoard;
import Structure.Table;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

import static Structure.Make.*;
import static Structure.ScoreBoard.*;

/**
 * Baseball mode of the scoreboard; inherits the shared Data behaviour and overrides serverOverride
 * to react to incoming commands.
 */
public class BaseBall extends Data {

    /**
     * Base labels are static so the static helpers and serverOverride can reach them; each
     * construction replaces them, so incoming commands act on the labels built most recently.
     */
    static JLabel base1;
    static JLabel base2;
    static JLabel base3;
    static JLabel base4;

    /**
     * Builds and wires the whole panel; the window size and table are set up and packed before
     * commonSetUp and the component layout run.
     */
    public BaseBall() {
        //+++++++++++++
        //Implementation
        //+++++++++++++
        if (ScoreBoard.pink) {
            ScoreBoard.mainPanel.setBackground(new Color(255, 191, 236));
        }
        // The timer variant needs 120 extra pixels of height, 520 against 400, to fit what
        // commonTimer adds at the end of the constructor.
        if (ScoreBoard.useTimerBaseball) {
            ScoreBoard.mainWindow.setPreferredSize(new Dimension(500, 520));
        } else {
            ScoreBoard.mainWindow.setPreferredSize(new Dimension(500, 400));
        }
        // The table is initialised only when enabled, and tableFill checks the same flag, so with
        // it off runs are never written to the table.
        if (ScoreBoard.haveBaseballTable) {
            Table.init();
        }
        ScoreBoard.mainWindow.pack();

        //Common Set up
        commonSetUp();
        //+++++++++++++
        //Declaration
        //+++++++++++++

        //Scoreboard
        JButton scoreA4 = new JButton("4 RUN");
        JButton scoreA3 = new JButton("3 RUN");
        JButton scoreA2 = new JButton("2 RUN");
        JButton scoreA1 = new JButton("1 RUN");
        JTextField scoreA = new JTextField();
        scoreA.setText("Set");
        JButton scoreSetA = new JButton("Set");
        // Replaces the home total with the typed number instead of adding to it; the field must
        // hold a plain integer, since parseInt throws NumberFormatException, which is not an
        // IOException and so is not caught here.
        scoreSetA.addActionListener(e -> {
            HomeScore = Integer.parseInt(scoreA.getText());
            updateScore(HomeScore, homeScore);
            try {
                scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
                tableFill(HomeScore, true);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            sendData("SCOREA: " + HomeScore + " SET");
        });
        // Each run button follows the same order: change HomeScore, refresh the display, write the
        // file, fill the table, then send the new total, so a failed write shows a dialog but the
        // message is still sent.
        scoreA1.addActionListener(e -> {
            updateScore(++HomeScore, homeScore);
            try {
                scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
                // The table receives the runs just scored, not the new total, so each inning cell
                // adds up the runs from that half; for example 2 runs then 1 run give 3.
                tableFill(1, true);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            sendData("SCOREA: " + HomeScore + " SET");
        });
        scoreA2.addActionListener(e -> {
            // Unlike the one-run button, which pre-increments inside the call, these buttons add
            // first and then pass the updated total.
            HomeScore += 2;
            updateScore(HomeScore, homeScore);
            try {
                scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
                tableFill(2, true);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            sendData("SCOREA: " + HomeScore + " SET");
        });
        scoreA3.addActionListener(e -> {
            HomeScore += 3;
            updateScore(HomeScore, homeScore);
            try {
                scoreWrite(HomeScore, homeScoreFile);
                tableFill(3, true);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            sendData("SCOREA: " + HomeScore + " SET");
        });
        scoreA4.addActionListener(e -> {
            HomeScore += 4;
            updateScore(HomeScore, homeScore);
            try {
                scoreWrite(HomeScore, homeScoreFile);
                tableFill(4, true);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            sendData("SCOREA: " + HomeScore + " SET");
        });
        mainPanel.add(scoreA1);
        mainPanel.add(scoreA2);
        mainPanel.add(scoreA3);
        mainPanel.add(scoreA4);
        mainPanel.add(scoreA);
        mainPanel.add(scoreSetA);
        scoreA4.setPreferredSize(new Dimension(86, 29));
        scoreA3.setPreferredSize(new Dimension(86, 29));
        scoreA2.setPreferredSize(new Dimension(86, 29));
        scoreA1.setPreferredSize(new Dimension(86, 29));
        scoreSetA.setPreferredSize(new Dimension(49, 29));
        scoreA.setPreferredSize(new Dimension(35, 29));
        // Home controls form a column down the West edge at 30-pixel steps from y 90 to 210, with
        // the text field and Set button sharing the bottom row.
        move(scoreA4, layout, 20, 90, mainPanel, "North", "West");
        move(scoreA3, layout, 20, 120, mainPanel, "North", "West");
        move(scoreA2, layout, 20, 150, mainPanel, "North", "West");
        move(scoreA1, layout, 20, 180, mainPanel, "North", "West");
        move(scoreA, layout, 21, 210, mainPanel, "North", "West");
        move(scoreSetA, layout, 57, 210, mainPanel, "North", "West");

        // The away buttons repeat the home logic against AwayScore, the away score file and a side
        // flag of false, and send "SCOREW" messages.
        JButton scoreW4 = new JButton("4 RUN");
        JButton scoreW3 = new JButton("3 RUN");
        JButton scoreW2 = new JButton("2 RUN");
        JButton scoreW1 = new JButton("1 RUN");
        JTextField scoreW = new JTextField();
        scoreW.setText("Set");
        JButton scoreSetW = new JButton("Set");
        scoreSetW.addActionListener(e -> {
            AwayScore = Integer.parseInt(scoreW.getText());
            updateScore(AwayScore, awayScore);
            try {
                scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
                tableFill(AwayScore, false);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            sendData("SCOREW: " + AwayScore + " SET");
        });
        scoreW1.addActionListener(e -> {
            updateScore(++AwayScore, awayScore);
            try {
                scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
                tableFill(1, false);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            sendData("SCOREW: " + AwayScore + " SET");
        });
        scoreW2.addActionListener(e -> {
            AwayScore += 2;
            updateScore(AwayScore, awayScore);
            try {
                scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
                tableFill(2, false);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            sendData("SCOREW: " + AwayScore + " SET");
        });
        scoreW3.addActionListener(e -> {
            AwayScore += 3;
            updateScore(AwayScore, awayScore);
            try {
                scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
                tableFill(3, false);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            sendData("SCOREW: " + AwayScore + " SET");
        });
        scoreW4.addActionListener(e -> {
            AwayScore += 4;
            updateScore(AwayScore, awayScore);
            try {
                scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
                tableFill(4, false);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            sendData("SCOREW: " + AwayScore + " SET");
        });
        mainPanel.add(scoreW1);
        mainPanel.add(scoreW2);
        mainPanel.add(scoreW3);
        mainPanel.add(scoreW4);
        mainPanel.add(scoreW);
        mainPanel.add(scoreSetW);
        scoreW4.setPreferredSize(new Dimension(86, 29));
        scoreW3.setPreferredSize(new Dimension(86, 29));
        scoreW2.setPreferredSize(new Dimension(86, 29));
        scoreW1.setPreferredSize(new Dimension(86, 29));
        scoreSetW.setPreferredSize(new Dimension(49, 29));
        scoreW.setPreferredSize(new Dimension(35, 29));
        // Negative offsets against the East edge mirror the home column on the right side of the
        // window.
        move(scoreW4, layout, -20, 90, mainPanel, "North", "East");
        move(scoreW3, layout, -20, 120, mainPanel, "North", "East");
        move(scoreW2, layout, -20, 150, mainPanel, "North", "East");
        move(scoreW1, layout, -20, 180, mainPanel, "North", "East");
        move(scoreW, layout, -71, 210, mainPanel, "North", "East");
        move(scoreSetW, layout, -21, 210, mainPanel, "North", "East");

        //Labels//
        JLabel playInfo = make(new Font(font, Font.BOLD, 10));
        playInfo.setText("Play Info");
        move(playInfo, layout, 0, 150, mainPanel, "North", "HorizontalCenter");
        mainPanel.add(playInfo);

        JLabel inningLabel = make(new Font(font, Font.BOLD, 10));
        inningLabel.setText("Inning");
        move(inningLabel, layout, -40, 170, mainPanel, "North", "HorizontalCenter");
        mainPanel.add(inningLabel);
        JLabel hitLabel = make(new Font(font, Font.BOLD, 10));
        hitLabel.setText("Hit");
        move(hitLabel, layout, 40, 170, mainPanel, "North", "HorizontalCenter");
        mainPanel.add(hitLabel);

        //GameStatus//
        JLabel inningDisplay = new JLabel(String.valueOf((int) inning), SwingConstants.CENTER);
        // The up and down arrows show which half of the inning is current; setTextInningArrow
        // fills one of them and hollows the other.
        JLabel inningUp = new JLabel("▲");
        JLabel inningDown = new JLabel("▽");
        JButton commit = new JButton("Commit");
        JButton clear = new JButton("Clear Play Info");
        JButton walk = new JButton("Walk");
        JLabel strikesLabel = new JLabel("Strikes: 0", SwingConstants.LEFT);
        JLabel ballsLabel = new JLabel("Balls: 0", SwingConstants.LEFT);
        JLabel pitchesLabel = new JLabel("Pitches: 0", SwingConstants.LEFT);
        JLabel outsLabel = new JLabel("Outs: 0", SwingConstants.LEFT);
        // A hollow diamond marks an empty base and a filled one an occupied base; the click
        // handlers below switch between the two.
        base1 = new JLabel("◇", SwingConstants.CENTER);
        base2 = new JLabel("◇", SwingConstants.CENTER);
        base3 = new JLabel("◇", SwingConstants.CENTER);
        base4 = new JLabel("◇", SwingConstants.CENTER);


        //+++++++++++++
        //Formatting
        //+++++++++++++

        //Buttons and Labels//
        move(inningUp, layout, -35, 188, mainPanel, "North", "HorizontalCenter");
        move(inningDown, layout, -35, 208, mainPanel, "North", "HorizontalCenter");
        move(clear, layout, 0, 120, mainPanel, "North", "HorizontalCenter");
        move(walk, layout, 25, 268, mainPanel, "North", "HorizontalCenter");
        move(strikesLabel, layout, 35, 185, mainPanel, "North", "HorizontalCenter");
        move(ballsLabel, layout, 35, 205, mainPanel, "North", "HorizontalCenter");
        move(pitchesLabel, layout, 35, 225, mainPanel, "North", "HorizontalCenter");
        move(outsLabel, layout, 35, 245, mainPanel, "North", "HorizontalCenter");

        //Size//
        Dimension size = new Dimension(80, 17);
        strikesLabel.setPreferredSize(size);
        ballsLabel.setPreferredSize(size);
        pitchesLabel.setPreferredSize(size);
        outsLabel.setPreferredSize(size);


        //Adding
        mainPanel.add(inningUp);
        mainPanel.add(inningDown);
        mainPanel.add(clear);
        mainPanel.add(walk);
        mainPanel.add(strikesLabel);
        mainPanel.add(ballsLabel);
        mainPanel.add(pitchesLabel);
        mainPanel.add(outsLabel);

        // First base is shown only when enabled, although its label is still built and wired, so
        // serverOverride can update it whether or not it is on screen.
        if (ScoreBoard.firstEnabled) {
            mainPanel.add(base1);
        }
        mainPanel.add(base2);
        mainPanel.add(base3);
        mainPanel.add(base4);

        //Text
        Font bold = new Font(font, Font.BOLD, 12);
        strikesLabel.setFont(bold);
        ballsLabel.setFont(bold);
        pitchesLabel.setFont(bold);
        outsLabel.setFont(bold);

        //Bases//
        setBaseSize(base1);
        setBaseSize(base2);
        setBaseSize(base3);
        setBaseSize(base4);

        // Bases are placed as a diamond around the centre line: home and second share a row 50
        // pixels apart, with third above and first below between them.
        move(base3, layout, -60, 230, mainPanel, "North", "HorizontalCenter");//Third
        move(base4, layout, -85, 255, mainPanel, "North", "HorizontalCenter");//Home
        move(base2, layout, -35, 255, mainPanel, "North", "HorizontalCenter");//Second
        move(base1, layout, -60, 280, mainPanel, "North", "HorizontalCenter");//First

        //Adding Functionality
        base1.addMouseListener(new MouseAdapter() {
            // Toggles the occupied flag and the symbol together, and is the only base that sends
            // its state, as "BASE1: SET" or "BASE1: EMPTY", which serverOverride parses on the
            // receiving side.
            @Override
            public void mouseClicked(MouseEvent e) {
                ob1 = !ob1;
                if (ob1) {
                    base1.setText("◆");
                    sendData("BASE1: SET");
                } else {
                    base1.setText("◇");
                    sendData("BASE1: EMPTY");
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                base1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        });
        // Second, third and home toggle only their local flag and symbol; their labels reach other
        // code only through commit.
        base2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                ob2 = !ob2;
                if (ob2) {
                    base2.setText("◆");
                } else {
                    base2.setText("◇");
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                base2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        });
        base3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                ob3 = !ob3;
                if (ob3) {
                    base3.setText("◆");
                } else {
                    base3.setText("◇");
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                base3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        });
        base4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                ob4 = !ob4;
                if (ob4) {
                    base4.setText("◆");
                } else {
                    base4.setText("◇");
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                base4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        });

        // Each ButtonPair gives a count a decrement (West) and increment (East) arrow, placed at x
        // 90 and 110 beside its label.
        ButtonPair strikesArrow = new ButtonPair();
        ButtonPair ballsArrow = new ButtonPair();
        ButtonPair pitchesArrow = new ButtonPair();
        ButtonPair outsArrow = new ButtonPair();

        strikesArrow.LeftRight(new BasicArrowButton(BasicArrowButton.WEST), new BasicArrowButton(BasicArrowButton.EAST));
        ballsArrow.LeftRight(new BasicArrowButton(BasicArrowButton.WEST), new BasicArrowButton(BasicArrowButton.EAST));
        pitchesArrow.LeftRight(new BasicArrowButton(BasicArrowButton.WEST), new BasicArrowButton(BasicArrowButton.EAST));
        outsArrow.LeftRight(new BasicArrowButton(BasicArrowButton.WEST), new BasicArrowButton(BasicArrowButton.EAST));

        //+++++++++++++
        //Functionality
        //+++++++++++++

        //Beginning Button Controls
        clear.addActionListener(e -> {
            // Resets inning, count, outs and the half-inning flag, then refreshes every label;
            // scores and base flags are left as they are.
            out = false;
            inning = 1;
            strikes = 0;
            balls = 0;
            outs = 0;
            pitches = 0;
            setTextInningArrow(inningUp, inningDown);
            inningDisplay.setText(String.valueOf((int) inning));
            strikesLabel.setText("Strikes: " + strikes);
            ballsLabel.setText("Balls: " + balls);
            pitchesLabel.setText("Pitches: " + pitches);
            outsLabel.setText("Outs: " + outs);
        });
        // A walk only resets the count; base flags and scores stay untouched, so runners must be
        // moved by hand.
        walk.addActionListener(e -> walkCall(strikesLabel, ballsLabel));

        //Move
        strikesArrow.moveLeft(layout, 90, 185, mainPanel, "North", "HorizontalCenter");
        strikesArrow.moveRight(layout, 110, 185, mainPanel, "North", "HorizontalCenter");
        ballsArrow.moveLeft(layout, 90, 205, mainPanel, "North", "HorizontalCenter");
        ballsArrow.moveRight(layout, 110, 205, mainPanel, "North", "HorizontalCenter");
        pitchesArrow.moveLeft(layout, 90, 225, mainPanel, "North", "HorizontalCenter");
        pitchesArrow.moveRight(layout, 110, 225, mainPanel, "North", "HorizontalCenter");
        outsArrow.moveLeft(layout, 90, 245, mainPanel, "North", "HorizontalCenter");
        outsArrow.moveRight(layout, 110, 245, mainPanel, "North", "HorizontalCenter");

        //Left and Right Action Listeners
        strikesArrow.addActionListener("West", e -> {
            // Decrementing walks back through earlier states: first the strike count, then an out
            // with strikes restored to 2, then into the previous half inning.
            if (strikes > 0) {
                strikes--;
                strikesLabel.setText("Strikes: " + strikes);
            } else if (outs > 0) {
                // Strikes are 0 and an out exists, so the last out is undone as the third strike
                // it came from, for example 0 strikes and 1 out become 2 strikes and 0 outs.
                strikes = 2;
                outs--;
                strikesLabel.setText("Strikes: " + strikes);
                outsLabel.setText("Outs: " + outs);
            } else if (inning > 1 && outs == 0) {
                // With no strikes or outs left, the step returns to the end of the previous half
                // inning with 2 strikes and 2 outs, for example 3.5 back to 3.0; at inning 1.0
                // nothing changes, since inning must exceed 1.
                strikes = 2;
                outs = 2;
                out = !out;
                inning -= 0.5;
                setTextInningArrow(inningUp, inningDown);
                inningDisplay.setText(String.valueOf((int) inning));
                strikesLabel.setText("Strikes: " + strikes);
                outsLabel.setText("Outs: " + outs);
            }
        });
        // Strikes stay within 0 to 2; the third strike resets them and adds an out, and the check
        // below then handles a third out.
        strikesArrow.addActionListener("East", e -> {
            if (strikes < 2) {
                strikes++;
                strikesLabel.setText("Strikes: " + strikes);
            } else {
                strikes = 0;
                outs++;
                outsLabel.setText("Outs: " + outs);
                strikesLabel.setText("Strikes: " + strikes);
            }
            // Three outs end the half inning: outs reset, the half flag flips and inning gains
            // 0.5, so 2 strikes and 2 outs in inning 4.0 become 0 strikes, 0 outs, inning 4.5 and
            // display 4.
            if (outs > 2) {
                outs = 0;
                out = !out;
                inning += 0.5;
                outsLabel.setText("Outs: " + outs);
                setTextInningArrow(inningUp, inningDown);
                inningDisplay.setText(String.valueOf((int) inning));
            }
        });
        ballsArrow.addActionListener("West", e -> {
            if (balls > 0) {
                balls--;
                ballsLabel.setText("Balls: " + balls);
            }
        });
        // Balls stay within 0 to 3; the fourth ball resets the count through walkCall, the same
        // path as the Walk button.
        ballsArrow.addActionListener("East", e -> {
            if (balls < 3) {
                balls++;
                ballsLabel.setText("Balls: " + balls);
            } else {
                balls = 0;
                walkCall(strikesLabel, ballsLabel);
                ballsLabel.setText("Balls: " + balls);
            }
        });
        pitchesArrow.addActionListener("West", e -> {
            if (pitches > 0) {
                pitches--;
                pitchesLabel.setText("Pitches: " + pitches);
            }
        });
        // Pitches have no upper bound and only the decrement stops at zero.
        pitchesArrow.addActionListener("East", e -> {
            pitches++;
            pitchesLabel.setText("Pitches: " + pitches);
        });
        // Mirrors the strike decrement without touching strikes: outs go down first, then at 0
        // outs the display steps back half an inning to 2 outs.
        outsArrow.addActionListener("West", e -> {
            if (outs > 0) {
                outs--;
                outsLabel.setText("Outs: " + outs);
            } else if (inning > 1 && outs == 0) {
                // Strikes keep their current value here; their label is refreshed only to show the
                // unchanged count after the half-inning change.
                outs = 2;
                out = !out;
                inning -= 0.5;
                setTextInningArrow(inningUp, inningDown);
                inningDisplay.setText(String.valueOf((int) inning));
                strikesLabel.setText("Strikes: " + strikes);
                outsLabel.setText("Outs: " + outs);
            }
        });
        // Outs stay within 0 to 2; the third out clicked directly rolls the half inning over as a
        // strikeout does, but leaves strikes and balls as they are.
        outsArrow.addActionListener("East", e -> {
            if (outs < 2) {
                outs++;
                outsLabel.setText("Outs: " + outs);
            } else {
                // Unlike the strike path, outs reset directly instead of reaching 3, so the same
                // rollover is reached without the outs > 2 check.
                outs = 0;
                out = !out;
                inning += 0.5;
                outsLabel.setText("Outs: " + outs);
                setTextInningArrow(inningUp, inningDown);
                inningDisplay.setText(String.valueOf((int) inning));
            }
        });

        //Adding arrows
        mainPanel.add(strikesArrow.left);
        mainPanel.add(strikesArrow.right);
        mainPanel.add(ballsArrow.left);
        mainPanel.add(ballsArrow.right);
        mainPanel.add(pitchesArrow.left);
        mainPanel.add(pitchesArrow.right);
        mainPanel.add(outsArrow.left);
        mainPanel.add(outsArrow.right);

        // The count values are read when the button is clicked, so commit receives the state
        // current at that moment together with the inning and base labels.
        commit.addActionListener(e -> {
            try {
                commit(inningDisplay, inningUp, inningDown, base2, base3, base4, strikes, outs, pitches, balls);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(mainWindow, "Failed to write to play information files" + ex);
            }
        });

        //++++++++++++
        //Cosmetics
        //++++++++++++
        inningDisplay.setFont(new Font(font, Font.BOLD, 40));
        clear.setFont(new Font(font, Font.BOLD, clear.getFont().getSize()));
        clear.setPreferredSize(new Dimension(clear.getPreferredSize().width, 25));
        walk.setPreferredSize(new Dimension(70, 18));
        clear.setHorizontalAlignment(JLabel.CENTER);
        // The inning number sits left of the centre at 40-point size, between the half arrows at x
        // -35 and the base diamond below.
        move(inningDisplay, layout, -60, 180, mainPanel, "North", "HorizontalCenter");
        move(commit, layout, 0, 300, mainPanel, "North", "HorizontalCenter");
        mainPanel.add(inningDisplay);
        mainPanel.add(commit);

        // The table button exists only when the table was initialised at the top of the
        // constructor, so Table.display is never reached without Table.init.
        if (ScoreBoard.haveBaseballTable) {
            JButton table = new JButton("<html>Open<br>Table</html>");
            move(table, layout, 25, 260, mainPanel, "North", "West");
            table.setPreferredSize(new Dimension(72, 60));
            mainPanel.add(table);
            table.addActionListener(e -> Table.display());
        }

        // The timer is added last, after all other components; the window was already given the
        // taller size for it at the top.
        if (useTimerBaseball) {
            commonTimer();
        }
    }

    /**
     * Handles commands from the connection; only first-base messages are acted on here, and other
     * commands are ignored.
     */
    @Override
    public void serverOverride(String command) {
        // Messages have the form "BASE1: SET", so splitting on single spaces leaves the keyword
        // with its colon at index 0 and the state at index 1.
        String[] data = command.split(" ");
        // The flag and symbol are set directly, not toggled, and nothing is sent back, so applying
        // a received state does not echo it.
        if (command.contains("BASE1")) {
            if (Objects.equals(data[1], "SET")) {
                base1.setText("◆");
                ob1 = true;
            } else if (Objects.equals(data[1], "EMPTY")) {
                base1.setText("◇");
                ob1 = false;
            }
        }
    }

    /**
     * A whole inning such as 3.0 fills the up arrow; a half value such as 3.5 hollows it and fills
     * the down arrow, matching the half-inning steps of 0.5.
     */
    public static void setTextInningArrow(JLabel inningUp, JLabel inningDown) {
        if (inning % 1 == 0) {
            inningUp.setText("▲");
            inningDown.setText("▽");
        } else {
            inningUp.setText("△");
            inningDown.setText("▼");
        }
    }

    /**
     * Writes runs into the inning table only for the side whose half is current, so runs scored
     * outside that half are not recorded.
     */
    public static void tableFill(int bump, boolean side) {
        if (haveBaseballTable) {
            // The column is the whole inning, so innings 3.0 and 3.5 share column 3.
            posX = (int) inning;
            // The row is the half: 3.0 gives 30 % 10 = 0, then 0 / 5 = 0, row 0; 3.5 gives 35 % 10
            // = 5, then 5 / 5 = 1, row 1.
            posY = (int) (inning * 10 % 10 / 5);
            // The away side (false) is recorded only in row 0, the whole-inning half, and the home
            // side (true) only in row 1, the half-inning.
            if (!side && posY == 0) {
                Table.setData(posX, posY, bump);
            } else if (side && posY == 1) {
                Table.setData(posX, posY, bump);
            }
        }
    }

    /**
     * Shared by the Walk button and the fourth ball; resets the count fields and their labels but
     * leaves pitches, outs and bases unchanged.
     */
    static void walkCall(JLabel strikesLabel, JLabel ballsLabel) {
        strikes = 0;
        balls = 0;
        strikesLabel.setText("Strikes: " + strikes);
        ballsLabel.setText("Balls: " + balls);
    }

    /**
     * Gives every base the same 30 by 30 box, so small and large symbols keep the diamond's layout
     * positions.
     */
    public static void setBaseSize(JLabel base) {
        Font bold;
        // Small bases use a 25-point font instead of 35, which only changes the symbol size inside
        // the fixed box.
        if (!useSmallBases) {
            bold = new Font(font, Font.BOLD, 35);
        } else {
            bold = new Font(font, Font.BOLD, 25);
        }
        base.setPreferredSize(new Dimension(30, 30));
        base.setFont(bold);
    }
}
