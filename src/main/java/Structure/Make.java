package Structure;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SpringLayout;

/**
 * General make utility
 * -will create and set position of an object when called
 */
public class Make {
    /**
     * Standards must run before the short move and staticText overloads, which use these fields.
     */
    static JPanel standardPanel;
    static SpringLayout standardLayout;
    static Font standardFont;

    /**
     * Every label starts with placeholder text that callers overwrite.
     */
    public static JLabel make(Font font){
        JLabel returnVal = new JLabel();
        returnVal.setFont(font);
        returnVal.setText("Default Text");
        return returnVal;
    }

    /**
     * dirX and dirY are SpringLayout edge names such as "North", "West" or "HorizontalCenter". The
     * same edge is used on the component and the panel, so offsets are measured from that panel
     * edge. offX -20 with "East" puts the component 20 px in from the right.
     */
    public static void move(Component label, SpringLayout layout, int offX, int offY, JPanel panel, String dirY, String dirX){
        layout.putConstraint(dirX,label,offX,dirX,panel);
        layout.putConstraint(dirY,label,offY,dirY,panel);
    }

    public static void move(Component label, int offX, int offY, String dirY, String dirX){
        standardLayout.putConstraint(dirX,label,offX,dirX,standardPanel);
        standardLayout.putConstraint(dirY,label,offY,dirY,standardPanel);
    }

    public static void Standards(Font font, SpringLayout layout, JPanel panel){
        standardPanel=panel;
        standardLayout = layout;
        standardFont = font;
    }

    /**
     * A method to automatically create a static text label, meaning it will not be changed
     * @param label string input of text
     * @param font font source
     * @param layout the layout to apply positioning constraints to
     * @param offX horizontal offset
     * @param offY vertical offset
     * @param panel the panel to place constraints on
     * @param dirY the direction of the offY constraint as well as its respective anchoring side
     * @param dirX the direction of the offX constraint as well as its respective anchoring side
     * @return the made JLabel so that information may be stored about it
     */
    public static JLabel staticText(String label,Font font, SpringLayout layout,int offX, int offY, JPanel panel, String dirY, String dirX){
        // Unlike the short overload, this one does not add the label to a panel; the caller must
        // add it.
        JLabel returnValue = new JLabel(label);
        returnValue.setFont(font);
        layout.putConstraint(dirX,returnValue,offX,dirX,panel);
        layout.putConstraint(dirY,returnValue,offY,dirY,panel);
        return returnValue;
    }

    /**
     * A method to automatically create a static text label, meaning it will not be changed
     *  specified font is the same as created in the standards() method
     * @param label string input of text
     * @param offX horizontal offset
     * @param offY vertical offset
     * @param dirY the direction of the offY constraint as well as its respective anchoring side
     * @param dirX the direction of the offX constraint as well as its respective anchoring side
     */
    public static void staticText(String label, int offX, int offY, String dirY, String dirX){
        // Adds the label to standardPanel itself, so callers keep no reference to it.
        JLabel returnValue = new JLabel(label);
        returnValue.setFont(standardFont);
        standardLayout.putConstraint(dirX,returnValue,offX,dirX,standardPanel);
        standardLayout.putConstraint(dirY,returnValue,offY,dirY,standardPanel);
        standardPanel.add(returnValue);
    }

    /**
     * will create a JSeparator of the specified orientation and size
     * @param orientation see: JSeparator v/h
     * @param width horizontal bounds max
     * @param height vertical bounds max
     * @return the created JSeparator
     */
    public static JSeparator divider(int orientation, int width, int height){
        JSeparator separator = new JSeparator(orientation);
        // Only the preferred size is set; the orientation should be SwingConstants.HORIZONTAL or
        // VERTICAL.
        separator.setPreferredSize(new Dimension(width,height));
        return separator;
    }
}
