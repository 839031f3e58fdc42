/*
 * Stand-in for the EJS run-time library's EjsControl, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.ElementTrail;

/**
 * A view: a table of variables, the elements bound to them, and the targets of their actions
 */
public abstract class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  private final String replaceName;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, String> listeners = new HashMap<String, String>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;

  /**
   * @param _simulation  the target of the actions that name none
   * @param _replaceName the name of the frame that becomes a panel for another program, or null
   * @param _owner       that program's frame, or null
   */
  public EjsControl(final Simulation _simulation, final String _replaceName, final Frame _owner) {
    simulation = _simulation;
    replaceName = _replaceName;
  }

  /**
   * Sets the screen where the frames show
   */
  public static void setDefaultScreen(final int _screen) {
    defaultScreen = _screen;
  }

  /**
   * Returns the bounds of the screen where the frames show
   */
  public static Rectangle getScreenBounds() {
    final GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return screens[defaultScreen < screens.length ? defaultScreen : 0].getDefaultConfiguration().getBounds();
  }

  public String getReplaceName() {
    return replaceName;
  }

  /**
   * Copies the model's variables into the table
   */
  public abstract void propagateValues();

  public void setValue(final String _name, final Object _value) {
    variables.put(_name, _value);
  }

  public double getDouble(final String _name) {
    return ((Number) variables.get(_name)).doubleValue();
  }

  public boolean getBoolean(final String _name) {
    return (Boolean) variables.get(_name);
  }

  public String getString(final String _name) {
    return (String) variables.get(_name);
  }

  public Object getObject(final String _name) {
    return variables.get(_name);
  }

  public void addTarget(final String _name, final Object _target) {
    targets.put(_name, _target);
  }

  /**
   * Sets the action that runs when an element changes this variable
   */
  public void addListener(final String _variable, final String _action) {
    listeners.put(_variable, _action);
  }

  public ControlElement addElement(final ControlElement _element, final String _name) {
    elements.put(_name, _element);
    _element.attach(this, _name);
    return _element;
  }

  public ControlElement getElement(final String _name) {
    return elements.get(_name);
  }

  public Component getComponent(final String _name) {
    return (Component) elements.get(_name).getObject();
  }

  /**
   * Takes the model's values, then every element shows those it is bound to
   */
  public void update() {
    propagateValues();
    for (final ControlElement element : elements.values()) {
      element.update();
    }
  }

  /**
   * Empties the trails and shows the frames that waited for it
   */
  public void reset() {
    resetTraces();
    for (final ControlElement element : elements.values()) {
      element.reset();
    }
  }

  /**
   * The elements of the stand-in need no initialization
   */
  public void initialize() {
  }

  public void resetTraces() {
    for (final ControlElement element : elements.values()) {
      if (element.getObject() instanceof ElementTrail) {
        ((ElementTrail) element.getObject()).clear();
      }
    }
  }

  /**
   * Whether a change made by the user runs the variable's listener
   */
  public void setUpdateSimulation(final boolean _update) {
    updateSimulation = _update;
  }

  /**
   * The images are found on the class path here
   */
  public void setUserCodebase(final URL _codebase) {
  }

  /**
   * The stand-in has no menu of elements
   */
  public void addElementsMenuEntries() {
  }

  boolean isVariable(final String _name) {
    return variables.containsKey(_name);
  }

  /**
   * Returns the value of a variable, or of a method call such as _model._method_for_x()
   */
  Object evaluate(final String _expression) {
    return _expression.endsWith(")") ? invoke(_expression) : variables.get(_expression);
  }

  /**
   * Calls an action such as _model.method() or method("arg") on its target, by default the simulation
   */
  Object invoke(final String _action) {
    final int paren = _action.indexOf('(');
    final int dot = _action.lastIndexOf('.', paren);
    final Object target = dot < 0 ? simulation : targets.get(_action.substring(0, dot));
    final String method = _action.substring(dot + 1, paren);
    final String argument = _action.substring(paren + 1, _action.lastIndexOf(')')).replace("\"", "");
    try {
      if (argument.isEmpty()) {
        return target.getClass().getMethod(method).invoke(target);
      }
      return target.getClass().getMethod(method, String.class).invoke(target, argument);
    }
    catch (final ReflectiveOperationException exc) {
      throw new IllegalStateException("Cannot run " + _action, exc);
    }
  }

  /**
   * Writes a value that the user gave into the variable and runs its listener
   */
  void variableChanged(final String _variable, final Object _value) {
    variables.put(_variable, _value);
    if (updateSimulation && listeners.containsKey(_variable)) {
      invoke(listeners.get(_variable));
    }
  }
}
