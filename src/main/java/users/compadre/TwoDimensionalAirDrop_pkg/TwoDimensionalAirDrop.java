package users.compadre.TwoDimensionalAirDrop_pkg;

import java.applet.AudioClip;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

public class TwoDimensionalAirDrop extends Model {
  /**
   * The simulation and view
   */
  public TwoDimensionalAirDropSimulation _simulation = null;
  public TwoDimensionalAirDropView _view = null;
  public TwoDimensionalAirDrop _model = this;

  /**
   * Returns the name of the XML file that describes the model.
   *
   * @return the filename String
   */
  @SuppressWarnings("all")
  public static String _getEjsModel() {
    return "/users/compadre/TwoDimensionalAirDrop.xml";
  }

  /**
   * Returns the default location for the ejs model resources.
   * Note this is a relative path.
   *
   * @return the model directory String
   */
  @SuppressWarnings("all")
  public static String _getModelDirectory() {
    return "users/compadre/";
  }

  /**
   * Returns the preferred window size for the startup applet view.
   *
   * @return the preferred applet dimension
   */
  @SuppressWarnings("all")
  public static Dimension _getEjsAppletDimension() {
    return new Dimension(775, 524);
  }

  /**
   * Returns a set with the image resources needed by the model.
   *
   * @return the set of String paths
   */
  @SuppressWarnings("all")
  public static Set<String> _getEjsResources() {
    final Set<String> ejsResources = new HashSet<String>();
    ejsResources.add("/users/compadre/paquete.gif");
    ejsResources.add("/users/compadre/hercules.gif");
    ejsResources.add("/users/compadre/isla.gif");
    ejsResources.add("/users/compadre/shot.jpg");
    ejsResources.add("/users/compadre/cielo.jpg");
    return ejsResources;
  }

  /**
   * Common initialization for all entry points.
   */
  @SuppressWarnings("javadoc")
  public static boolean _common_initialization(final String[] _args) {
    String _look = null;
    boolean _decorate = true;
    if (_args != null) {
      for (int i = 0; i < _args.length; i++) {
        // The value is read from the argument that follows the flag, which is then skipped by the
        // loop.
        if (_args[i].equals("-_lookAndFeel")) {
          _look = _args[++i];
        }
        else if (_args[i].equals("-_decorateWindows")) {
          _decorate = true;
        }
        else if (_args[i].equals("-_doNotDecorateWindows")) {
          _decorate = false;
        }
      }
    }
    if (_look != null) {
      OSPRuntime.setLookAndFeel(_decorate, _look);
    }
    ResourceLoader.addSearchPath("users/compadre/");
    String _JNLP_jarname = "";
    boolean _isOSP = false;
    try {
      // Determines whether in the OSP environment
      if ((_JNLP_jarname = System.getProperty("osp_ejs")) != null) {
        _isOSP = true;
        Simulation.setPathToLibrary("E:/EJS_4.3.0/bin/config/");
      }
    }
    catch (final Exception ex) {
      _isOSP = false;
    }
    try {
      // A missing or non-numeric "screen" property is ignored and the default screen is kept.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    }                                                                   // no problem if screen is null or does not exist anyway
    catch (final Exception ex2) {}
    if (!_isOSP) {
      Simulation.setPathToLibrary("E:/EJS_4.3.0/bin/config/");
    }
    // The result is always true, so the failure branches in main and getModelPane are not reached
    // with this code.
    return true;
  }

  /**
   * Runs from a main method.
   *
   * @param _args the runtime arguments
   */
  @SuppressWarnings("all")
  public static void main(final String[] _args) {
    if (!_common_initialization(_args)) {
      if (OSPRuntime.isLauncherMode()) {
        return;
      }
      else System.exit(-1);
    }
    new TwoDimensionalAirDrop(_args);
  }

  /**
   * Runs embedded in a JComponent.
   *
   * @param _args        the runtime arguments
   * @param _parentFrame the parent frame
   * @return the top level view component, or null if the initialization failed
   */
  @SuppressWarnings("all")
  public static JComponent getModelPane(final String[] _args, final JFrame _parentFrame) {
    if (!_common_initialization(_args)) {
      return null;
    }
    final TwoDimensionalAirDrop _model = new TwoDimensionalAirDrop("mainFrame", _parentFrame, null, null, _args, true);
    return (JComponent) _model._getView().getComponent("mainFrame");
  }

  /**
   * Creates a simulation of this model and associates it with a view.
   */
  public TwoDimensionalAirDrop() {
    this(null, null, null, null, null, false);
  }

  /**
   * Creates a simulation of this model and associates it with a view.
   *
   * @param _args the runtime arguments
   */
  public TwoDimensionalAirDrop(final String[] _args) {
    this(null, null, null, null, _args, true);
  }

  /**
   * Creates a simulation of this model and associates it with a view.
   *
   * @param _simulationClassName     the name passed on to the simulation, or null
   * @param _container               the parent frame, or null
   * @param _launcherpage            the URL passed on to the simulation, or null
   * @param _applet                  the LauncherApplet containing this simulation
   * @param _args                    the runtime arguments
   * @param _recompileTheSimulation  flag passed on to the simulation
   */
  @SuppressWarnings("all")
  public TwoDimensionalAirDrop(final String _simulationClassName, final Frame _container, final URL _launcherpage, final LauncherApplet _applet,
                               final String[] _args, final boolean _recompileTheSimulation) {
    // the arguments as given at startup
    __theArguments = _args;
    __theApplet = _applet;
    final NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) {
      final java.text.DecimalFormatSymbols _dfs = ((DecimalFormat) _format).getDecimalFormatSymbols();
      _dfs.setDecimalSeparator('.');
    }
    _simulation = new TwoDimensionalAirDropSimulation(this, _simulationClassName, _container, _launcherpage, _recompileTheSimulation);
    _view = (TwoDimensionalAirDropView) _simulation.getView();
    _simulation.processArguments(_args);
  }

