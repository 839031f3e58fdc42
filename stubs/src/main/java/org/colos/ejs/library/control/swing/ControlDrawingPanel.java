/*
 * Stand-in for the EJS run-time library's ControlDrawingPanel, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.swing;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A DrawingPanel2D with fixed world limits, drawing its children
 */
public class ControlDrawingPanel extends ControlElement {
  private static final List<String> LIMITS = List.of("minimumX", "maximumX", "minimumY", "maximumY");
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final double[] limits = {0, 1, 0, 1};

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "minimumX", "maximumX", "minimumY", "maximumY" -> {
        limits[LIMITS.indexOf(_property)] = toDouble(_value);
        panel.setPreferredMinMax(limits[0], limits[1], limits[2], limits[3]);
      }
      case "aliasing" -> panel.setAntialiasing(toBoolean(_value));
      case "xFormat" -> panel.setXFormat(_value.toString());
      case "yFormat" -> panel.setYFormat(_value.toString());
      case "TRmessage" -> panel.setMessage(_value.toString());
      default -> super.setValue(_property, _value);
    }
  }

  @Override
  protected void addChild(final ControlElement _child) {
    panel.addElement((Element) _child.getObject());
  }

  @Override
  protected void update() {
    super.update();
    panel.repaint();
  }
}
