/*
 * Stand-in for the EJS run-time library's ControlArrow2D, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/**
 * An arrow from (x, y) along the vector (sizeX, sizeY)
 */
public class ControlArrow2D extends ControlElement2D {
  private final ElementArrow arrow = new ElementArrow();

  @Override
  public Object getObject() {
    return arrow;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    if ("fillColor".equals(_property)) {
      arrow.setColor(toColor(_value));
    }
    else {
      super.setValue(_property, _value);
    }
  }
}
