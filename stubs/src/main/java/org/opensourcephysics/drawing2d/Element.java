/*
 * Stand-in for Open Source Physics' 2D drawing elements, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/**
 * Something drawn in a DrawingPanel2D, with a position and a size in world units
 */
public abstract class Element {
  protected double x = 0;
  protected double y = 0;
  protected double sizeX = 1;
  protected double sizeY = 1;
  private boolean visible = true;

  public void setX(final double _x) {
    x = _x;
  }

  public void setY(final double _y) {
    y = _y;
  }

  public void setSizeX(final double _sizeX) {
    sizeX = _sizeX;
  }

  public void setSizeY(final double _sizeY) {
    sizeY = _sizeY;
  }

  public void setVisible(final boolean _visible) {
    visible = _visible;
  }

  public boolean isVisible() {
    return visible;
  }

  /**
   * Draws the element in the panel's pixels
   */
  public abstract void draw(DrawingPanel2D _panel, Graphics2D _g);
}
