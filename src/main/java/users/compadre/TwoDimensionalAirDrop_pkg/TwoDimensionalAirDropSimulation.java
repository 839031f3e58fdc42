package users.compadre.TwoDimensionalAirDrop_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;

/**
 * This class joins the TwoDimensionalAirDrop model and its view
 */
class TwoDimensionalAirDropSimulation extends Simulation {

  public TwoDimensionalAirDropSimulation(TwoDimensionalAirDrop _model, String _replaceName, Frame _replaceOwnerFrame, URL _codebase, boolean _allowAutoplay) {
    setModel(_model);
    _model._simulation = this;
    setView(new TwoDimensionalAirDropView(this, _replaceName, _replaceOwnerFrame));
    setMainWindow("mainFrame");
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    reset(); // Shows the frames that wait for it
  }
}
