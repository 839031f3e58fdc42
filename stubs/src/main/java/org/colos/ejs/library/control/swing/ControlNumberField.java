/*
 * Stand-in for the EJS run-time library's ControlNumberField, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JTextField that shows its variable in a format; Enter writes the number typed into the variable
 */
public class ControlNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat();
  private double value = Double.NaN;

  public ControlNumberField() {
    field.addActionListener(event -> {
      try {
        value = format.parse(field.getText()).doubleValue();
        changed(value, null);
      }
      catch (final ParseException exc) {
        show();
      }
    });
  }

  @Override
  public Object getObject() {
    return field;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "variable" -> {
        // The text is written only when the value changes, so that it does not overwrite what the user types
        if (toDouble(_value) != value) {
          value = toDouble(_value);
          show();
        }
      }
      case "format" -> {
        format = new DecimalFormat(_value.toString());
        show();
      }
      case "columns" -> field.setColumns(Integer.parseInt(_value.toString()));
      case "editable" -> field.setEditable(toBoolean(_value));
      default -> super.setValue(_property, _value);
    }
  }

  private void show() {
    field.setText(format.format(value));
  }
}
