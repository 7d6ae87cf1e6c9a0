package Structure;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicArrowButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Drives the real scoreboard for the tests. Each test class runs in a JVM of its own whose working
 * folder is a scratch folder (see pom.xml): it starts ScoreBoard.main there, clicks the real
 * components of the real windows and reads the files the program writes. Every message dialog is
 * recorded in {@link #dialogs} and closed, so that no modal dialog holds a test.
 */
public class Board {
    // Test classes extend Board so that clear() runs around each of them.
    public static final File dir = new File("").getAbsoluteFile();
    public static final List<String> dialogs = new CopyOnWriteArrayList<>();

    /** The ten config.srb lines, output going to the working folder. */
    public static String[] config(String mode, boolean table, boolean firstBase, boolean timerInBaseball) {
        return new String[]{dir.getPath(), "720.0", "1500.0", "0", String.valueOf(table), mode,
                String.valueOf(firstBase), String.valueOf(timerInBaseball), "false", "false"};
    }

    /** Writes config.srb when lines are given and starts the program. */
    public static void start(String... configLines) throws IOException {
        if (configLines.length > 0) {
            java.nio.file.Files.write(Path.of("config.srb"), List.of(configLines));
        }
        watchDialogs();
        ScoreBoard.main(new String[0]);
    }

    /** From now on, every message dialog is recorded and closed. */
    public static void watchDialogs() {
        Thread closer = new Thread(Board::closeDialogs);
        closer.setDaemon(true);
        closer.start();
    }

    /** Removes everything in the scratch folder, before and after each test class. */
    @BeforeAll
    @AfterAll
    public static void clear() throws IOException {
        assertFalse(new File("pom.xml").exists(), "the tests must run in a scratch folder, not in the checkout");
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            org.apache.commons.io.FileUtils.forceDelete(f);
        }
    }

    private static void closeDialogs() {
        List<Window> handled = new ArrayList<>();
        while (true) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog d && d.isShowing() && !handled.contains(d)) {
                    List<JOptionPane> panes = all(d, JOptionPane.class, p -> true);
                    if (!panes.isEmpty()) {
                        handled.add(d);
                        dialogs.add(String.valueOf(panes.getFirst().getMessage()));
                        SwingUtilities.invokeLater(d::dispose);
                    }
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Runs on the event thread and waits for it; a dialog that it opens is closed by the closer. */
    public static void edt(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The showing frame with this title, waited for. */
    public static Window frame(String title) {
        Window[] found = new Window[1];
        await("window " + title, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Frame f && f.isShowing() && Objects.equals(f.getTitle(), title)) {
                    found[0] = w;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The showing components of a type in a window, left to right, then top to bottom. */
    public static <T extends Component> List<T> all(Container root, Class<T> type, Predicate<T> match) {
        List<T> found = new ArrayList<>();
        collect(root, type, match, found);
        found.sort(Comparator.comparingInt((T c) -> at(c, root).x).thenComparingInt(c -> at(c, root).y));
        return found;
    }

    private static <T extends Component> void collect(Component c, Class<T> type, Predicate<T> match, List<T> found) {
        if (type.isInstance(c) && c.isShowing() && match.test(type.cast(c))) {
            found.add(type.cast(c));
        }
        if (c instanceof Container container) {
            for (Component child : container.getComponents()) {
                collect(child, type, match, found);
            }
        }
    }

    private static Point at(Component c, Container root) {
        return SwingUtilities.convertPoint(c.getParent(), c.getLocation(), root);
    }

    public static AbstractButton button(Window root, String text, int index) {
        List<AbstractButton> found = all(root, AbstractButton.class, b -> text.equals(b.getText()));
        if (found.size() <= index) {
            fail("no button " + text + " #" + index + " in " + root);
        }
        return found.get(index);
    }

    public static void click(Window root, String text, int index) {
        AbstractButton b = button(root, text, index);
        edt(b::doClick);
    }

    public static void click(Window root, String text) {
        click(root, text, 0);
    }

    /** Clicks a button of the main window: the index counts equal captions from the left. */
    public static void click(String text, int index) {
        click(ScoreBoard.mainWindow, text, index);
    }

    public static void click(String text) {
        click(text, 0);
    }

    /** Types into the text field that shows the given text now. */
    public static void type(Window root, String current, int index, String value) {
        List<JTextField> found = all(root, JTextField.class, f -> current.equals(f.getText()));
        if (found.size() <= index) {
            fail("no field " + current + " #" + index);
        }
        edt(() -> found.get(index).setText(value));
    }

    public static void type(String current, int index, String value) {
        type(ScoreBoard.mainWindow, current, index, value);
    }

    /** Clicks an arrow of the main window, counted from the left, then from the top. */
    public static void arrow(int direction, int index) {
        BasicArrowButton b = all(ScoreBoard.mainWindow, BasicArrowButton.class, a -> a.getDirection() == direction).get(index);
        edt(b::doClick);
    }

    public static void clickLabel(JLabel label) {
        edt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
    }

    public static JLabel label(String text, int index) {
        return all(ScoreBoard.mainWindow, JLabel.class, l -> text.equals(l.getText())).get(index);
    }

    /** A file the program wrote, relative to the working folder. */
    public static String file(String name) {
        try {
            return java.nio.file.Files.readString(new File(dir, name).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** Line index (0 to 9) of the config.srb the program saved; null while it is being rewritten. */
    public static String configLine(int index) {
        return file("config.srb").lines().skip(index).findFirst().orElse(null);
    }

    /** Waits until the file holds the text. */
    public static void awaitFile(String name, String text) {
        await(name + " = " + text, () -> text.equals(file(name)));
    }
}
