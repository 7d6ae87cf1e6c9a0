/*
 * Holds a left and a right arrow button as one unit: LeftRight stores them, moveLeft and moveRight
 * pin each one to panel edges with SpringLayout, and addActionListener wires a listener to one
 * side. LeftRight must run first, since both fields start null.
 */
package Structure;

import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.plaf.basic.BasicArrowButton;

public class ButtonPair {
    public BasicArrowButton left, right;
    public void LeftRight(BasicArrowButton left, BasicArrowButton right){
        this.left=left;
        this.right=right;
    }

    public void moveLeft(SpringLayout layout, int offX, int offY, JPanel panel, String dirY, String dirX){
        layout.putConstraint(dirX,left,offX,dirX,panel);
        layout.putConstraint(dirY,left,offY,dirY,panel);
    }

    public void moveRight(SpringLayout layout, int offX, int offY, JPanel panel, String dirY, String dirX){
        layout.putConstraint(dirX,right,offX,dirX,panel);
        layout.putConstraint(dirY,right,offY,dirY,panel);
    }

    /**
     * "East" targets the right button and "West" the left; any other string, null included,
     * attaches nothing.
     */
    public void addActionListener(String direction,ActionListener listener){
        if(Objects.equals(direction, "East")){
            right.addActionListener(listener);
        }else if(Objects.equals(direction, "West")){
            left.addActionListener(listener);
        }
    }
}