  @Override
  public View _getView() {
    return _view;
  }

  @Override
  public Simulation _getSimulation() {
    return _simulation;
  }

  @Override
  public int _getPreferredStepsPerDisplay() {
    // One model step is taken per display refresh, so the simulated time per frame equals dt.
    return 1;
  }

  @Override
  public void _resetModel() {
    _isEnabled_evolution1 = true;
    _isEnabled_evolution1_Event1 = true;
    _isEnabled_evolution1_Event2 = true;
    xmax = 1000.0;
    xmin = 0.0;
    ymax = 500.0;
    ymin = 0.0;
    xIsland = 800.0;
    g = 9.8;
    xAirplane = 0.0;
    yAirplane = 420.0;
    vxAirplane = 50.0;
    massPackage = 10.0;
    xPackage = xAirplane;
    yPackage = yAirplane;
    vxPackage = vxAirplane;
    vyPackage = 0.0;
    dt = 0.05;
    t = 0.0;
    tThrow = 0.0;
    friction = 1.0;
    throwPackage = false;
    showTrace = true;
    showVyPackage = false;
    impact = false;
    frictionOn = false;
    impactSound = null;
    fallSound = null;
    message = "";
    // This must follow the variable resets, because the constructor pushes the current field
    // values into the new solver state.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    for (final EJSODE _ode : _privateOdesList.values()) {
      _ode.initializeSolver();
    }
  }

  @Override
  public void _initializeModel() {
    _initializeSolvers();
  }

  @Override
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  @Override
  public void _stepModel() {
    if (_isEnabled_evolution1) {
      _ODEi_evolution1.step();
    }
  }

  @Override
  public void _updateModel() {
  }

  @Override
  public void _freeMemory() {
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * A table of odes by solver name.
   */
  protected Hashtable<String, EJSODE> _privateOdesList = new Hashtable<String, EJSODE>();

  /**
   * Returns the ODE associated with this solver name.
   *
   * @param _solverName the name of the ODE (usually "Evolution")
   * @return the ODE, or null if none
   */
  public EJSODE _getODE(final String _solverName) {
    try {
      // Hashtable rejects a null key with an exception, so a null name ends up as a null result
      // here.
      return _privateOdesList.get(_solverName);
    }
    catch (final Exception _exc) {
      return null;
    }
  }

  /**
   * Returns the event solver for the given solver name.
   *
   * @param _solverName the name of the ODE (usually "Evolution")
   * @return the event solver, or null if not found
   */
  public ODEInterpolatorEventSolver _getEventSolver(final String _solverName) {
    try {
      // An unknown or null name fails on the lookup and also yields null.
      return _privateOdesList.get(_solverName).getEventSolver();
    }
    catch (final Exception _exc) {
      return null;
    }
  }

  /**
   * Sets the ODE solver class for this solver name.
   *
   * @param _solverName the name of the ODE (usually "Evolution")
   * @param _solverType the solver class (e.g. RK4.class)
   */
  public void _setSolverClass(final String _solverName, final Class<?> _solverType) {
    try {
      _privateOdesList.get(_solverName).setSolverClass(_solverType);
    }
    catch (final Exception _exc) {
      System.err.println("There is no ODE with this name " + _solverName);
    }
  }

  /**
   * External init command
   */
  @SuppressWarnings("all")
  public String _externalInitCommand(final String _externalName) {
    return null;
  }

  /**
   * Sets the values of variables associated with an external application
   */
  @SuppressWarnings("all")
  public void _externalSetValues(final boolean _set, final ExternalApp _app_onHold) {
  }

  /**
   * Gets the values of variables associated with an external application
   */
  @SuppressWarnings("all")
  public void _externalGetValues(final boolean _get, final ExternalApp _app_onHold) {
  }

  /**
   * Handler for external applications.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public double xmax = 1000.0;
  public double xmin = 0.0;
  public double ymax = 500.0;
  public double ymin = 0.0;
  public double xIsland = 800.0;
  public double g = 9.8;
  public double xAirplane = 0.0;
  public double yAirplane = 420.0;
  public double vxAirplane = 50.0;
  public double massPackage = 10.0;
  public double xPackage = xAirplane;
  public double yPackage = yAirplane;
  public double vxPackage = vxAirplane;
  public double vyPackage = 0.0;
  public double dt = 0.05;
  public double t = 0.0;
  public double tThrow = 0.0;
  public double friction = 1.0;
  public boolean throwPackage = false;
  public boolean showTrace = true;
  public boolean showVyPackage = false;
  public boolean impact = false;
  public boolean frictionOn = false;
  public AudioClip impactSound = null;
  public AudioClip fallSound = null;
  public String message = "";
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution1_Event1 = true;
  private boolean _isEnabled_evolution1_Event2 = true;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Enables or disables an evolution
   *
   * @param _pageName the name of the evolution
   * @param _enable   true to enable
   */
  public void _setPageEnabled(final String _pageName, final boolean _enable) {

    boolean _found = false;
    // The page names must match the "Evolution" key in _privateOdesList and the toString values of
    // the two events.
    if ("Evolution".equals(_pageName)) {
      _found = true;
      _isEnabled_evolution1 = _enable;
      _resetSolvers();
    }
    if ("Impacto".equals(_pageName)) {
      _found = true;
      _isEnabled_evolution1_Event1 = _enable;
      _ODEi_evolution1.initializeSolver();
    }
    if ("Fin simulaci\u2014n".equals(_pageName)) {
      _found = true;
      _isEnabled_evolution1_Event2 = _enable;
      _ODEi_evolution1.initializeSolver();
    }
    if (!_found) {
      System.out.println("_setPageEnabled() warning. Page not found: " + _pageName);
    }
  }

  /**
   * The EJS implementation of the ODE solver vector field.
   */
  private class _ODE_evolution1 implements EJSODE {
    /**
     * The solver
     */
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    /**
     * The ode state.
     */
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustReinitialize = true;

    /**
     * Default constructor.
     */
    _ODE_evolution1() {
      __solverClass = RK4.class;
      __instantiateSolver();
      // Creating this object registers it under "Evolution", replacing any earlier instance.
      // _resetModel relies on this to give the lookup methods the new ODE.
      _privateOdesList.put("Evolution", this);
    }

    /**
     * Gets the event solver.
     *
     * @return the event solver
     */
    public ODEInterpolatorEventSolver getEventSolver() {
      return __eventSolver;
    }

    /**
     * Sets the solver class for this ode
     *
     * @param _solverClass Class
     */
    public void setSolverClass(final Class<?> _solverClass) {
      __solverClass = _solverClass;
      __instantiateSolver();
    }

    /**
     * Instantiates the solver of the specified class
     */
    private void __instantiateSolver() {
      // A fresh zero-filled state array means the push that follows always finds the fields
      // different unless they are all zero, so the new solver is reinitialized with the current
      // model values.
      __state = new double[7];
      __pushState();
      try {
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
      } catch (final Exception e) {
        e.printStackTrace();
      }
      // The event solver wraps whatever solver was built. It is recreated here so events always
      // act on the current solver class.
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }

    /**
     * Turns this ODE solver on or off
     *
     * @param _state boolean
     */
    public void setEnabled(final boolean _state) {
      __isEnabled = _state;
    }

    /**
     * Gets the independent variable value
     *
     * @return double
     */
    public double getIndependentVariableValue() {
      return __eventSolver.getIndependentVariableValue();
    }

    /**
     * Gets the internal step size of the solver
     *
     * @return double
     */
    public double getInternalStepSize() {
      return __eventSolver.getSolver().getInternalStepSize();
    }

    /**
     * Sets up the solver prior to stepping
     */
    public void initializeSolver() {
      __pushState();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      // Events are rebuilt from the enable flags every time, so toggling an event page only takes
      // effect after this method runs again. _setPageEnabled calls it for that reason.
      __eventSolver.removeAllEvents();
      if (_isEnabled_evolution1_Event1) {
        __eventSolver.addEvent(new _ODE_evolution1_Event1());
      }
      if (_isEnabled_evolution1_Event2) {
        __eventSolver.addEvent(new _ODE_evolution1_Event2());
      }
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(0.001, 0.001);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    /**
     * Any difference between a model field and its stored slot marks the solver for
     * reinitialization, so values changed from the view between steps are picked up instead of
     * being overwritten by the solver's old state.
     */
    private void __pushState() {
      int i = 0;
      if (__state[i] != xAirplane) {
        __mustReinitialize = true;
      }
      __state[i++] = xAirplane;
      if (__state[i] != xPackage) {
        __mustReinitialize = true;
      }
      __state[i++] = xPackage;
      if (__state[i] != vxPackage) {
        __mustReinitialize = true;
      }
      __state[i++] = vxPackage;
      if (__state[i] != yPackage) {
        __mustReinitialize = true;
      }
      __state[i++] = yPackage;
      if (__state[i] != vyPackage) {
        __mustReinitialize = true;
      }
      __state[i++] = vyPackage;
      if (__state[i] != tThrow) {
        __mustReinitialize = true;
      }
      __state[i++] = tThrow;
      if (__state[i] != t) {
        __mustReinitialize = true;
      }
      __state[i++] = t;
    }

    /**
     * Resets this solver, possibly forcing reinitialization
     */
    public void resetSolver() {
      __mustReinitialize = true;
    }

    private void __errorAction() {
      if (__ignoreErrors) {
        return;
      }
      System.err.println(__eventSolver.getErrorMessage());
      final Component observer = _view.getComponent(_simulation.getMainWindow());
      final String message = TwoDimensionalAirDropSimulation.getEjsString("ODEError.Continue");
      final String title = TwoDimensionalAirDropSimulation.getEjsString("Error");
      // YES silences all later solver errors for this ODE, CANCEL pauses the simulation, and NO
      // only continues past this one error.
      final int result = JOptionPane.showConfirmDialog(observer, message, title, JOptionPane.YES_NO_CANCEL_OPTION);
      if (result == JOptionPane.YES_OPTION) {
        __ignoreErrors = true;
      }
      else if (result == JOptionPane.CANCEL_OPTION) {
        _pause();
      }
    }

    /**
     * Steps with a single internal step
     *
     * @return the time independent variable
     */
    public double step() {
      return __privateStep(false);
    }

    /**
     * Steps with a maximum internal step
     *
     * @return the time independent variable
     */
    public double solverStep() {
      return __privateStep(true);
    }

    private double __privateStep(final boolean _doSolverStep) {
      if (!__isEnabled) {
        return 0;
      }
      if (__mustInitialize) {
        initializeSolver();
      }
      // Step size and tolerances are applied again on every step so that a change to dt made while
      // the simulation runs takes effect on the next step.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(0.001, 0.001);
      // The state must be pushed before the reinitialize check, because the push is what detects
      // edited fields and sets __mustReinitialize.
      __pushState();
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      final double _result = _doSolverStep ? __eventSolver.maxStep() : __eventSolver.step();
      int i = 0;
      // The solver result is copied back into the model fields so the view and the events see the
      // new values.
      xAirplane = __state[i++];
      xPackage = __state[i++];
      vxPackage = __state[i++];
      yPackage = __state[i++];
      vyPackage = __state[i++];
      tThrow = __state[i++];
      t = __state[i++];
      // A NaN result signals a solver failure. The fields have already been updated from the state
      // at this point.
      if (Double.isNaN(_result)) {
        __errorAction();
      }
      return _result;
    }

    /**
     * Gets the array of state variables
     *
     * @return the state array
     */
    public double[] getState() {
      return __state;
    }

    /**
     * Tells the ode solver to get the derivatives
     *
     * @param _state double[]
     * @param _rate  double[]
     */
    public void getRate(final double[] _state, final double[] _rate) {
      // The state layout is fixed at seven slots: xAirplane, xPackage, vxPackage, yPackage,
      // vyPackage, tThrow, t. __pushState, __privateStep and both event actions use the same
      // order, so a new variable must be added in the same position everywhere and the array size
      // in __instantiateSolver must grow with it.
      _rate[_rate.length - 1] = 0;
      int i = 0;
      final double xAirplane = _state[i++];
      final double xPackage = _state[i++];
      final double vxPackage = _state[i++];
      final double yPackage = _state[i++];
      final double vyPackage = _state[i++];
      final double tThrow = _state[i++];
      final double t = _state[i++];
      // The package moves only between the throw and the impact. Before the throw and after
      // landing every package rate is zero, so the package stays where the throw button or the
      // impact event left it while the airplane and t keep advancing.
      final boolean packageFalling = throwPackage && !impact;
      i = 0;
      _rate[i++] = vxAirplane;
      _rate[i++] = packageFalling ? vxPackage : 0;
      // With friction on, the drag is linear in velocity: friction 1, mass 10 and vx 50 give an x
      // acceleration of -1*50/10 = -5.
      _rate[i++] = packageFalling ? (frictionOn ? -friction * vxPackage / massPackage : 0) : 0;
      _rate[i++] = packageFalling ? vyPackage : 0;
      // Drag opposes vertical motion: at vy = -20 with friction 1 and mass 10 this gives -9.8 + 2
      // = -7.8, so the fall slows toward a terminal speed of g*mass/friction = 98.
      _rate[i++] = packageFalling ? (-g - (frictionOn ? friction * vyPackage / massPackage : 0)) : 0;
      // tThrow counts time since the throw only while the package falls, so after impact it holds
      // the flight time.
      _rate[i++] = packageFalling ? 1 : 0;
      _rate[i++] = 1;
    }

    private class _ODE_evolution1_Event1 implements GeneralStateEvent {

      public int getTypeOfEvent() {
        return 0;
      }

      public int getRootFindingMethod() {
        return 0;
      }

      public int getMaxIterations() {
        return 100;
      }

      public String toString() {
        return "Impacto";
      }

      public double getTolerance() {
        return 0.001;
      }

      public double evaluate(final double[] _state) {
        int i = 0;
        final double xAirplane = _state[i++];
        final double xPackage = _state[i++];
        final double vxPackage = _state[i++];
        final double yPackage = _state[i++];
        final double vyPackage = _state[i++];
        final double tThrow = _state[i++];
        final double t = _state[i++];
        // Before a throw this returns a constant 1, so the impact event cannot fire. After it, the
        // zero crossing is at one fiftieth of the vertical range above ground: (500 - 0) / 50 =
        // 10.
        return !throwPackage ? (1) : yPackage - (ymax - ymin) / 50;
      }

      /**
       * The solver state is copied into the model fields so the user action reads and edits plain
       * fields, then copied back so those edits reach the solver. Both loops must keep the layout
       * order used in getRate.
       */
      public boolean action() {
        int i = 0;
        xAirplane = __state[i++];
        xPackage = __state[i++];
        vxPackage = __state[i++];
        yPackage = __state[i++];
        vyPackage = __state[i++];
        tThrow = __state[i++];
        t = __state[i++];
        final boolean _changed = userDefinedAction();
        i = 0;
        __state[i++] = xAirplane;
        __state[i++] = xPackage;
        __state[i++] = vxPackage;
        __state[i++] = yPackage;
        __state[i++] = vyPackage;
        __state[i++] = tThrow;
        __state[i++] = t;
        return _changed;
      }

      private boolean userDefinedAction() {
        // Setting impact makes getRate return zero package rates from here on, which freezes the
        // package at the landing point.
        impact = true;
        if (fallSound != null) {
          fallSound.stop();
        }
        if (impactSound != null) {
          impactSound.play();
        }
        return true;
      }
    }

    private class _ODE_evolution1_Event2 implements GeneralStateEvent {

      public int getTypeOfEvent() {
        return 0;
      }

      public int getRootFindingMethod() {
        return 0;
      }

      public int getMaxIterations() {
        return 100;
      }

      public String toString() {
        return "Fin simulaci\u2014n";
      }

      public double getTolerance() {
        return 0.001;
      }

      public double evaluate(final double[] _state) {
        int i = 0;
        final double xAirplane = _state[i++];
        final double xPackage = _state[i++];
        final double vxPackage = _state[i++];
        final double yPackage = _state[i++];
        final double vyPackage = _state[i++];
        final double tThrow = _state[i++];
        final double t = _state[i++];
        // Fires when the airplane reaches the right edge: starting at 0 with vxAirplane 50 and
        // xmax 1000, that is at t = 20.
        return xmax - xAirplane;
      }

      public boolean action() {
        int i = 0;
        xAirplane = __state[i++];
        xPackage = __state[i++];
        vxPackage = __state[i++];
        yPackage = __state[i++];
        vyPackage = __state[i++];
        tThrow = __state[i++];
        t = __state[i++];
        final boolean _changed = userDefinedAction();
        i = 0;
        __state[i++] = xAirplane;
        __state[i++] = xPackage;
        __state[i++] = vxPackage;
        __state[i++] = yPackage;
        __state[i++] = vyPackage;
        __state[i++] = tThrow;
        __state[i++] = t;
        return _changed;
      }

      private boolean userDefinedAction() {
        message = "Simulation stopped";
        _pause();
        if (fallSound != null) {
          fallSound.stop();
        }
        return true;
      }
    }
  }

  public void _method_for_twoStatesButton_actionOn() {
    _play();
  }

  public void _method_for_twoStatesButton_actionOff() {
    _pause();
  }

  public void _method_for_stepButton_action() {
    _step();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  public void _method_for_throwButton_action() {
    // The package leaves from the airplane's position with the airplane's horizontal speed and no
    // vertical speed, and the flight clock restarts at zero.
    xPackage = xAirplane;
    yPackage = yAirplane;
    vxPackage = vxAirplane;
    vyPackage = 0;
    tThrow = 0;
    _view.resetTraces();
    throwPackage = true;
    impact = false;
    if (fallSound != null) {
      fallSound.stop();
    }
    if (fallSound != null) {
      fallSound.play();
    }
    if (impactSound != null) {
      impactSound.stop();
    }
    // After this impactSound is null, so the impact event plays nothing until another clip is
    // assigned.
    impactSound = null;
  }

  public void _method_for_slowMotion_actionon() {
    // Slow motion lowers the frame rate from 20 to 5, which cuts the pace by four with the same dt
    // per step.
    _setFPS(5);
  }

  public void _method_for_slowMotion_actionoff() {
    _setFPS(20);
  }

  public boolean _method_for_sound_variable() {
    return _isPlaying();
  }

  public double _method_for_fieldDistance_variable() {
    // With the defaults this starts at 800 - 0 = 800 and becomes negative once the airplane has
    // passed the island.
    return xIsland - xAirplane;
  }

  public double _method_for_background_x() {
    return (xmin + xmax) / 2.0;
  }

  public double _method_for_background_sizeX() {
    // The background is twice as wide as the world and centred on it: centre 500 and width 2000
    // for the default range, so the image covers the panel even when the panel follows the
    // airplane.
    return 2.0 * (xmax - xmin);
  }

  public double _method_for_background_sizeY() {
    return ymax - ymin;
  }

  public boolean _method_for_packageTrail_visible() {
    return throwPackage && showTrace;
  }

  public boolean _method_for_vPackage_visible() {
    return throwPackage && showVyPackage;
  }

  public double _method_for_fromThePlanePanel_minimumX() {
    // The panel follows the airplane with a window as wide as the world: with the airplane at 300
    // and a range of 1000 it shows -200 to 800.
    return xAirplane - (xmax - xmin) / 2.0;
  }

  public double _method_for_fromThePlanePanel_maximumX() {
    return xAirplane + (xmax - xmin) / 2.0;
  }

  public double _method_for_background2_x() {
    return (xmin + xmax) / 2.0;
  }

  public double _method_for_background2_sizeX() {
    return 2.0 * (xmax - xmin);
  }

  public double _method_for_background2_sizeY() {
    return ymax - ymin;
  }

  public boolean _method_for_vPackage2_visible() {
    return throwPackage && showVyPackage;
  }

  public boolean _method_for_packageTrail2_visible() {
    return throwPackage && showTrace;
  }
}
