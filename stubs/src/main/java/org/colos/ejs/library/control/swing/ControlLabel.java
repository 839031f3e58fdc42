/*
 * Stand-in for the EJS run-time library's ControlLabel, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JLabel
 */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() {
    return label;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "text" -> label.setText(_value.toString());
      case "alignment" -> label.setHorizontalAlignment("RIGHT".equals(_value) ? JLabel.RIGHT : JLabel.LEFT);
      default -> super.setValue(_property, _value);
    }
  }
}
