/*
 * Stand-in for Open Source Physics' OSPRuntime, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /**
   * Sets the look and feel, by the name of an installed one (such as Nimbus or Metal) or by its class name
   *
   * @param _decorateWindows whether the look and feel draws the windows' borders and titles
   * @param _lookAndFeel     the name
   */
  public static void setLookAndFeel(final boolean _decorateWindows, final String _lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(_decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(_decorateWindows);
    String className = _lookAndFeel;
    for (final UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(_lookAndFeel)) {
        className = info.getClassName();
      }
    }
    try {
      UIManager.setLookAndFeel(className);
    }
    catch (final Exception exc) {
      exc.printStackTrace();
    }
  }

  /**
   * There is no OSP Launcher here
   */
  public static boolean isLauncherMode() {
    return false;
  }
}
