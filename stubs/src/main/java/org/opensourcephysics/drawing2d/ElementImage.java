/*
 * Stand-in for Open Source Physics' ElementImage, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * An image that fills its size: (x, y) is its bottom centre, or its centre
 */
public class ElementImage extends Element {
  private Image image = null;
  private boolean centered = false;

  public void setImage(final Image _image) {
    image = _image;
  }

  public void setCentered(final boolean _centered) {
    centered = _centered;
  }

  @Override
  public void draw(final DrawingPanel2D _panel, final Graphics2D _g) {
    final double bottom = centered ? y - sizeY / 2 : y;
    final int left = _panel.xToPix(x - sizeX / 2);
    final int top = _panel.yToPix(bottom + sizeY);
    _g.drawImage(image, left, top, _panel.xToPix(x + sizeX / 2) - left, _panel.yToPix(bottom) - top, null);
  }
}
