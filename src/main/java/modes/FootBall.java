/*
 * Builds the football control panel on ScoreBoard.mainPanel in the same way as the basketball
 * mode, but with four point buttons per side, adding 6, 3, 2 and 1 points, and with separate
 * quarter and down fields. Each point button raises the inherited HomeScore or AwayScore, shows it
 * through ScoreBoard.updateScore, writes it to that side's score file and then sends the total
 * with sendData, in that order. The Set button replaces a side's total with the typed number
 * instead of adding to it. One Commit button writes both play-info fields through
 * ScoreBoard.commit and sends one message for each, and the common timer is started last.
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
 * In this class I am setting up my football board with the commonSetUp method
 * from the superclass and adding specific buttons to my panel
 * 
 * 
 * 
 */
public class FootBall extends Data {

    /**
     * Everything is built inside the constructor. The lambdas capture the enclosing FootBall, so
     * super.sendData inside them reaches Data's method, and all of one side's buttons share the
     * same inherited total.
     */
    public FootBall() {

        super();
        // Called before any football component is added, as in the basketball mode.
        commonSetUp();// setting up common component using super class
        JButton scoreA6 = new JButton("TD (6)");
        JButton scoreA2 = new JButton("2PC (2)");
        JButton scoreA3 = new JButton("FG (3)");
        // The button captioned "FG (1)" is wired below to add one point, and the one captioned
        // "2PC (2)" adds two.
        JButton scoreA1 = new JButton("FG (1)");
        JTextField scoreA = new JTextField();
        // The initial text "Set" is not numeric. Pressing Set before replacing it makes
        // Integer.parseInt throw NumberFormatException, which leaves the total, the display, the
        // file and the message unchanged.
        scoreA.setText("Set");
        JButton scoreSetA = new JButton("Set");
        scoreSetA.addActionListener(e -> {
            // The assignment inside the argument replaces HomeScore with the typed value before
            // updateScore runs. For example, typing 21 over a total of 14 leaves 21 on the
            // display, in the file and in the message.
            ScoreBoard.updateScore(HomeScore = Integer.parseInt(scoreA.getText()), homeScore);
            try {
                // A failed write only shows the dialog. The catch falls through, so the raised
                // total stays on the display and the message is still sent.
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
         super.sendData("SCOREA: " + HomeScore + " SET");
        });
        scoreA1.addActionListener(e -> {
            // Pre-increment hands on the new total, so 7 becomes 8 before the display, the file
            // and the message see it.
            ScoreBoard.updateScore(++HomeScore, homeScore);
            try {
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            super.sendData("SCOREA: " + HomeScore + " SET");
        });
        scoreA2.addActionListener(e -> {
            ScoreBoard.updateScore(HomeScore += 2, homeScore);
            try {
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
          super.sendData("SCOREA: " + HomeScore + " SET");
        });
        scoreA3.addActionListener(e -> {
            ScoreBoard.updateScore(HomeScore += 3, homeScore);
            try {
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            super.sendData("SCOREA: " + HomeScore + " SET");
        });
        scoreA6.addActionListener(e -> {
            // A touchdown adds six. A total of 14 becomes 20, which is shown, written to the home
            // score file and sent as "SCOREA: 20 SET".
            ScoreBoard.updateScore(HomeScore += 6, homeScore);
            try {
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
           // The message always carries the full total followed by SET, not the six points just
           // added.
           super.sendData("SCOREA: " + HomeScore + " SET");
        });
        ScoreBoard.mainPanel.add(scoreA1);
        ScoreBoard.mainPanel.add(scoreA2);
        ScoreBoard.mainPanel.add(scoreA3);
        ScoreBoard.mainPanel.add(scoreA6);
        ScoreBoard.mainPanel.add(scoreA);
        ScoreBoard.mainPanel.add(scoreSetA);
        // adding the above buttons into my panel and repeat the same as in Basketball
        
        scoreA6.setPreferredSize(new Dimension(86, 29));
        scoreA3.setPreferredSize(new Dimension(86, 29));
        scoreA2.setPreferredSize(new Dimension(86, 29));
        scoreA1.setPreferredSize(new Dimension(86, 29));
        scoreSetA.setPreferredSize(new Dimension(49, 29));
        scoreA.setPreferredSize(new Dimension(35, 29));
        Make.move(scoreA6, ScoreBoard.layout, 20, 90, ScoreBoard.mainPanel, "North", "West");
        Make.move(scoreA3, ScoreBoard.layout, 20, 120, ScoreBoard.mainPanel, "North", "West");
        Make.move(scoreA2, ScoreBoard.layout, 20, 150, ScoreBoard.mainPanel, "North", "West");// posiotning the components 
        Make.move(scoreA1, ScoreBoard.layout, 20, 180, ScoreBoard.mainPanel, "North", "West");
        // The field at x 21 is 35 wide and ends at 56. The Set button starts at 58, which keeps
        // the two on one row at 210.
        Make.move(scoreA, ScoreBoard.layout, 21, 210, ScoreBoard.mainPanel, "North", "West");
        Make.move(scoreSetA, ScoreBoard.layout, 58, 210, ScoreBoard.mainPanel, "North", "West");
        JButton scoreW6 = new JButton("TD (6)");// repeat the same fro away team changing names
        JButton scoreW2 = new JButton("2PC (2)");
        JButton scoreW3 = new JButton("FG (3)");
        JButton scoreW1 = new JButton("FG (1)");
        JTextField scoreW = new JTextField();
        scoreW.setText("Set");
        JButton scoreSetW = new JButton("Set");
        scoreSetW.addActionListener(e -> {
            // The away Set replaces AwayScore. The same NumberFormatException case applies to this
            // field's initial "Set" text.
            ScoreBoard.updateScore(AwayScore = Integer.parseInt(scoreW.getText()), awayScore);
            try {
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            super.sendData("SCOREW: " + AwayScore + " SET");
        });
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
            super.sendData("SCOREW: " + AwayScore + " SET");
        });
        scoreW6.addActionListener(e -> {
            // An away touchdown turns an away total of 3 into 9, which is written to
            // ScoreBoard.awayScoreFile and sent as "SCOREW: 9 SET".
            ScoreBoard.updateScore(AwayScore += 6, awayScore);
            try {
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            super.sendData("SCOREW: " + AwayScore + " SET");
        });
        ScoreBoard.mainPanel.add(scoreW1);
        ScoreBoard.mainPanel.add(scoreW2);
        ScoreBoard.mainPanel.add(scoreW3);
        ScoreBoard.mainPanel.add(scoreW6);
        ScoreBoard.mainPanel.add(scoreW);
        ScoreBoard.mainPanel.add(scoreSetW);
        scoreW6.setPreferredSize(new Dimension(86, 29));
        scoreW3.setPreferredSize(new Dimension(86, 29));
        scoreW2.setPreferredSize(new Dimension(86, 29));
        scoreW1.setPreferredSize(new Dimension(86, 29));
        scoreSetW.setPreferredSize(new Dimension(49, 29));
        scoreW.setPreferredSize(new Dimension(35, 29));

        // The negative offsets against the East edge mirror the home column's positive West
        // offsets at the same heights, 90 to 210.
        Make.move(scoreW6, ScoreBoard.layout, -20, 90, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreW3, ScoreBoard.layout, -20, 120, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreW2, ScoreBoard.layout, -20, 150, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreW1, ScoreBoard.layout, -20, 180, ScoreBoard.mainPanel, "North", "East");
        // The away field sits at -71 and its Set button at -21, the mirror of the home pair's 21
        // and 58.
        Make.move(scoreW, ScoreBoard.layout, -71, 210, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreSetW, ScoreBoard.layout, -21, 210, ScoreBoard.mainPanel, "North", "East");
         // setting the position of components once more
        // adding the play infor label
        JLabel playInfo = Make.make(new Font(ScoreBoard.font, Font.BOLD, 10));
        playInfo.setText("Play Info");
        Make.move(playInfo, ScoreBoard.layout, 0, 130, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        ScoreBoard.mainPanel.add(playInfo);
        JLabel quarterLabel = Make.make(new Font(ScoreBoard.font, Font.BOLD, 10));
        quarterLabel.setText("Quarter");
        // The Quarter and Downs labels sit 40 to either side of centre at height 150, above the
        // two fields placed at -60 and 60 below.
        Make.move(quarterLabel, ScoreBoard.layout, -40, 150, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        ScoreBoard.mainPanel.add(quarterLabel);
        JLabel downsLabel = Make.make(new Font(ScoreBoard.font, Font.BOLD, 10));
        downsLabel.setText("Downs");
        Make.move(downsLabel, ScoreBoard.layout, 40, 150, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        ScoreBoard.mainPanel.add(downsLabel);
         // adding the quarter and downs label
        quarter = new JTextField();
        down = new JTextField();
        quarter.setFont(new Font(ScoreBoard.font, Font.BOLD, 15));
        quarter.setText("Quarter");
        down.setFont(new Font(ScoreBoard.font, Font.BOLD, 15));
        down.setText("Down");
        JButton commit = new JButton("Commit");
        commit.addActionListener(e -> {
            try {
                // Both fields go to ScoreBoard.commit in one call, so a single IOException dialog
                // covers quarter and down alike.
                ScoreBoard.commit(quarter, down);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Downs and Quarter");
            }
            // The quarter message is sent before the down message, each as its own PLAYINFO
            // message with the raw field text, for example "PLAYINFO: 2 QUARTER" then "PLAYINFO: 3
            // DOWN". Both are sent even after a failed write.
            super.sendData("PLAYINFO: " + quarter.getText() + " QUARTER");
            super.sendData("PLAYINFO: " + down.getText() + " DOWN");
        });/* performing the commit again on the both quarter and down text boxes to write to respectable file name */
        // configuring the components and their size and position
        quarter.setPreferredSize(new Dimension(100, 29));
        down.setPreferredSize(new Dimension(100, 29));
        down.setHorizontalAlignment(JTextField.CENTER);
        quarter.setHorizontalAlignment(JTextField.CENTER);
        Make.move(quarter, ScoreBoard.layout, -60, 165, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        Make.move(down, ScoreBoard.layout, 60, 165, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        Make.move(commit, ScoreBoard.layout, 0, 200, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        ScoreBoard.mainPanel.add(quarter);
        ScoreBoard.mainPanel.add(down);
        ScoreBoard.mainPanel.add(commit);
        // Started only after every football component has been added, matching the basketball
        // mode.
        commonTimer();
    }

}
