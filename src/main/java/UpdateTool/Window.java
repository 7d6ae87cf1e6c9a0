/*
 * Runs as a separate updater, launched with the current version as its first argument. The first
 * Yes press checks the published version and the file size on a background thread. If the versions
 * differ, it re-enables the buttons and moves phase to 1. The next Yes prints "exit", downloads
 * ScoreBoard.jar, starts it and quits, and No at any enabled point exits with status 1.
 */
package UpdateTool;

import Structure.Make;

import com.formdev.flatlaf.FlatLightLaf;

import java.awt.Dimension;
import java.awt.Font;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import org.apache.commons.io.FileUtils;

public class Window {

    public static JFrame mainWindow;
    public static JPanel mainPanel = new JPanel();
    public static SpringLayout layout = new SpringLayout();
    public static void main(String[] args) {
        // Without the version argument there is nothing to compare against, so it returns before
        // showing any window.
        if(args.length < 1){
            return;
        }
        // 0 while the check is pending and 1 once an update is found. The lambdas need a mutable
        // holder, and the background thread writes it while the event thread reads it.
        AtomicInteger phase = new AtomicInteger();

        System.out.println(args[0]);

        FlatLightLaf.setup();
        mainWindow = new JFrame("Update Tool");

        mainWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        mainWindow.setPreferredSize(new Dimension(400, 350));
        mainWindow.setResizable(false);

        mainPanel.setLayout(layout);

        Font standardFont = new Font("Verdana", Font.BOLD, 18);

        Make.Standards(standardFont, layout, mainPanel);

        JLabel MainText = new JLabel("Proceed with update?");
        MainText.setFont(standardFont);
        mainPanel.add(MainText);
        Make.move(MainText, 0, 60, "North", "HorizontalCenter");

        JButton yes = new JButton("Yes");
        mainPanel.add(yes);
        Make.move(yes, 60, 100, "North", "HorizontalCenter");

        JButton cancel = new JButton("No");
        mainPanel.add(cancel);
        Make.move(cancel, -60, 100, "North", "HorizontalCenter");

        // Added to the panel only on the first Yes press, so it stays hidden until then.
        JLabel progress = new JLabel("Checking Version");
        Make.move(progress, 0, 140, "North", "HorizontalCenter");

        cancel.addActionListener(e -> System.exit(1));

        yes.addActionListener(e -> {
            if(phase.get() == 0){
                mainPanel.add(progress);
                mainPanel.revalidate();
                yes.setEnabled(false);
                cancel.setEnabled(false);
                // The check runs off the event thread, so that the window shows "Checking Version"
                // meanwhile.
                new Thread(() -> {
                    try {
                        String size = FileUtils.byteCountToDisplaySize(
                                Download.getFileSize(Download.ScoreboardJarLocation)
                        );
                        System.out.println(size);
                        String recentVersion = Download.read(Download.VersionFileLocation);
                        // The version file text must match args[0] exactly. On a match or on
                        // failure, the buttons stay disabled and phase stays 0, so closing the
                        // window is the only way out.
                        if(recentVersion.equals(args[0])){
                            progress.setText("Already up to date! " + args[0]);
                            MainText.setText("Close This Window!");
                        }else{
                            progress.setText("Update available! " + size);
                            MainText.setText("Restart and Update?");
                            yes.setEnabled(true);
                            cancel.setEnabled(true);
                            phase.set(1);
                        }
                    } catch (Throwable ex) {
                        progress.setText("Failed to verify version!");
                        System.out.println(ex);
                    }
                }).start();
            }else if(phase.get() == 1){
                // The ScoreBoard process that launched this tool reads stdout and exits when it
                // sees this line, before the jar is downloaded.
                System.out.println("exit");
                try {
                    Download.download(Download.ScoreboardJarLocation);
                    JOptionPane.showMessageDialog(mainWindow, "Download Complete! Restarting Application!");
                    // Starts the new jar from the working directory, then exits with status 1, the
                    // same code that No uses.
                    Runtime.getRuntime().exec("java -jar ScoreBoard.jar");
                    System.exit(1);
                } catch (Throwable ex) {
                    JOptionPane.showMessageDialog(mainWindow, "Download Failed!");
                    throw new RuntimeException(ex);
                }
            }
        });

        mainWindow.getContentPane().add(mainPanel);
        JFrame.setDefaultLookAndFeelDecorated(true);
        mainWindow.pack();
        mainWindow.setVisible(true);
    }
}
