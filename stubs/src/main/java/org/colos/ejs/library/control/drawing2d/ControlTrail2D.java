/*
 * Stand-in for the EJS run-time library's ControlTrail2D, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

/**
 * A trail that takes the point (inputX, inputY) at each update while it is active
 */
public class ControlTrail2D extends ControlElement2D {
  private final ElementTrail trail = new ElementTrail();
  private double inputX = 0;
  private double inputY = 0;
  private boolean active = true;

  @Override
  public Object getObject() {
    return trail;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "inputX" -> inputX = toDouble(_value);
      case "inputY" -> inputY = toDouble(_value);
      case "active" -> active = toBoolean(_value);
      case "norepeat" -> trail.setNoRepeat(toBoolean(_value));
      default -> super.setValue(_property, _value);
    }
  }

  @Override
  protected void update() {
    super.update();
    if (active) {
      trail.addPoint(inputX, inputY);
    }
  }
}
