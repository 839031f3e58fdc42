/*
 * Stand-in for Open Source Physics' ElementTrail, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * A line through the points added to it
 */
public class ElementTrail extends Element {
  private final ArrayList<double[]> points = new ArrayList<double[]>();
  private boolean noRepeat = false;

  /**
   * Whether a point equal to the last one is left out
   */
  public void setNoRepeat(final boolean _noRepeat) {
    noRepeat = _noRepeat;
  }

  public void addPoint(final double _x, final double _y) {
    final double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (!noRepeat || last == null || last[0] != _x || last[1] != _y) {
      points.add(new double[] {_x, _y});
    }
  }

  public void clear() {
    points.clear();
  }

  @Override
  public void draw(final DrawingPanel2D _panel, final Graphics2D _g) {
    // Always black here; OSP takes the colour from the element's style.
    _g.setColor(Color.BLACK);
    for (int i = 1; i < points.size(); i++) {
      final double[] from = points.get(i - 1);
      final double[] to = points.get(i);
      _g.drawLine(_panel.xToPix(from[0]), _panel.yToPix(from[1]), _panel.xToPix(to[0]), _panel.yToPix(to[1]));
    }
  }
}
