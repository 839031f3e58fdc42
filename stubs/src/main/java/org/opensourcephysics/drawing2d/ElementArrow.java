/*
 * Stand-in for Open Source Physics' ElementArrow, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * An arrow from (x, y) along the vector (sizeX, sizeY)
 */
public class ElementArrow extends Element {
  private Color color = Color.BLACK;

  public void setColor(final Color _color) {
    color = _color;
  }

  @Override
  public void draw(final DrawingPanel2D _panel, final Graphics2D _g) {
    final int x0 = _panel.xToPix(x);
    final int y0 = _panel.yToPix(y);
    final int x1 = _panel.xToPix(x + sizeX);
    final int y1 = _panel.yToPix(y + sizeY);
    final double angle = Math.atan2(y1 - y0, x1 - x0);
    _g.setColor(color);
    _g.drawLine(x0, y0, x1, y1);
    for (final double side : new double[] {-0.5, 0.5}) {
      _g.drawLine(x1, y1, x1 - (int) Math.round(8 * Math.cos(angle + side)), y1 - (int) Math.round(8 * Math.sin(angle + side)));
    }
  }
}
