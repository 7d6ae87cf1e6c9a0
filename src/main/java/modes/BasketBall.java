/*
 * Builds the basketball control panel on the shared ScoreBoard.mainPanel. After the superclass's
 * common setup it adds, for each side, 1-, 2- and 3-point buttons plus a text field with a Set
 * button, then a centred period field with a Commit button, and last starts the common timer. Each
 * score button takes the same three steps in order: show the new total through
 * ScoreBoard.updateScore, write it to that side's score file, then send a "SCOREA:" or "SCOREW:"
 * message through sendData. The running totals HomeScore and AwayScore are inherited from Data and
 * shared by all the listeners of one side, so every click builds on the value left by the last
 * one.
 */
package modes;

import Structure.Data;
import Structure.Make;
import Structure.ScoreBoard;

import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 *
 * the purpose of this class is to set up my basketball score board/
 * 
 * 
 * 
 */
public class BasketBall extends Data {

    /**
     * Builds and places every component in one pass. After construction only the button listeners
     * run, and they read and change the inherited totals when clicked.
     */
    public BasketBall() {
        super();// calling super class constructor
        // Runs before any basketball component is added, so the common components reach mainPanel
        // first.
        commonSetUp();// setting up common components first 

        JButton scoreA2 = new JButton("2 PNT.");
        JButton scoreA3 = new JButton("3 PNT.");
        JButton scoreA1 = new JButton("1 PNT.");
        // The field starts with the text "Set", which is not a number. Pressing Set before typing
        // a number makes Integer.parseInt throw NumberFormatException, so the total, the display,
        // the file and the message all stay unchanged.
        JTextField scoreA = new JTextField();
        scoreA.setText("Set");
        JButton scoreSetA = new JButton("Set");
        scoreSetA.addActionListener(e -> {
            // The assignment inside the argument stores the parsed value in HomeScore before
            // updateScore sees it, so it replaces the total rather than adding to it. For example,
            // typing 42 over a total of 17 leaves 42 on the display and in the home file, and
            // sends "SCOREA: 42 SET".
            ScoreBoard.updateScore(HomeScore = Integer.parseInt(scoreA.getText()), homeScore);
            try {
                // A failed write only shows a dialog. The catch does not return, so the display
                // already shows the new total and the message below is still sent.
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            // super.sendData inside the lambda calls Data's method on the enclosing BasketBall,
            // because a lambda shares its enclosing instance. The message always carries the full
            // total followed by SET, never the points just added.
            super.sendData("SCOREA: " + HomeScore + " SET");
        });// add ActionListener for seting up the score
        scoreA1.addActionListener(e -> {
            // Pre-increment passes the already raised total, so a total of 4 becomes 5 on the
            // display, in the file and in the message.
            ScoreBoard.updateScore(++HomeScore, homeScore);
            try {
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            super.sendData("SCOREA: " + HomeScore + " SET");
        });
        scoreA2.addActionListener(e -> {
            ScoreBoard.updateScore(HomeScore += 2, homeScore);// homeScore reference is used to access the labels
            try {
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            super.sendData("SCOREA: " + HomeScore + " SET");
        });
        scoreA3.addActionListener(e -> {
            // The compound assignment evaluates to the new total, so a total of 10 becomes 13
            // before updateScore, the file write and the message use it.
            ScoreBoard.updateScore(HomeScore += 3, homeScore);
            try {
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            } // writing to my specified file ( Home Score.txt)
           super.sendData("SCOREA: " + HomeScore + " SET");// sending the new score
        });
        ScoreBoard.mainPanel.add(scoreA1);
        ScoreBoard.mainPanel.add(scoreA2);// adding the buttons to our main panel window
        ScoreBoard.mainPanel.add(scoreA3);
        ScoreBoard.mainPanel.add(scoreA);
        ScoreBoard.mainPanel.add(scoreSetA);
        // All point buttons share one 86 by 29 size, and the rows below are 30 apart, which leaves
        // a one-pixel gap between stacked buttons.
        scoreA3.setPreferredSize(new Dimension(86, 29));
        scoreA2.setPreferredSize(new Dimension(86, 29));// size of home team buttons 
        scoreA1.setPreferredSize(new Dimension(86, 29));
        scoreSetA.setPreferredSize(new Dimension(49, 29));
        scoreA.setPreferredSize(new Dimension(35, 29));
        Make.move(scoreA3, ScoreBoard.layout, 20, 90, ScoreBoard.mainPanel, "North", "West");// move is explained in structure
        Make.move(scoreA2, ScoreBoard.layout, 20, 120, ScoreBoard.mainPanel, "North", "West"); // positioning for home team
        Make.move(scoreA1, ScoreBoard.layout, 20, 150, ScoreBoard.mainPanel, "North", "West");
        // The 35-wide field at x 21 ends at 56, and the Set button starts at 58, so the pair sits
        // side by side on the row at 180.
        Make.move(scoreA, ScoreBoard.layout, 21, 180, ScoreBoard.mainPanel, "North", "West");
        Make.move(scoreSetA, ScoreBoard.layout, 58, 180, ScoreBoard.mainPanel, "North", "West");
        JButton scoreW2 = new JButton("2 PNT.");
        JButton scoreW3 = new JButton("3 PNT.");
        JButton scoreW1 = new JButton("1 PNT.");
        JTextField scoreW = new JTextField();
        scoreW.setText("Set");
        JButton scoreSetW = new JButton("Set");
        scoreSetW.addActionListener(e -> {
            // The away listeners mirror the home ones, but they change AwayScore, the awayScore
            // display and ScoreBoard.awayScoreFile and send "SCOREW:" messages, so the two totals
            // never mix.
            ScoreBoard.updateScore(AwayScore = Integer.parseInt(scoreW.getText()), awayScore);
            try {
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
           super.sendData("SCOREW: " + AwayScore + " SET");
        });// Repeat for away team
        scoreW1.addActionListener(e -> {
            ScoreBoard.updateScore(++AwayScore, awayScore);
            try {
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
           super.sendData("SCOREW: " + AwayScore + " SET");
        });
        scoreW2.addActionListener(e -> {
            ScoreBoard.updateScore(AwayScore += 2, awayScore);
            try {
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
           super.sendData("SCOREW: " + AwayScore + " SET");
        });
        scoreW3.addActionListener(e -> {
            ScoreBoard.updateScore(AwayScore += 3, awayScore);
            try {
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            super.sendData("SCOREW: " + AwayScore + " SET");// sending data over 
        });
        // adding all the necessary buttons and setting their size as well
        ScoreBoard.mainPanel.add(scoreW1);
        ScoreBoard.mainPanel.add(scoreW2);
        ScoreBoard.mainPanel.add(scoreW3);
        ScoreBoard.mainPanel.add(scoreW); // for the away team
        ScoreBoard.mainPanel.add(scoreSetW);
        scoreW3.setPreferredSize(new Dimension(86, 29));
        scoreW2.setPreferredSize(new Dimension(86, 29));
        scoreW1.setPreferredSize(new Dimension(86, 29));
        scoreSetW.setPreferredSize(new Dimension(49, 29));
        scoreW.setPreferredSize(new Dimension(35, 29));
        // The away components use negative x offsets against the East edge, mirroring the positive
        // West offsets of the home column at the same heights.
        Make.move(scoreW3, ScoreBoard.layout, -20, 90, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreW2, ScoreBoard.layout, -20, 120, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreW1, ScoreBoard.layout, -20, 150, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreW, ScoreBoard.layout, -71, 180, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreSetW, ScoreBoard.layout, -21, 180, ScoreBoard.mainPanel, "North", "East");
        // The label is created through Make.make with a bold size-10 font, and only then given its
        // text and position.
        JLabel playInfo = Make.make(new Font(ScoreBoard.font, Font.BOLD, 10));
        playInfo.setText("Play Info");
        Make.move(playInfo, ScoreBoard.layout, 0, 130, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        ScoreBoard.mainPanel.add(playInfo);// this is for play info
        JLabel quarterLabel = Make.make(new Font(ScoreBoard.font, Font.BOLD, 10));
        quarterLabel.setText("Period");
        Make.move(quarterLabel, ScoreBoard.layout, 0, 150, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        ScoreBoard.mainPanel.add(quarterLabel);
        // quarter is the inherited field, not a local, so the Commit listener reads whatever text
        // the field holds at the moment of the click.
        quarter = new JTextField();
        quarter.setFont(new Font(ScoreBoard.font, Font.BOLD, 15));
        quarter.setText("Period");
        JButton commit = new JButton("Commit");
        commit.addActionListener(e -> {
            try {
                // The field and ScoreBoard.Quarter go to ScoreBoard.commit. A failed write shows a
                // dialog, and the PLAYINFO message is still sent afterwards.
                ScoreBoard.commit(quarter, ScoreBoard.Quarter);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Period");
            }
           // The message carries the raw field text with no numeric check. For example, typing 3
           // sends "PLAYINFO: 3 QUARTER".
           super.sendData("PLAYINFO: " + quarter.getText() + " QUARTER");
        });//replicating above for commit 
        quarter.setPreferredSize(new Dimension(80, 29));
        quarter.setHorizontalAlignment(JTextField.CENTER);
        Make.move(quarter, ScoreBoard.layout, 0, 165, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        Make.move(commit, ScoreBoard.layout, 0, 200, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        ScoreBoard.mainPanel.add(quarter);
        ScoreBoard.mainPanel.add(commit);
        // Called last, after every basketball component has been added to mainPanel.
        commonTimer();// timer is not exclusive to the basketball 
    }

}
