/*
 * Stand-in for the EJS run-time library's 2D drawing elements, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * An element drawn in a drawing panel, with a position and a size in world units
 */
public abstract class ControlElement2D extends ControlElement {
  @Override
  protected void setValue(final String _property, final Object _value) {
    final Element element = (Element) getObject();
    switch (_property) {
      case "x" -> element.setX(toDouble(_value));
      case "y" -> element.setY(toDouble(_value));
      case "sizeX" -> element.setSizeX(toDouble(_value));
      case "sizeY" -> element.setSizeY(toDouble(_value));
      case "visible" -> element.setVisible(toBoolean(_value));
      default -> super.setValue(_property, _value);
    }
  }
}
