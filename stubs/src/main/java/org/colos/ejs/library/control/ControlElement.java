/*
 * Stand-in for the EJS run-time library's ControlElement, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * An element of a view: its properties are constants, or are bound to a variable or to a method of the model
 */
public abstract class ControlElement {
  private EjsControl control;
  private final Map<String, String> bound = new LinkedHashMap<String, String>();
  private String position = null;
  private String secondAction = null;

  /**
   * Returns the visual object of this element
   */
  public abstract Object getObject();

  protected void attach(final EjsControl _control, final String _name) {
    control = _control;
  }

  /**
   * Sets a property: %expression% and the name of a variable of the view are bound, anything else is a constant
   *
   * @return this element
   */
  public ControlElement setProperty(final String _property, final String _value) {
    if (_value.startsWith("%") && _value.endsWith("%")) {
      bound.put(_property, _value.substring(1, _value.length() - 1));
    }
    else if (control.isVariable(_value)) {
      bound.put(_property, _value);
    }
    else {
      bound.remove(_property);
      setValue(_property, _value);
    }
    return this;
  }

  /**
   * Shows a value, a constant text or that of what the property is bound to
   */
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "parent" -> control.getElement(_value.toString()).addChild(this);
      case "position" -> position = Character.toUpperCase(_value.toString().charAt(0)) + _value.toString().substring(1);
      case "_ejs_SecondAction_" -> secondAction = _value.toString();
      case "visible" -> ((Component) getObject()).setVisible(toBoolean(_value));
      case "background" -> ((Component) getObject()).setBackground(toColor(_value));
      case "font" -> ((Component) getObject()).setFont(Font.decode(_value.toString().replace(',', '-')));
      case "tooltip" -> ((JComponent) getObject()).setToolTipText(_value.toString());
      default -> {
      }
    }
  }

  /**
   * Adds the visual object of a child, at its position
   */
  protected void addChild(final ControlElement _child) {
    ((Container) getObject()).add((Component) _child.getObject(), _child.position);
  }

  /**
   * Shows the values of the bound properties
   */
  protected void update() {
    for (final Map.Entry<String, String> entry : bound.entrySet()) {
      setValue(entry.getKey(), control.evaluate(entry.getValue()));
    }
  }

  /**
   * What the element does when its view is reset
   */
  protected void reset() {
  }

  /**
   * The user gave a value: it goes into the variable of the property "variable", then the action runs
   */
  protected void changed(final Object _value, final String _action) {
    if (bound.containsKey("variable")) {
      control.variableChanged(bound.get("variable"), _value);
    }
    act(_action);
  }

  /**
   * Runs an action, if any, then the second action
   */
  protected void act(final String _action) {
    invoke(_action);
    invoke(secondAction);
  }

  protected void invoke(final String _action) {
    if (_action != null) {
      control.invoke(_action);
    }
  }

  protected static double toDouble(final Object _value) {
    return _value instanceof Number ? ((Number) _value).doubleValue() : Double.parseDouble(_value.toString());
  }

  protected static boolean toBoolean(final Object _value) {
    return _value instanceof Boolean ? (Boolean) _value : Boolean.parseBoolean(_value.toString());
  }

  /**
   * Returns a colour by its name, such as RED or LIGHTGRAY
   */
  protected static Color toColor(final Object _value) {
    try {
      return (Color) Color.class.getField(_value.toString().toLowerCase().replace("gray", "Gray")).get(null);
    }
    catch (final ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No colour " + _value, exc);
    }
  }

  /**
   * Returns the image of this class path resource
   */
  protected static Icon toIcon(final Object _path) {
    return new ImageIcon(ControlElement.class.getResource(_path.toString()));
  }
}
