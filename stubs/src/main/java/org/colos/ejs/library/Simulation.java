/*
 * Stand-in for the EJS run-time library's Simulation, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library;

import java.util.ResourceBundle;

import javax.swing.Timer;

/**
 * Joins a model and its view, and animates them with a javax.swing.Timer
 */
public class Simulation {
  private Model model;
  private View view;
  private String mainWindow;
  private int stepsPerDisplay = 1;
  private boolean playing = false;
  // Not repeating: the next tick is set once this one has ended (an error dialog may keep it open)
  private final Timer timer = new Timer(50, event -> tick());

  public Simulation() {
    timer.setRepeats(false);
  }

  /**
   * The library's resources are found on the class path here
   *
   * @param _path where the library's configuration lies
   */
  public static void setPathToLibrary(final String _path) {
  }

  /**
   * Returns the library's text for this key
   */
  public static String getEjsString(final String _key) {
    return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(_key);
  }

  protected void setModel(final Model _model) {
    model = _model;
  }

  public Model getModel() {
    return model;
  }

  protected void setView(final View _view) {
    view = _view;
  }

  public View getView() {
    return view;
  }

  protected void setMainWindow(final String _name) {
    mainWindow = _name;
  }

  public String getMainWindow() {
    return mainWindow;
  }

  protected void setStepsPerDisplay(final int _steps) {
    stepsPerDisplay = _steps;
  }

  protected void setFPS(final int _fps) {
    timer.setInitialDelay(1000 / _fps);
  }

  /**
   * No run-time argument is read by the simulation itself
   */
  public void processArguments(final String[] _args) {
  }

  public boolean isPlaying() {
    return playing;
  }

  public boolean isPaused() {
    return !playing;
  }

  public void play() {
    playing = true;
    timer.start();
  }

  public void pause() {
    playing = false;
    timer.stop();
  }

  private void tick() {
    step();
    if (playing) {
      timer.start();
    }
  }

  /**
   * Steps the model as many times as one display asks, then shows it
   */
  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
    }
    updateAfterModelAction();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    updateAfterModelAction();
  }

  /**
   * Reads the value that the view holds for this variable into the model
   */
  public void apply(final String _variable) {
    view.read(_variable);
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }
}
