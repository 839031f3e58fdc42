/*
 * Stand-in for the EJS run-time library's ControlCheckBox, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JCheckBox that shows its variable, and writes the user's choice into it before running actionon or actionoff
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();
  private String actionOn = null;
  private String actionOff = null;

  public ControlCheckBox() {
    checkBox.addActionListener(event -> changed(checkBox.isSelected(), checkBox.isSelected() ? actionOn : actionOff));
  }

  @Override
  public Object getObject() {
    return checkBox;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "variable" -> checkBox.setSelected(toBoolean(_value));
      case "text" -> checkBox.setText(_value.toString());
      case "actionon" -> actionOn = _value.toString();
      case "actionoff" -> actionOff = _value.toString();
      default -> super.setValue(_property, _value);
    }
  }
}
