/*
 * Stand-in for the EJS run-time library's ControlTwoStateButton, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

/**
 * A button that shows imageOn and runs actionOn while its variable is true, imageOff and actionOff while it is false
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean state = false;
  private Icon imageOn = null;
  private Icon imageOff = null;
  private String actionOn = null;
  private String actionOff = null;

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "variable" -> state = toBoolean(_value);
      case "imageOn" -> imageOn = toIcon(_value);
      case "imageOff" -> imageOff = toIcon(_value);
      case "actionOn" -> actionOn = _value.toString();
      case "actionOff" -> actionOff = _value.toString();
      default -> super.setValue(_property, _value);
    }
    button.setIcon(state ? imageOn : imageOff);
    action = state ? actionOn : actionOff;
  }
}
