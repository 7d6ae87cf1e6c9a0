/*
 * Builds the volleyball control panel on top of the shared frame: a set count for each side, plus
 * arrow buttons and a text field with a Set button that change the home and away scores and set
 * counts. Each counter handler follows the same order: change the inherited counter, show it with
 * ScoreBoard.updateScore, write it with ScoreBoard.scoreWrite to that side's file, then pass a
 * "SCOREA:", "SCOREW:", "SETA:" or "SETW:" message of the form "NAME: n SET" to sendData. The
 * counters, the score and set labels and the Home and Away name fields are inherited state, so
 * every handler reads and writes the same values. serverOverride is the receiving end for set
 * messages: it applies an incoming count to the display and file but does not send it on.
 */
package modes;

import Structure.Data;
import Structure.Make;
import Structure.ScoreBoard;

import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Everything is built and wired in the constructor; the only other member, serverOverride, applies
 * set counts that arrive as text commands.
 */
public class VolleyBall extends Data{
    public VolleyBall(){
        /* set the frame to be the same for all game modes */
        commonSetUp();

        /* Window size for this mode */
        ScoreBoard.mainWindow.setPreferredSize(new Dimension(500, 350));

        /* Set for Home */
        homeSet = Make.make(new Font(ScoreBoard.font, Font.BOLD, scoreSize));
        // The display starts from the current HomeSets value, not from 0, so a count already held
        // in the inherited field shows at once.
        homeSet.setText(String.valueOf(HomeSets));
        // Home widgets get positive x offsets from "West"; the away ones below use the same y
        // values with negative x offsets from "East", so the two sides face each other. The label
        // at y 140 sits above the number at y 165.
        Make.move(homeSet, ScoreBoard.layout, 25, 165, ScoreBoard.mainPanel, "North", "West");
        ScoreBoard.mainPanel.add(homeSet);
        // homeSetLabel is local, but the Home document listener below captures it and rewrites it
        // from the team name.
        JLabel homeSetLabel = Make.staticText("Home Set", new Font(ScoreBoard.font, Font.BOLD, 18), ScoreBoard.layout, 25, 140, ScoreBoard.mainPanel, "North", "West");
        ScoreBoard.mainPanel.add(homeSetLabel);

        /* Set for Away */
        awaySet = Make.make(new Font(ScoreBoard.font, Font.BOLD, scoreSize));
        awaySet.setText(String.valueOf(AwaySets));
        Make.move(awaySet, ScoreBoard.layout, -25, 165, ScoreBoard.mainPanel, "North", "East");
        ScoreBoard.mainPanel.add(awaySet);
        JLabel awaySetLabel = Make.staticText("Away Set", new Font(ScoreBoard.font, Font.BOLD, 18), ScoreBoard.layout, -25, 140, ScoreBoard.mainPanel, "North", "East");
        ScoreBoard.mainPanel.add(awaySetLabel);

        /* The button to increase A */
        BasicArrowButton IncA1 = new BasicArrowButton(BasicArrowButton.NORTH) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(20, 20);
            }
        };

        /* The button to decrease A */
        BasicArrowButton DecA1 = new BasicArrowButton(BasicArrowButton.SOUTH) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(20, 20);
            }
        };

        /* The textField and button to set A */
        JTextField scoreA = new JTextField();
        // The field starts with the text "Set", which is not a number. Pressing the Set button
        // before typing digits makes Integer.parseInt throw NumberFormatException. The throw comes
        // before the assignment, so HomeScore, the display, the file and sendData are all left
        // untouched.
        scoreA.setText("Set");
        //set input
        JButton scoreSetA = new JButton("Set");
        scoreSetA.addActionListener(e -> {
            // The assignment inside the call stores the parsed value in HomeScore and passes that
            // same value to updateScore. For example, typing 12 sets HomeScore to 12, writes 12
            // and sends "SCOREA: 12 SET".
            ScoreBoard.updateScore(HomeScore = Integer.parseInt(scoreA.getText()), homeScore);
            try {
                // A failed write only shows a dialog. The catch does not return, so sendData still
                // runs with the new value.
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            sendData("SCOREA: " + HomeScore + " SET");
        });

        //action to increase A
        IncA1.addActionListener(e -> {
            // Pre-increment changes the counter before it is shown, written and sent. There is no
            // upper bound.
            ScoreBoard.updateScore(++HomeScore, homeScore);
            try {
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            sendData("SCOREA: " + HomeScore + " SET");
        });

        //action to decrease A
        DecA1.addActionListener(e -> {
            // The guard keeps the score from going below zero, but only the update depends on it.
            // At 0 the file is still rewritten with 0 and "SCOREA: 0 SET" is still sent.
            if (HomeScore > 0) ScoreBoard.updateScore(--HomeScore, homeScore);
            try {
                ScoreBoard.scoreWrite(HomeScore, ScoreBoard.homeScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Home Score.txt");
            }
            sendData("SCOREA: " + HomeScore + " SET");
        });
        ScoreBoard.mainPanel.add(IncA1);
        ScoreBoard.mainPanel.add(DecA1);
        ScoreBoard.mainPanel.add(scoreA);
        ScoreBoard.mainPanel.add(scoreSetA);

        // set the preferred size of the button and text field
        scoreSetA.setPreferredSize(new Dimension(49, 29));
        scoreA.setPreferredSize(new Dimension(35, 29));

        // The arrows are given y offsets of 35 and 60, 25 apart for the 20-pixel buttons, and the
        // field and Set button share y 90 below them.
        Make.move(IncA1, ScoreBoard.layout, 100, 35, ScoreBoard.mainPanel, "North", "West");
        Make.move(DecA1, ScoreBoard.layout, 100, 60, ScoreBoard.mainPanel, "North", "West");
        Make.move(scoreA, ScoreBoard.layout, 21, 90, ScoreBoard.mainPanel, "North", "West");
        Make.move(scoreSetA, ScoreBoard.layout, 58, 90, ScoreBoard.mainPanel, "North", "West");

        /* The button to increase W */
        BasicArrowButton IncW1 = new BasicArrowButton(BasicArrowButton.NORTH) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(20, 20);
            }
        };

        /* The button to decrease W */
        BasicArrowButton DecW1 = new BasicArrowButton(BasicArrowButton.SOUTH) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(20, 20);
            }
        };

        /* The textField and button to set W */
        JTextField scoreW = new JTextField();
        scoreW.setText("Set");
        //set input
        JButton scoreSetW = new JButton("Set");
        // Same handler shape as the home side, but it reads scoreW and updates AwayScore, the away
        // label and awayScoreFile, and sends "SCOREW:".
        scoreSetW.addActionListener(e -> {
            ScoreBoard.updateScore(AwayScore = Integer.parseInt(scoreW.getText()), awayScore);
            try {
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwayScore.txt");
            }
            sendData("SCOREW: " + AwayScore + " SET");
        });

        //action to increase W
        IncW1.addActionListener(e -> {
            ScoreBoard.updateScore(++AwayScore, awayScore);
            try {
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Away Score.txt");
            }
            sendData("SCOREW: " + AwayScore + " SET");
        });

        //action to decrease W
        DecW1.addActionListener(e -> {
            // Same zero floor as the home down arrow: at 0 the unchanged value is still written
            // and sent.
            if (AwayScore > 0) ScoreBoard.updateScore(--AwayScore, awayScore);
            try {
                ScoreBoard.scoreWrite(AwayScore, ScoreBoard.awayScoreFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to Away Score.txt");
            }
            sendData("SCOREW: " + AwayScore + " SET");
        });
        ScoreBoard.mainPanel.add(IncW1);
        ScoreBoard.mainPanel.add(DecW1);
        ScoreBoard.mainPanel.add(scoreW);
        ScoreBoard.mainPanel.add(scoreSetW);

        // set the preferred size of the button and text field
        scoreSetW.setPreferredSize(new Dimension(49, 29));
        scoreW.setPreferredSize(new Dimension(35, 29));

        // Negative x offsets measured from "East" place the away controls along the right edge, at
        // the same y values as the home controls.
        Make.move(IncW1, ScoreBoard.layout, -100, 35, ScoreBoard.mainPanel, "North", "East");
        Make.move(DecW1, ScoreBoard.layout, -100, 60, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreW, ScoreBoard.layout, -71, 90, ScoreBoard.mainPanel, "North", "East");
        Make.move(scoreSetW, ScoreBoard.layout, -21, 90, ScoreBoard.mainPanel, "North", "East");

        // draw a horizontal line
        JSeparator setsDivider = Make.divider(JSeparator.HORIZONTAL, 450, 5);

        // At y 130 the divider separates the score controls, whose lowest row is at y 90, from the
        // set area, which starts at y 140.
        Make.move(setsDivider, ScoreBoard.layout, 0, 130, ScoreBoard.mainPanel, "North", "HorizontalCenter");
        ScoreBoard.mainPanel.add(setsDivider);
        
        /* Sets */
        /* Reset Sets Button */
        JButton resetSets = new JButton("Reset Sets");
        resetSets.setFont(new Font(ScoreBoard.font, Font.BOLD, 20));
        ScoreBoard.mainPanel.add(resetSets);
        Make.move(resetSets, ScoreBoard.layout, 0, 140, ScoreBoard.mainPanel, "North", "HorizontalCenter");

        // reset sets for home and away
        resetSets.addActionListener(e -> {
            // Both counters are zeroed and shown before either file is written.
            HomeSets = 0;
            ScoreBoard.updateScore(0, homeSet);
            AwaySets = 0;
            ScoreBoard.updateScore(0, awaySet);
            try {
                // Both writes share one try. If the away write throws, the home write is skipped,
                // and both dialogs appear in turn whichever write failed. Both messages are sent
                // afterwards in every case.
                ScoreBoard.scoreWrite(AwaySets, ScoreBoard.awaySetFile);
                ScoreBoard.scoreWrite(HomeSets, ScoreBoard.homeSetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to HomeSet.txt");
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwaySet.txt");
            }
            sendData("SETW: " + AwaySets + " SET");
            sendData("SETA: " + HomeSets + " SET");
        });

        /* Reset Sep Home Button */
        JButton resetHomeSet = new JButton("Reset " + Home.getText().strip() + " Sets");
        resetHomeSet.setFont(new Font(ScoreBoard.font, Font.BOLD, 10));
        ScoreBoard.mainPanel.add(resetHomeSet);
        Make.move(resetHomeSet, ScoreBoard.layout, 0, 180, ScoreBoard.mainPanel, "North", "HorizontalCenter");

        // reset set for home
        resetHomeSet.addActionListener(e -> {
            // Only the home count and homeSetFile change; AwaySets and its file keep their values.
            HomeSets = 0;
            ScoreBoard.updateScore(0, homeSet);
            try {
                ScoreBoard.scoreWrite(HomeSets, ScoreBoard.homeSetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to HomeSet.txt");
            }
            sendData("SETA: " + HomeSets + " SET");
        });

        // change the name of the buttons when name changes
        Home.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                resetHomeSet.setText("Reset " + Home.getText().strip() + " Sets");
                homeSetLabel.setText(Home.getText().strip() + " Set");
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                resetHomeSet.setText("Reset " + Home.getText().strip() + " Sets");
                homeSetLabel.setText(Home.getText().strip() + " Set");
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                resetHomeSet.setText("Reset " + Home.getText().strip() + " Sets");
                homeSetLabel.setText(Home.getText().strip() + " Set");
            }
        });

        /* Reset Sep Away Button */
        JButton resetAwaySet = new JButton("Reset " + Away.getText().strip() + " Sets");
        resetAwaySet.setFont(new Font(ScoreBoard.font, Font.BOLD, 10));
        ScoreBoard.mainPanel.add(resetAwaySet);
        Make.move(resetAwaySet, ScoreBoard.layout, 0, 205, ScoreBoard.mainPanel, "North", "HorizontalCenter");

        // reset set for away
        resetAwaySet.addActionListener(e -> {
            // Only the away count and awaySetFile change.
            AwaySets = 0;
            ScoreBoard.updateScore(0, awaySet);
            try {
                ScoreBoard.scoreWrite(AwaySets, ScoreBoard.awaySetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwaySet.txt");
            }
            sendData("SETW: " + AwaySets + " SET");
        });

        // change the name of the buttons when name changes
        Away.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                resetAwaySet.setText("Reset " + Away.getText().strip() + " Sets");
                awaySetLabel.setText(Away.getText().strip() + " Set");
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                resetAwaySet.setText("Reset " + Away.getText().strip() + " Sets");
                awaySetLabel.setText(Away.getText().strip() + " Set");
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                resetAwaySet.setText("Reset " + Away.getText().strip() + " Sets");
                awaySetLabel.setText(Away.getText().strip() + " Set");
            }
        });

        /* increase Set A */
        JButton setSetA;
        JTextField setA;

        BasicArrowButton IncAS1 = new BasicArrowButton(BasicArrowButton.NORTH) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(20, 20);
            }
        };

        BasicArrowButton DecAS1 = new BasicArrowButton(BasicArrowButton.SOUTH) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(20, 20);
            }
        };

        /* The textField and button to set the sets of A */
        setA = new JTextField();
        setA.setText("Set");
        //set input
        setSetA = new JButton("Set");

        setSetA.addActionListener(e -> {
            // Same parse-and-assign pattern as the score Set buttons, here on HomeSets.
            // Non-numeric text, including the starting "Set", throws before HomeSets changes.
            ScoreBoard.updateScore(HomeSets = Integer.parseInt(setA.getText()), homeSet);
            try {
                ScoreBoard.scoreWrite(HomeSets, ScoreBoard.homeSetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to HomeSet.txt");
            }
            sendData("SETA: " + HomeSets + " SET");
        });

        // add action to increase the set of home
        IncAS1.addActionListener(e -> {
            // Adds one set with no upper bound and sends "SETA:" with the new total.
            ScoreBoard.updateScore(++HomeSets, homeSet);
            try {
                ScoreBoard.scoreWrite(HomeSets, ScoreBoard.homeSetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to HomeSet.txt");
            }
            sendData("SETA: " + HomeSets + " SET");
        });

        // add action to decrease the set of home
        DecAS1.addActionListener(e -> {
            // Zero floor for sets: at 0 the count stays 0 but is still written and sent.
            if (HomeSets > 0) ScoreBoard.updateScore(--HomeSets, homeSet);
            try {
                ScoreBoard.scoreWrite(HomeSets, ScoreBoard.homeSetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to HomeSet.txt");
            }
            sendData("SETA: " + HomeSets + " SET");
        });
        ScoreBoard.mainPanel.add(IncAS1);
        ScoreBoard.mainPanel.add(DecAS1);
        ScoreBoard.mainPanel.add(setA);
        ScoreBoard.mainPanel.add(setSetA);

        // set the preferred size of the button and text field
        setSetA.setPreferredSize(new Dimension(49, 29));
        setA.setPreferredSize(new Dimension(35, 29));

        // The set controls reuse the score controls' x offsets 140 pixels lower (35 to 175, 60 to
        // 200, 90 to 230), beside the set number at y 165.
        Make.move(IncAS1, ScoreBoard.layout, 100, 175, ScoreBoard.mainPanel, "North", "West");
        Make.move(DecAS1, ScoreBoard.layout, 100, 200, ScoreBoard.mainPanel, "North", "West");
        Make.move(setA, ScoreBoard.layout, 21, 230, ScoreBoard.mainPanel, "North", "West");
        Make.move(setSetA, ScoreBoard.layout, 58, 230, ScoreBoard.mainPanel, "North", "West");

        /* increase Set W */
        JButton setSetW;
        JTextField setW;

        BasicArrowButton IncWS1 = new BasicArrowButton(BasicArrowButton.NORTH) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(20, 20);
            }
        };

        BasicArrowButton DecWS1 = new BasicArrowButton(BasicArrowButton.SOUTH) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(20, 20);
            }
        };

        /* The textField and button to set the sets of W */
        setW = new JTextField();
        setW.setText("Set");
        //set input
        setSetW = new JButton("Set");
        setSetW.addActionListener(e -> {
            // Same as the home set field, but on AwaySets, awaySet and awaySetFile, sending
            // "SETW:".
            ScoreBoard.updateScore(AwaySets = Integer.parseInt(setW.getText()), awaySet);
            try {
                ScoreBoard.scoreWrite(AwaySets, ScoreBoard.awaySetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwaySet.txt");
            }
            sendData("SETW: " + AwaySets + " SET");
        });

        // add action to increase the set of away
        IncWS1.addActionListener(e -> {
            // Adds one away set with no upper bound.
            ScoreBoard.updateScore(++AwaySets, awaySet);
            try {
                ScoreBoard.scoreWrite(AwaySets, ScoreBoard.awaySetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwaySet.txt");
            }
            sendData("SETW: " + AwaySets + " SET");
        });

        // add action to decrease the set of away
        DecWS1.addActionListener(e -> {
            // Same zero floor as the home set down arrow.
            if (AwaySets > 0) ScoreBoard.updateScore(--AwaySets, awaySet);
            try {
                ScoreBoard.scoreWrite(AwaySets, ScoreBoard.awaySetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwaySet.txt");
            }
            sendData("SETW: " + AwaySets + " SET");
        });
        ScoreBoard.mainPanel.add(IncWS1);
        ScoreBoard.mainPanel.add(DecWS1);
        ScoreBoard.mainPanel.add(setW);
        ScoreBoard.mainPanel.add(setSetW);

        // set the preferred size of the button and text field
        setSetW.setPreferredSize(new Dimension(49, 29));
        setW.setPreferredSize(new Dimension(35, 29));

        // Mirrors the home set controls with negative x offsets from "East" and the same y values.
        Make.move(IncWS1, ScoreBoard.layout, -100, 175, ScoreBoard.mainPanel, "North", "East");
        Make.move(DecWS1, ScoreBoard.layout, -100, 200, ScoreBoard.mainPanel, "North", "East");
        Make.move(setW, ScoreBoard.layout, -71, 230, ScoreBoard.mainPanel, "North", "East");
        Make.move(setSetW, ScoreBoard.layout, -21, 230, ScoreBoard.mainPanel, "North", "East");
    }

    /**
     * Applies the set counts a linked board sends ("SETA: 3 SET" for home, "SETW: 2 SET" for
     * away), the way Data.receiveCommand applies the scores.
     */
    @Override
    public void serverOverride(String command) {
        // Splits on single spaces, so "SETA: 3 SET" gives ["SETA:", "3", "SET"]: data[1] is the
        // count and data[2] must be "SET". Because of &&, data[2] is read only after contains
        // matches. A matching command with fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric count throws NumberFormatException.
        String[] data = command.split(" ");
        // contains matches "SETA:" anywhere in the command, not only at the start.
        if (command.contains("SETA:") && Objects.equals(data[2], "SET")) {
            // Unlike the button handlers, no sendData follows, so a received count is shown and
            // written but not sent back out.
            ScoreBoard.updateScore(HomeSets = Integer.parseInt(data[1]), homeSet);
            try {
                ScoreBoard.scoreWrite(HomeSets, ScoreBoard.homeSetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to HomeSet.txt");
            }
        }
        // This test is separate, not else-if, so a command holding both "SETA:" and "SETW:" would
        // set both counts from the same data[1].
        if (command.contains("SETW:") && Objects.equals(data[2], "SET")) {
            ScoreBoard.updateScore(AwaySets = Integer.parseInt(data[1]), awaySet);
            try {
                ScoreBoard.scoreWrite(AwaySets, ScoreBoard.awaySetFile);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(ScoreBoard.mainWindow, "Failed to write to AwaySet.txt");
            }
        }
    }
}
