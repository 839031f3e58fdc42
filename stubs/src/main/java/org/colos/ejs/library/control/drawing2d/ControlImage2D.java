/*
 * Stand-in for the EJS run-time library's ControlImage2D, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An image, found through the search paths of ResourceLoader
 */
public class ControlImage2D extends ControlElement2D {
  private final ElementImage image = new ElementImage();

  @Override
  public Object getObject() {
    return image;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "imageFile" -> image.setImage(ResourceLoader.getImage(_value.toString()));
      case "elementposition" -> image.setCentered("CENTERED".equals(_value));
      default -> super.setValue(_property, _value);
    }
  }
}
