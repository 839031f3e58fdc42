/*
 * Stand-in for the EJS run-time library's Model, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library;

/**
 * The base of a model: its life cycle, and the animation handed to its simulation
 */
public abstract class Model {
  /**
   * The arguments as given at startup, and the applet (none here)
   */
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract View _getView();

  public abstract Simulation _getSimulation();

  public abstract int _getPreferredStepsPerDisplay();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _resetSolvers();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();

  public void _play() {
    _getSimulation().play();
  }

  public void _pause() {
    _getSimulation().pause();
  }

  public void _step() {
    _getSimulation().step();
  }

  public void _reset() {
    _getSimulation().reset();
  }

  public void _setFPS(final int _fps) {
    _getSimulation().setFPS(_fps);
  }

  public boolean _isPlaying() {
    return _getSimulation().isPlaying();
  }

  /**
   * Stops the simulation and frees its memory, as the program ends
   */
  public void _onExit() {
    _pause();
    _freeMemory();
  }
}
