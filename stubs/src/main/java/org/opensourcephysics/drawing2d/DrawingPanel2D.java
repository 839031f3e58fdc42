/*
 * Stand-in for Open Source Physics' DrawingPanel2D, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel that draws its elements in world coordinates, a message in its top right corner and,
 * while the mouse is pressed, the coordinates under the pointer in its bottom left corner
 */
public class DrawingPanel2D extends JPanel {
  private final ArrayList<Element> elements = new ArrayList<Element>();
  private final JLabel message = new JLabel("", JLabel.RIGHT);
  private final JLabel coordinates = new JLabel();
  private double xmin = 0;
  private double xmax = 1;
  private double ymin = 0;
  private double ymax = 1;
  private boolean antialiasing = false;
  private DecimalFormat xFormat = new DecimalFormat();
  private DecimalFormat yFormat = new DecimalFormat();

  public DrawingPanel2D() {
    super(new BorderLayout());
    add(message, BorderLayout.NORTH);
    add(coordinates, BorderLayout.SOUTH);
    addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(final MouseEvent _event) {
        final double x = xmin + _event.getX() * (xmax - xmin) / getWidth();
        final double y = ymax - _event.getY() * (ymax - ymin) / getHeight();
        coordinates.setText(xFormat.format(x) + yFormat.format(y));
      }

      @Override
      public void mouseReleased(final MouseEvent _event) {
        coordinates.setText("");
      }
    });
  }

  public void setPreferredMinMax(final double _xmin, final double _xmax, final double _ymin, final double _ymax) {
    xmin = _xmin;
    xmax = _xmax;
    ymin = _ymin;
    ymax = _ymax;
  }

  public void setAntialiasing(final boolean _antialiasing) {
    antialiasing = _antialiasing;
  }

  public void setXFormat(final String _format) {
    xFormat = new DecimalFormat(_format);
  }

  public void setYFormat(final String _format) {
    yFormat = new DecimalFormat(_format);
  }

  /**
   * Shows a message in the top right corner
   */
  public void setMessage(final String _message) {
    message.setText(_message);
  }

  public void addElement(final Element _element) {
    elements.add(_element);
  }

  public int xToPix(final double _x) {
    return (int) Math.round((_x - xmin) * getWidth() / (xmax - xmin));
  }

  public int yToPix(final double _y) {
    return (int) Math.round((ymax - _y) * getHeight() / (ymax - ymin));
  }

  @Override
  protected void paintComponent(final Graphics _g) {
    super.paintComponent(_g);
    final Graphics2D g2 = (Graphics2D) _g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasing ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    for (final Element element : elements) {
      if (element.isVisible()) {
        element.draw(this, g2);
      }
    }
  }
}
