/*
 * Stand-in for Open Source Physics' ResourceLoader, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.tools;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Finds resources on the class path, under its search paths
 */
public class ResourceLoader {
  private static final ArrayList<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(final String _path) {
    searchPaths.add(_path);
  }

  /**
   * Returns the image of a name such as "./name.gif" in the first search path that holds it, or null
   */
  public static BufferedImage getImage(final String _name) {
    for (final String path : searchPaths) {
      // Searches the class path only, unlike Open Source Physics, which also reads files.
      final URL url = ResourceLoader.class.getClassLoader().getResource(path + _name.replaceFirst("^\\./", ""));
      if (url != null) {
        try {
          return ImageIO.read(url);
        }
        catch (final IOException exc) {
          throw new UncheckedIOException(exc);
        }
      }
    }
    return null;
  }
}
