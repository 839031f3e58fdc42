/*
 * Stand-in for the EJS run-time library's ControlButton, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JButton that runs its action when clicked
 */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();
  protected String action = null;

  public ControlButton() {
    button.addActionListener(event -> act(action));
  }

  @Override
  public Object getObject() {
    return button;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "image" -> button.setIcon(toIcon(_value));
      case "action" -> action = _value.toString();
      default -> super.setValue(_property, _value);
    }
  }
}
