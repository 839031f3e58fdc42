/*
 * Stand-in for the EJS run-time library's ExternalAppsHandler, written for TwoDimensionalAirDrop: not the original code.
 * No external application is linked by this model, so there are no initial conditions to reset.
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(final Model _model) {
  }

  public void resetIC() {
  }
}
