/*
 * Shows a two-row, nine-inning score grid in its own window and passes the entered scores to
 * ScoreBoard.commitTable when Commit is pressed. init must run first, because display and setData
 * both use the shared table it builds. setData adds runs to one cell of both the difference array
 * and the grid. Commit reads every cell back into difference and copies it into savedScores.
 */
package Structure;

import java.awt.Dimension;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SpringLayout;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class Table {
    /**
     * Filled on each Commit as [inning − 1][side], so the home score of inning 3 lands in
     * savedScores[2][1].
     */
    public static String[][] savedScores = new String[9][2];
    public static TableModel dtm;
    public static JTable table;
    // Indexed by inning, 1 to 9 like the table's columns, then side (0 away, 1 home).
    public static int[][] difference = new int[10][2];

    public static void init(){
        // Column 0 holds the Away/Home labels under a blank heading, and columns 1 to 9 are headed
        // "1" to "9".
        String[] Column_names = new String[10];
        for(int x = 0; x<=9; x++){
            if(x != 0){
                Column_names[x] = String.valueOf(x);
            }else{
                Column_names[x] = "";
            }
        }
        dtm = new DefaultTableModel(Column_names, 2);
        table = new JTable(dtm);
        table.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        table.setValueAt("Away", 0, 0);
        table.setValueAt("Home", 1, 0);
        table.setRowHeight(50);
        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(true);
    }

    public static void display(){

        JFrame tableFrame = new JFrame();
        tableFrame.setResizable(false);
        tableFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        tableFrame.setTitle("Scoreboard Table");
        tableFrame.setPreferredSize(new Dimension(600, 250));

        SpringLayout layout = new SpringLayout();
        JPanel tablePanel = new JPanel();
        tablePanel.setLayout(layout);

        JScrollPane scrollpane = new JScrollPane(table);
        // Tall enough for three rows at the table's row height (151 px at 50), so the header and
        // both score rows fit.
        scrollpane.setPreferredSize(new Dimension(600, ((table.getRowHeight()*3) + 1)));
        tablePanel.add(scrollpane);

        JButton commit = new JButton("Commit");
        Make.move(commit, layout, 0, -30, tablePanel, "South", "HorizontalCenter");
        tablePanel.add(commit);

        commit.addActionListener(e -> {
            for(int x = 0; x < 2; x++){
                for(int y = 1; y <= 9; y++){
                    try{
                        // A blank cell reads as "null", and typed text may not be a number. Either
                        // way parsing fails, and the previous difference value is kept and saved.
                        difference[y][x] = Integer.parseInt(String.valueOf(table.getValueAt(x, y)));
                    }catch (Exception ignored){}
                    savedScores[y - 1][x] = String.valueOf(difference[y][x]);
                }
            }
            try{
                ScoreBoard.commitTable(savedScores);
            }catch (IOException ex){
                throw new RuntimeException(ex);
            }
        });
        tableFrame.add(tablePanel);
        tableFrame.pack();
        tableFrame.setVisible(true);
    }

    /**
     * xPos is the inning column and yPos the side row. With difference[3][1] at 1, setData(3, 1,
     * 2) makes it 3 and shows 3 in the Home row under "3".
     */
    public static void setData(int xPos, int yPos, int bump){
        System.out.println(difference[xPos][yPos]);
        System.out.println(bump);
        difference[xPos][yPos] += bump;
        table.setValueAt(difference[xPos][yPos], yPos, xPos);
        System.out.println(Arrays.deepToString(difference));
    }
}
