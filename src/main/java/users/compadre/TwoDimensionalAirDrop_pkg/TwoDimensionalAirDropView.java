/*
 * Builds and drives the Swing window of the air-drop simulation: a frame with play, step, reset
 * and drop buttons, option checkboxes, number fields, and two tabbed 2D drawing panels that show
 * the same island, airplane and package. The constructor links view and model, resets the model,
 * builds every element on the Swing event thread, and then registers one listener per model
 * variable. Data moves both ways by variable name: propagateValues pushes model fields into the
 * named view variables, and read(String) copies one view variable back into the model field of the
 * same name. A boolean flag per variable decides whether the model value may overwrite the view
 * value; read, propagateValues, blockVariable and reset all share these flags. reset reapplies the
 * fixed element properties and reopens every flag before calling the base reset.
 */
package users.compadre.TwoDimensionalAirDrop_pkg;

import java.applet.AudioClip;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSound;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementTrail;

/**
 * This class is the view for the TwoDimensionalAirDrop simulation
 */
class TwoDimensionalAirDropView extends EjsControl implements View {
  /**
   * Owning simulation; propagateValues asks it for the play and pause state on every call.
   */
  private TwoDimensionalAirDropSimulation  _simulation;
  /**
   * Model whose public fields are the source and destination of every value exchanged by name; the
   * constructor also stores this view in the model's _view field, so the two objects refer to each
   * other.
   */
  private TwoDimensionalAirDrop  _model;

  // Variable declarations
  public Component  mainFrame;
  /**
   * Direct handles to the Swing and drawing objects, assigned by casting getObject() in
   * createControl and createControl50. Each stays null until those methods have run, and stays
   * null if element creation throws on the event thread, so code using them must run after
   * construction has finished.
   */
  public JPanel  upPanel,upLeftPanel;
  /**
   * The four buttons reach the model only through their action strings; twoStatesButton is also
   * bound to _isPaused and shows one of its two images according to that value.
   */
  public JButton  twoStatesButton,stepButton,resetButton,throwButton;
  public JPanel  upRightPanel;
  /**
   * Three of these checkboxes are bound to model booleans (showTrace, showVyPackage, frictionOn);
   * slowMotion has no bound variable and only calls a model method on each change.
   */
  public JCheckBox  showTracePackage,showVelocityPackage,slowMotion,frictionOn;
  /**
   * Holder for the sound checkbox; it is created invisible, and reset makes it invisible again.
   */
  public JPanel  soundPanel;
  /**
   * Built by ControlSound but handled as a JCheckBox; its bound value comes from a model method,
   * not from a model field.
   */
  public JCheckBox  sound;
  /**
   * Bottom panel: airplane inputs on its west side, read-only times and data on its east side,
   * each side in a one-row grid.
   */
  public JPanel  downPanel,downLeftPanel,planePanel,panelLabels;
  public JLabel  labelAltitude,labelVelocity;
  public JPanel  panelFields;
  /**
   * Bound to yAirplane and vxAirplane; these are the only two number fields not set read-only, so
   * they are where the user types the flight altitude and plane velocity.
   */
  public JTextField  fieldAltitude,fieldVelocity;
  /**
   * Right-hand block of the bottom panel: the times group sits north, the data group below it.
   */
  public JPanel  downRightPanel,panelTimes,panelLabels3;
  public JLabel  labelTime,labelThrowTime;
  public JPanel  panelFields3;
  /**
   * Read-only fields for t and tThrow, both shown with exactly two decimals on a light gray
   * background.
   */
  public JTextField  fieldTime,fieldThrowTime;
  public JPanel  panelData,panelLabels2;
  public JLabel  labelDistance,labelGravity;
  public JPanel  panelFields2;
  /**
   * Read-only fields: fieldDistance shows a value returned by a model method on each update,
   * fieldGravity shows g.
   */
  public JTextField  fieldDistance,fieldGravity;
  /**
   * Holds the two drawing panels as tabs, taking the titles in the order the panels are added.
   */
  public JTabbedPane  tabbedPanel;
  /**
   * First tab; autoscaling is off and its axes are fixed to the model's xmin..xmax and ymin..ymax,
   * so changing those four variables changes the visible window.
   */
  public DrawingPanel2D  fronTheIslandPanel;
  /**
   * First-tab images: island follows xIsland, airplane follows xAirplane and yAirplane, and the
   * background takes its x and both sizes from model methods.
   */
  public ElementImage  background,island,airplane;
  /**
   * Collects xPackage,yPackage points only while throwPackage is true; whether it is drawn is
   * decided by a separate model method.
   */
  public ElementTrail  packageTrail;
  /**
   * Drawn centered on xPackage,yPackage and visible only while throwPackage is true.
   */
  public ElementImage  packageImage;
  /**
   * Red arrow starting at the package with components vxPackage and vyPackage, so its length grows
   * with the package's speed.
   */
  public ElementArrow  vPackage;
  /**
   * Second tab; y range matches the first tab, but the x range comes from two model methods, so it
   * can show a different horizontal window over the same scene.
   */
  public DrawingPanel2D  fromThePlanePanel;
  /**
   * Same images and bindings as the first tab, so both tabs move together when the model variables
   * change.
   */
  public ElementImage  background2,island2,airplane2,packageImage2;
  public ElementArrow  vPackage2;
  /**
   * A separate trail object from the first tab's, holding its own points, with its own model
   * visibility method.
   */
  public ElementTrail  packageTrail2;

  // Flags telling whether each model variable may be pushed to the view
  private boolean __xmax_canBeChanged__ = true, __xmin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __xIsland_canBeChanged__ = true, __g_canBeChanged__ = true, __xAirplane_canBeChanged__ = true, __yAirplane_canBeChanged__ = true, __vxAirplane_canBeChanged__ = true, __massPackage_canBeChanged__ = true, __xPackage_canBeChanged__ = true, __yPackage_canBeChanged__ = true, __vxPackage_canBeChanged__ = true, __vyPackage_canBeChanged__ = true, __dt_canBeChanged__ = true, __t_canBeChanged__ = true, __tThrow_canBeChanged__ = true, __friction_canBeChanged__ = true, __throwPackage_canBeChanged__ = true, __showTrace_canBeChanged__ = true, __showVyPackage_canBeChanged__ = true, __impact_canBeChanged__ = true, __frictionOn_canBeChanged__ = true, __impactSound_canBeChanged__ = true, __fallSound_canBeChanged__ = true, __message_canBeChanged__ = true;

  /**
   * Steps run in this order: the model is reset before any element exists, elements are built with
   * simulation updates switched off, and listeners are added only after the build and after
   * updates are switched back on.
   */
  public TwoDimensionalAirDropView(TwoDimensionalAirDropSimulation _simulation, String _reference, Frame _frame) {
    // The base class receives the simulation, reference string and parent frame unchanged.
    super(_simulation, _reference, _frame);
    this._simulation = _simulation;
    // The cast requires getModel() to return a TwoDimensionalAirDrop; any other model type fails
    // here with ClassCastException before anything is built.
    _model = (TwoDimensionalAirDrop) _simulation.getModel();
    // Back link so model code can reach this view.
    _model._view = this;
    
    // Registers the simulation and model under the names the action and property strings below
    // start with, such as _model._onExit() or _model._method_for_stepButton_action().
    addTarget("_simulation", this._simulation);
    addTarget("_model", _model);

    // Model variables get their starting values before initialize() and before any element reads
    // them.
    _model._resetModel();
    // Initialization code
    initialize();

    // Creates the elements
    setUpdateSimulation(false);
    	  // Any exception is swallowed, so when the codebase cannot be built the user codebase is
    	  // left as it was and construction goes on.
    	  try {
  		  // System.getProperty returns null when the program is not started with jnlp.codebase
  		  // set, which makes the URL constructor throw and lands in the empty catch.
  		  setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
  	  } catch (Exception e) {
  		  // do nothing
  	  }
    // First update, before any element exists; update runs again once the element tree is built.
    update();
    // Swing components must be created on the event dispatch thread. If the constructor already
    // runs there, createControl is called directly, because invokeAndWait called from that thread
    // throws instead of running the task.
    if(SwingUtilities.isEventDispatchThread()) {
       createControl(); // Creates the tree of elements
    } else {
    	// invokeAndWait blocks the constructing thread until createControl returns, so
    	// addElementsMenuEntries and the second update see the complete element tree.
    	try {
    		SwingUtilities.invokeAndWait(new Runnable() {
    				public void run() {
    					createControl();
    				}
    			});
    	} catch (InvocationTargetException exc) {
    		// Wraps an exception thrown inside createControl; it is only printed, and construction
    		// continues with whatever elements were created, leaving the rest of the public fields
    		// null.
    		exc.printStackTrace();
    	} catch (InterruptedException exc) {
    		// Raised if this thread is interrupted while waiting; it is only printed, and the
    		// build may still be running on the event thread when construction carries on.
    		exc.printStackTrace();
    	}
    }
    // Runs once, after the element tree exists.
    addElementsMenuEntries();
    // Second update, now with every element in place.
    update();

    // Simulation updates are switched back on before any listener is registered.
    setUpdateSimulation(true);
    // One listener per model variable, 26 in all, each running apply with that variable's name.
    // The same 26 names appear in read(String), propagateValues, blockVariable, reset and the flag
    // declarations, so a new model variable needs an entry in each of them.
    addListener("xmax","apply(\"xmax\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("xIsland","apply(\"xIsland\")");
    addListener("g","apply(\"g\")");
    addListener("xAirplane","apply(\"xAirplane\")");
    addListener("yAirplane","apply(\"yAirplane\")");
    addListener("vxAirplane","apply(\"vxAirplane\")");
    addListener("massPackage","apply(\"massPackage\")");
    addListener("xPackage","apply(\"xPackage\")");
    addListener("yPackage","apply(\"yPackage\")");
    addListener("vxPackage","apply(\"vxPackage\")");
    addListener("vyPackage","apply(\"vyPackage\")");
    addListener("dt","apply(\"dt\")");
    addListener("t","apply(\"t\")");
    addListener("tThrow","apply(\"tThrow\")");
    addListener("friction","apply(\"friction\")");
    addListener("throwPackage","apply(\"throwPackage\")");
    addListener("showTrace","apply(\"showTrace\")");
    addListener("showVyPackage","apply(\"showVyPackage\")");
    addListener("impact","apply(\"impact\")");
    addListener("frictionOn","apply(\"frictionOn\")");
    addListener("impactSound","apply(\"impactSound\")");
    addListener("fallSound","apply(\"fallSound\")");
    // message is a String and is also shown by both drawing panels through their TRmessage
    // property.
    addListener("message","apply(\"message\")");

  }

  /**
   * Does nothing; values reach the model only one variable at a time through read(String).
   */
  public void read() {
  }
  /**
   * Copies the named view variable into the model field of the same name and reopens that
   * variable's flag so the next propagateValues pushes it again. Each check is a separate, exact,
   * case-sensitive equals; an unknown name changes nothing, and a null name matches no branch
   * because equals(null) is false.
   */
  public void read(String _vname) {
    // Example: after blockVariable("xmax"), propagateValues stops writing xmax; read("xmax") then
    // stores the view's double in _model.xmax and sets the flag true, so later propagateValues
    // calls write _model.xmax out again.
    if ("xmax".equals(_vname)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // xmin, xmax, ymin and ymax are the first panel's axis bounds; the second panel uses ymin and
    // ymax directly but takes its x bounds from model methods.
    if ("xmin".equals(_vname)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("ymax".equals(_vname)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("ymin".equals(_vname)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("xIsland".equals(_vname)) {
      _model.xIsland = getDouble("xIsland");
      __xIsland_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // g is shown in the read-only gravity field.
    if ("g".equals(_vname)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // xAirplane and yAirplane position the airplane image in both tabs; yAirplane is also the
    // editable altitude field.
    if ("xAirplane".equals(_vname)) {
      _model.xAirplane = getDouble("xAirplane");
      __xAirplane_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("yAirplane".equals(_vname)) {
      _model.yAirplane = getDouble("yAirplane");
      __yAirplane_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // vxAirplane is also the editable plane velocity field.
    if ("vxAirplane".equals(_vname)) {
      _model.vxAirplane = getDouble("vxAirplane");
      __vxAirplane_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("massPackage".equals(_vname)) {
      _model.massPackage = getDouble("massPackage");
      __massPackage_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // xPackage and yPackage place the package image, arrow and trail point in both tabs.
    if ("xPackage".equals(_vname)) {
      _model.xPackage = getDouble("xPackage");
      __xPackage_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("yPackage".equals(_vname)) {
      _model.yPackage = getDouble("yPackage");
      __yPackage_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // vxPackage and vyPackage are also the arrow components in both tabs.
    if ("vxPackage".equals(_vname)) {
      _model.vxPackage = getDouble("vxPackage");
      __vxPackage_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("vyPackage".equals(_vname)) {
      _model.vyPackage = getDouble("vyPackage");
      __vyPackage_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("dt".equals(_vname)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // t and tThrow feed the two read-only time fields.
    if ("t".equals(_vname)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("tThrow".equals(_vname)) {
      _model.tThrow = getDouble("tThrow");
      __tThrow_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // friction is a double kept apart from the frictionOn checkbox flag read further down.
    if ("friction".equals(_vname)) {
      _model.friction = getDouble("friction");
      __friction_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // From here the values are booleans read with getBoolean; throwPackage controls the package
    // images' visibility and the trails' active state in both tabs.
    if ("throwPackage".equals(_vname)) {
      _model.throwPackage = getBoolean("throwPackage");
      __throwPackage_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("showTrace".equals(_vname)) {
      _model.showTrace = getBoolean("showTrace");
      __showTrace_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("showVyPackage".equals(_vname)) {
      _model.showVyPackage = getBoolean("showVyPackage");
      __showVyPackage_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("impact".equals(_vname)) {
      _model.impact = getBoolean("impact");
      __impact_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("frictionOn".equals(_vname)) {
      _model.frictionOn = getBoolean("frictionOn");
      __frictionOn_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // Sound clips are fetched as plain objects and cast; a value of any type other than AudioClip
    // throws ClassCastException here, while null passes the cast unchanged.
    if ("impactSound".equals(_vname)) {
      _model.impactSound = (AudioClip) getObject("impactSound");
      __impactSound_canBeChanged__ = true; // The user can overwrite aux variables
    }
    if ("fallSound".equals(_vname)) {
      _model.fallSound = (AudioClip) getObject("fallSound");
      __fallSound_canBeChanged__ = true; // The user can overwrite aux variables
    }
    // The string read here is the one both drawing panels display as their TRmessage.
    if ("message".equals(_vname)) {
      _model.message = getString("message");
      __message_canBeChanged__ = true; // The user can overwrite aux variables
    }
  }

  /**
   * Pushes model state into the view by name: the simulation's play and pause states on every
   * call, then each model field only while its flag is true. Because twoStatesButton is bound to
   * _isPaused, this is what keeps its image in step with the running state.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no flag and no read branch; they only flow from the simulation
    // to the view.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Example: with all flags true every one of the 26 model values is written; after
    // blockVariable("t"), fieldTime keeps its last view value until read("t") or reset reopens the
    // flag.
    if (__xmax_canBeChanged__) setValue("xmax",_model.xmax); // Direct model variable
    if (__xmin_canBeChanged__) setValue("xmin",_model.xmin); // Direct model variable
    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax); // Direct model variable
    if (__ymin_canBeChanged__) setValue("ymin",_model.ymin); // Direct model variable
    if (__xIsland_canBeChanged__) setValue("xIsland",_model.xIsland); // Direct model variable
    if (__g_canBeChanged__) setValue("g",_model.g); // Direct model variable
    if (__xAirplane_canBeChanged__) setValue("xAirplane",_model.xAirplane); // Direct model variable
    if (__yAirplane_canBeChanged__) setValue("yAirplane",_model.yAirplane); // Direct model variable
    if (__vxAirplane_canBeChanged__) setValue("vxAirplane",_model.vxAirplane); // Direct model variable
    if (__massPackage_canBeChanged__) setValue("massPackage",_model.massPackage); // Direct model variable
    // Package position and velocity drive the image, arrow and trail of both tabs each time they
    // are written.
    if (__xPackage_canBeChanged__) setValue("xPackage",_model.xPackage); // Direct model variable
    if (__yPackage_canBeChanged__) setValue("yPackage",_model.yPackage); // Direct model variable
    if (__vxPackage_canBeChanged__) setValue("vxPackage",_model.vxPackage); // Direct model variable
    if (__vyPackage_canBeChanged__) setValue("vyPackage",_model.vyPackage); // Direct model variable
    if (__dt_canBeChanged__) setValue("dt",_model.dt); // Direct model variable
    if (__t_canBeChanged__) setValue("t",_model.t); // Direct model variable
    if (__tThrow_canBeChanged__) setValue("tThrow",_model.tThrow); // Direct model variable
    if (__friction_canBeChanged__) setValue("friction",_model.friction); // Direct model variable
    if (__throwPackage_canBeChanged__) setValue("throwPackage",_model.throwPackage); // Direct model variable
    if (__showTrace_canBeChanged__) setValue("showTrace",_model.showTrace); // Direct model variable
    if (__showVyPackage_canBeChanged__) setValue("showVyPackage",_model.showVyPackage); // Direct model variable
    if (__impact_canBeChanged__) setValue("impact",_model.impact); // Direct model variable
    if (__frictionOn_canBeChanged__) setValue("frictionOn",_model.frictionOn); // Direct model variable
    if (__impactSound_canBeChanged__) setValue("impactSound",_model.impactSound); // Direct model variable
    if (__fallSound_canBeChanged__) setValue("fallSound",_model.fallSound); // Direct model variable
    if (__message_canBeChanged__) setValue("message",_model.message); // Direct model variable
  }
  /**
   * Closes a variable's flag so propagateValues stops overwriting its view value; the flag stays
   * closed until read(String) for that name or reset reopens it. Unknown names are ignored, and
   * blocking a name twice has no further effect.
   */
  public void blockVariable(String _vname) { // Do not allow the user to overwrite this variable
    if ("xmax".equals(_vname)) __xmax_canBeChanged__ = false;
    if ("xmin".equals(_vname)) __xmin_canBeChanged__ = false;
    if ("ymax".equals(_vname)) __ymax_canBeChanged__ = false;
    if ("ymin".equals(_vname)) __ymin_canBeChanged__ = false;
    if ("xIsland".equals(_vname)) __xIsland_canBeChanged__ = false;
    if ("g".equals(_vname)) __g_canBeChanged__ = false;
    if ("xAirplane".equals(_vname)) __xAirplane_canBeChanged__ = false;
    if ("yAirplane".equals(_vname)) __yAirplane_canBeChanged__ = false;
    if ("vxAirplane".equals(_vname)) __vxAirplane_canBeChanged__ = false;
    if ("massPackage".equals(_vname)) __massPackage_canBeChanged__ = false;
    if ("xPackage".equals(_vname)) __xPackage_canBeChanged__ = false;
    if ("yPackage".equals(_vname)) __yPackage_canBeChanged__ = false;
    if ("vxPackage".equals(_vname)) __vxPackage_canBeChanged__ = false;
    if ("vyPackage".equals(_vname)) __vyPackage_canBeChanged__ = false;
    if ("dt".equals(_vname)) __dt_canBeChanged__ = false;
    if ("t".equals(_vname)) __t_canBeChanged__ = false;
    if ("tThrow".equals(_vname)) __tThrow_canBeChanged__ = false;
    if ("friction".equals(_vname)) __friction_canBeChanged__ = false;
    // Blocking throwPackage freezes the package image visibility and trail activity at their
    // current view value, since both are bound to that view variable.
    if ("throwPackage".equals(_vname)) __throwPackage_canBeChanged__ = false;
    if ("showTrace".equals(_vname)) __showTrace_canBeChanged__ = false;
    if ("showVyPackage".equals(_vname)) __showVyPackage_canBeChanged__ = false;
    if ("impact".equals(_vname)) __impact_canBeChanged__ = false;
    if ("frictionOn".equals(_vname)) __frictionOn_canBeChanged__ = false;
    if ("impactSound".equals(_vname)) __impactSound_canBeChanged__ = false;
    if ("fallSound".equals(_vname)) __fallSound_canBeChanged__ = false;
    if ("message".equals(_vname)) __message_canBeChanged__ = false;
  }

  /**
   * Creates the elements of this View
   */
  private void createControl() {
    // _TOP_SECRET_ frame
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");

    // mainFrame frame
    mainFrame = (Component) addElement(new ControlFrame(),"mainFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Two-dimensional Motion")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","82,-4")
      .setProperty("size","775,501")
      .getObject();

    // upPanel panel
    upPanel = (JPanel) addElement(new ControlPanel(),"upPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","mainFrame")
      .setProperty("layout","BORDER:0,0")
      .getObject();

    // upLeftPanel panel
    upLeftPanel = (JPanel) addElement(new ControlPanel(),"upLeftPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","upPanel")
      .setProperty("layout","FLOW:left,0,0")
      .getObject();

    // twoStatesButton JButton
    twoStatesButton = (JButton) addElement(new ControlTwoStateButton(),"twoStatesButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upLeftPanel")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip","Starts and stops the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_twoStatesButton_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_twoStatesButton_actionOff()")
      .getObject();

    // stepButton JButton
    stepButton = (JButton) addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upLeftPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip","Single steps the simulation.")
      .getObject();

    // resetButton JButton
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upLeftPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip","Resets the simulation.")
      .getObject();

    // throwButton JButton
    throwButton = (JButton) addElement(new ControlButton(),"throwButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","upLeftPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/close.gif")
      .setProperty("action","_model._method_for_throwButton_action()")
      .setProperty("font","Dialog,BOLD,12")
      .setProperty("tooltip","Drops the package.")
      .getObject();

    // upRightPanel panel
    upRightPanel = (JPanel) addElement(new ControlPanel(),"upRightPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","upPanel")
      .setProperty("layout","FLOW:left")
      .getObject();

    // showTracePackage JCheckBox
    showTracePackage = (JCheckBox) addElement(new ControlCheckBox(),"showTracePackage")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upRightPanel")
      .setProperty("variable","showTrace")
      .setProperty("text","Show trajectory")
      .getObject();

    // showVelocityPackage JCheckBox
    showVelocityPackage = (JCheckBox) addElement(new ControlCheckBox(),"showVelocityPackage")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upRightPanel")
      .setProperty("variable","showVyPackage")
      .setProperty("text","Show velocity")
      .getObject();

    // slowMotion JCheckBox
    slowMotion = (JCheckBox) addElement(new ControlCheckBox(),"slowMotion")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upRightPanel")
      .setProperty("text","Slow motion")
      .setProperty("actionon","_model._method_for_slowMotion_actionon()")
      .setProperty("actionoff","_model._method_for_slowMotion_actionoff()")
      .getObject();

    // frictionOn JCheckBox
    frictionOn = (JCheckBox) addElement(new ControlCheckBox(),"frictionOn")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upRightPanel")
      .setProperty("variable","frictionOn")
      .setProperty("text","Air friction")
      .getObject();

    // soundPanel panel
    soundPanel = (JPanel) addElement(new ControlPanel(),"soundPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upRightPanel")
      .setProperty("layout","border")
      .setProperty("visible","false")
      .getObject();

    // sound JCheckBox
    sound = (JCheckBox) addElement(new ControlSound(),"sound")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","soundPanel")
      .setProperty("variable","%_model._method_for_sound_variable()%")
      .setProperty("text","Sound")
      .getObject();

    // downPanel panel
    downPanel = (JPanel) addElement(new ControlPanel(),"downPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","mainFrame")
      .setProperty("layout","BORDER:0,1")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();

    // downLeftPanel panel
    downLeftPanel = (JPanel) addElement(new ControlPanel(),"downLeftPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","downPanel")
      .setProperty("layout","GRID:1,0,0,1")
      .getObject();

    // planePanel panel
    planePanel = (JPanel) addElement(new ControlPanel(),"planePanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","downLeftPanel")
      .setProperty("layout","BORDER:0,0")
      .getObject();

    // panelLabels panel
    panelLabels = (JPanel) addElement(new ControlPanel(),"panelLabels")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","planePanel")
      .setProperty("layout","GRID:0,1,0,1")
      .getObject();

    // labelAltitude JLabel
    labelAltitude = (JLabel) addElement(new ControlLabel(),"labelAltitude")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panelLabels")
      .setProperty("text"," Flight altitude (m) = ")
      .setProperty("alignment","RIGHT")
      .getObject();

    // labelVelocity JLabel
    labelVelocity = (JLabel) addElement(new ControlLabel(),"labelVelocity")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","panelLabels")
      .setProperty("text"," Plane velocity (m/s) = ")
      .setProperty("alignment","RIGHT")
      .getObject();

    // panelFields panel
    panelFields = (JPanel) addElement(new ControlPanel(),"panelFields")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","planePanel")
      .setProperty("layout","GRID:0,1,0,1")
      .getObject();

    // fieldAltitude JTextField
    fieldAltitude = (JTextField) addElement(new ControlNumberField(),"fieldAltitude")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panelFields")
      .setProperty("variable","yAirplane")
      .setProperty("format","0.##")
      .setProperty("columns","5")
      .getObject();

    // fieldVelocity JTextField
    fieldVelocity = (JTextField) addElement(new ControlNumberField(),"fieldVelocity")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panelFields")
      .setProperty("variable","vxAirplane")
      .setProperty("format","0.##")
      .setProperty("columns","5")
      .getObject();

    // downRightPanel panel
    downRightPanel = (JPanel) addElement(new ControlPanel(),"downRightPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","downPanel")
      .setProperty("layout","GRID:1,0,0,1")
      .getObject();

    // panelTimes panel
    panelTimes = (JPanel) addElement(new ControlPanel(),"panelTimes")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","downRightPanel")
      .setProperty("layout","border")
      .getObject();

    // panelLabels3 panel
    panelLabels3 = (JPanel) addElement(new ControlPanel(),"panelLabels3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panelTimes")
      .setProperty("layout","GRID:0,1,0,1")
      .getObject();

    // labelTime JLabel
    labelTime = (JLabel) addElement(new ControlLabel(),"labelTime")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panelLabels3")
      .setProperty("text","Simulation time (s) =")
      .setProperty("alignment","RIGHT")
      .getObject();

    // labelThrowTime JLabel
    labelThrowTime = (JLabel) addElement(new ControlLabel(),"labelThrowTime")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panelLabels3")
      .setProperty("text","Fall duration (s) =")
      .getObject();

    // panelFields3 panel
    panelFields3 = (JPanel) addElement(new ControlPanel(),"panelFields3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panelTimes")
      .setProperty("layout","GRID:0,1,0,1")
      .getObject();

    // fieldTime JTextField
    fieldTime = (JTextField) addElement(new ControlNumberField(),"fieldTime")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panelFields3")
      .setProperty("variable","t")
      .setProperty("format","0.00")
      .setProperty("editable","false")
      .setProperty("columns","5")
      .setProperty("background","LIGHTGRAY")
      .getObject();

    // fieldThrowTime JTextField
    fieldThrowTime = (JTextField) addElement(new ControlNumberField(),"fieldThrowTime")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panelFields3")
      .setProperty("variable","tThrow")
      .setProperty("format","0.00")
      .setProperty("editable","false")
      .setProperty("columns","5")
      .setProperty("background","LIGHTGRAY")
      .getObject();

    // panelData panel
    panelData = (JPanel) addElement(new ControlPanel(),"panelData")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","downRightPanel")
      .setProperty("layout","BORDER:0,0")
      .getObject();

    // panelLabels2 panel
    panelLabels2 = (JPanel) addElement(new ControlPanel(),"panelLabels2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panelData")
      .setProperty("layout","GRID:0,1,0,1")
      .getObject();

    // labelDistance JLabel
    labelDistance = (JLabel) addElement(new ControlLabel(),"labelDistance")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panelLabels2")
      .setProperty("text"," Distance to island (m) =")
      .getObject();

    // labelGravity JLabel
    labelGravity = (JLabel) addElement(new ControlLabel(),"labelGravity")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panelLabels2")
      .setProperty("text","Gravity (m/s^2) =")
      .setProperty("alignment","RIGHT")
      .getObject();

    // panelFields2 panel
    panelFields2 = (JPanel) addElement(new ControlPanel(),"panelFields2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panelData")
      .setProperty("layout","GRID:0,1,0,1")
      .getObject();

    // fieldDistance JTextField
    fieldDistance = (JTextField) addElement(new ControlNumberField(),"fieldDistance")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panelFields2")
      .setProperty("variable","%_model._method_for_fieldDistance_variable()%")
      .setProperty("format","0.00")
      .setProperty("editable","false")
      .setProperty("columns","5")
      .setProperty("background","LIGHTGRAY")
      .getObject();

    // fieldGravity JTextField
    fieldGravity = (JTextField) addElement(new ControlNumberField(),"fieldGravity")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panelFields2")
      .setProperty("variable","g")
      .setProperty("format","0.##")
      .setProperty("editable","false")
      .setProperty("columns","5")
      .setProperty("background","LIGHTGRAY")
      .getObject();

    // tabbedPanel JTabbedPane
    tabbedPanel = (JTabbedPane) addElement(new ControlTabbedPanel(),"tabbedPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","mainFrame")
      .setProperty("tabTitles","As seen from the island,As seen from a companion plane")
      .getObject();

    // fronTheIslandPanel DrawingPanel2D
    fronTheIslandPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"fronTheIslandPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","tabbedPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("aliasing","false")
      .setProperty("xFormat","x = 0.## m - ")
      .setProperty("yFormat","y = 0.## m")
      .setProperty("TRmessage","%message%")
      .getObject();

    // background ElementImage
    background = (ElementImage) addElement(new ControlImage2D(),"background")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fronTheIslandPanel")
      .setProperty("x","%_model._method_for_background_x()%")
      .setProperty("sizeX","%_model._method_for_background_sizeX()%")
      .setProperty("sizeY","%_model._method_for_background_sizeY()%")
      .setProperty("imageFile","./cielo.jpg")
      .setProperty("elementposition","SOUTH")
      .getObject();

    // island ElementImage
    island = (ElementImage) addElement(new ControlImage2D(),"island")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fronTheIslandPanel")
      .setProperty("x","xIsland")
      .setProperty("sizeX","150")
      .setProperty("sizeY","70")
      .setProperty("imageFile","./isla.gif")
      .setProperty("elementposition","SOUTH")
      .getObject();

    // airplane ElementImage
    airplane = (ElementImage) addElement(new ControlImage2D(),"airplane")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fronTheIslandPanel")
      .setProperty("x","xAirplane")
      .setProperty("y","yAirplane")
      .setProperty("sizeX","120")
      .setProperty("sizeY","40")
      .setProperty("imageFile","./hercules.gif")
      .setProperty("elementposition","SOUTH")
      .getObject();

    // packageTrail ElementTrail
    packageTrail = (ElementTrail) addElement(new ControlTrail2D(),"packageTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fronTheIslandPanel")
      .setProperty("inputX","xPackage")
      .setProperty("inputY","yPackage")
      .setProperty("visible","%_model._method_for_packageTrail_visible()%")
      .setProperty("active","throwPackage")
      .setProperty("norepeat","true")
      .getObject();

    // packageImage ElementImage
    packageImage = (ElementImage) addElement(new ControlImage2D(),"packageImage")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fronTheIslandPanel")
      .setProperty("x","xPackage")
      .setProperty("y","yPackage")
      .setProperty("sizeX","25")
      .setProperty("sizeY","15")
      .setProperty("visible","throwPackage")
      .setProperty("imageFile","./paquete.gif")
      .setProperty("elementposition","CENTERED")
      .getObject();

    // vPackage ElementArrow
    vPackage = (ElementArrow) addElement(new ControlArrow2D(),"vPackage")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fronTheIslandPanel")
      .setProperty("x","xPackage")
      .setProperty("y","yPackage")
      .setProperty("sizeX","vxPackage")
      .setProperty("sizeY","vyPackage")
      .setProperty("visible","%_model._method_for_vPackage_visible()%")
      .setProperty("fillColor","RED")
      .getObject();

    // fromThePlanePanel DrawingPanel2D
    fromThePlanePanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"fromThePlanePanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","tabbedPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_fromThePlanePanel_minimumX()%")
      .setProperty("maximumX","%_model._method_for_fromThePlanePanel_maximumX()%")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("aliasing","false")
      .setProperty("xFormat","x = 0.## m - ")
      .setProperty("yFormat","y = 0.## m")
      .setProperty("TRmessage","%message%")
      .getObject();

    // background2 ElementImage
    background2 = (ElementImage) addElement(new ControlImage2D(),"background2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fromThePlanePanel")
      .setProperty("x","%_model._method_for_background2_x()%")
      .setProperty("sizeX","%_model._method_for_background2_sizeX()%")
      .setProperty("sizeY","%_model._method_for_background2_sizeY()%")
      .setProperty("imageFile","./cielo.jpg")
      .setProperty("elementposition","SOUTH")
      .getObject();

    // The remaining second-tab elements are added by a second method; it runs last so
    // fromThePlanePanel, their parent, already exists.
    createControl50();
  }

  /**
   * Adds the rest of the second tab with the same bindings as the first tab's island, airplane,
   * package image, arrow and trail; only the arrow's and trail's visibility come from separate
   * model methods, so each tab's settings are looked up apart.
   */
  private void createControl50() {
    // island2 ElementImage
    island2 = (ElementImage) addElement(new ControlImage2D(),"island2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fromThePlanePanel")
      .setProperty("x","xIsland")
      .setProperty("sizeX","150")
      .setProperty("sizeY","70")
      .setProperty("imageFile","./isla.gif")
      .setProperty("elementposition","SOUTH")
      .getObject();

    // airplane2 ElementImage
    airplane2 = (ElementImage) addElement(new ControlImage2D(),"airplane2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fromThePlanePanel")
      .setProperty("x","xAirplane")
      .setProperty("y","yAirplane")
      .setProperty("sizeX","120")
      .setProperty("sizeY","40")
      .setProperty("imageFile","./hercules.gif")
      .setProperty("elementposition","SOUTH")
      .getObject();

    // packageImage2 ElementImage
    packageImage2 = (ElementImage) addElement(new ControlImage2D(),"packageImage2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fromThePlanePanel")
      .setProperty("x","xPackage")
      .setProperty("y","yPackage")
      .setProperty("sizeX","25")
      .setProperty("sizeY","15")
      .setProperty("visible","throwPackage")
      .setProperty("imageFile","./paquete.gif")
      .setProperty("elementposition","CENTERED")
      .getObject();

    // vPackage2 ElementArrow
    vPackage2 = (ElementArrow) addElement(new ControlArrow2D(),"vPackage2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fromThePlanePanel")
      .setProperty("x","xPackage")
      .setProperty("y","yPackage")
      .setProperty("sizeX","vxPackage")
      .setProperty("sizeY","vyPackage")
      .setProperty("visible","%_model._method_for_vPackage2_visible()%")
      .setProperty("fillColor","RED")
      .getObject();

    // packageTrail2 ElementTrail
    packageTrail2 = (ElementTrail) addElement(new ControlTrail2D(),"packageTrail2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fromThePlanePanel")
      .setProperty("inputX","xPackage")
      .setProperty("inputY","yPackage")
      .setProperty("visible","%_model._method_for_packageTrail2_visible()%")
      .setProperty("active","throwPackage")
      .setProperty("norepeat","true")
      .getObject();

  }

  /**
   * Restores the fixed properties of every element by name, reopens all 26 flags, then calls the
   * base reset. Bound properties such as variable, x, y, parent, tab ranges and action strings are
   * not set here; they keep following their model variables and methods.
   */
  public void reset() {
    // Only title and visibility are set again; the size and location given in createControl are
    // not repeated here.
    getElement("mainFrame")
      .setProperty("title","Two-dimensional Motion")
      .setProperty("visible","true");
    // Lookups whose result is unused set no property; these panels have nothing fixed besides
    // layout and parent, which are not reapplied.
    getElement("upPanel");
    getElement("upLeftPanel");
    // Both images are set again; which one shows still follows _isPaused.
    getElement("twoStatesButton")
      .setProperty("tooltip","Starts and stops the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("tooltip","Single steps the simulation.");
    getElement("resetButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("tooltip","Resets the simulation.");
    // The drop button gets its image, bold 12-point Dialog font and tooltip back.
    getElement("throwButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/close.gif")
      .setProperty("font","Dialog,BOLD,12")
      .setProperty("tooltip","Drops the package.");
    getElement("upRightPanel");
    getElement("showTracePackage")
      .setProperty("text","Show trajectory");
    getElement("showVelocityPackage")
      .setProperty("text","Show velocity");
    getElement("slowMotion")
      .setProperty("text","Slow motion");
    getElement("frictionOn")
      .setProperty("text","Air friction");
    // The sound panel goes back to invisible, as it was created.
    getElement("soundPanel")
      .setProperty("visible","false");
    getElement("sound")
      .setProperty("text","Sound");
    getElement("downPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("downLeftPanel");
    getElement("planePanel");
    getElement("panelLabels");
    getElement("labelAltitude")
      .setProperty("text"," Flight altitude (m) = ")
      .setProperty("alignment","RIGHT");
    getElement("labelVelocity")
      .setProperty("text"," Plane velocity (m/s) = ")
      .setProperty("alignment","RIGHT");
    getElement("panelFields");
    // Format 0.## drops trailing zeros: 1500.456 shows as 1500.46 and 1500.0 as 1500.
    getElement("fieldAltitude")
      .setProperty("format","0.##")
      .setProperty("columns","5");
    getElement("fieldVelocity")
      .setProperty("format","0.##")
      .setProperty("columns","5");
    getElement("downRightPanel");
    getElement("panelTimes");
    getElement("panelLabels3");
    getElement("labelTime")
      .setProperty("text","Simulation time (s) =")
      .setProperty("alignment","RIGHT");
    getElement("labelThrowTime")
      .setProperty("text","Fall duration (s) =");
    getElement("panelFields3");
    // Format 0.00 always shows two decimals: 3.5 shows as 3.50; the field also stays read-only and
    // gray.
    getElement("fieldTime")
      .setProperty("format","0.00")
      .setProperty("editable","false")
      .setProperty("columns","5")
      .setProperty("background","LIGHTGRAY");
    getElement("fieldThrowTime")
      .setProperty("format","0.00")
      .setProperty("editable","false")
      .setProperty("columns","5")
      .setProperty("background","LIGHTGRAY");
    getElement("panelData");
    getElement("panelLabels2");
    getElement("labelDistance")
      .setProperty("text"," Distance to island (m) =");
    getElement("labelGravity")
      .setProperty("text","Gravity (m/s^2) =")
      .setProperty("alignment","RIGHT");
    getElement("panelFields2");
    // Only display properties are restored; its value still comes from a model method.
    getElement("fieldDistance")
      .setProperty("format","0.00")
      .setProperty("editable","false")
      .setProperty("columns","5")
      .setProperty("background","LIGHTGRAY");
    getElement("fieldGravity")
      .setProperty("format","0.##")
      .setProperty("editable","false")
      .setProperty("columns","5")
      .setProperty("background","LIGHTGRAY");
    // The two comma-separated titles go to the two drawing panels in the order they were added:
    // the island view first, the companion-plane view second.
    getElement("tabbedPanel")
      .setProperty("tabTitles","As seen from the island,As seen from a companion plane");
    // Autoscaling stays off so the axes keep the bounds bound to xmin, xmax, ymin and ymax rather
    // than fitting the drawn elements.
    getElement("fronTheIslandPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("aliasing","false")
      .setProperty("xFormat","x = 0.## m - ")
      .setProperty("yFormat","y = 0.## m");
    // Only image and anchor are restored; position and size still come from model methods.
    getElement("background")
      .setProperty("imageFile","./cielo.jpg")
      .setProperty("elementposition","SOUTH");
    getElement("island")
      .setProperty("sizeX","150")
      .setProperty("sizeY","70")
      .setProperty("imageFile","./isla.gif")
      .setProperty("elementposition","SOUTH");
    getElement("airplane")
      .setProperty("sizeX","120")
      .setProperty("sizeY","40")
      .setProperty("imageFile","./hercules.gif")
      .setProperty("elementposition","SOUTH");
    // Its active state stays bound to throwPackage and its visibility to a model method; only
    // norepeat is set again.
    getElement("packageTrail")
      .setProperty("norepeat","true");
    getElement("packageImage")
      .setProperty("sizeX","25")
      .setProperty("sizeY","15")
      .setProperty("imageFile","./paquete.gif")
      .setProperty("elementposition","CENTERED");
    getElement("vPackage")
      .setProperty("fillColor","RED");
    // Same display settings as the first panel; its x range still comes from model methods.
    getElement("fromThePlanePanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("aliasing","false")
      .setProperty("xFormat","x = 0.## m - ")
      .setProperty("yFormat","y = 0.## m");
    getElement("background2")
      .setProperty("imageFile","./cielo.jpg")
      .setProperty("elementposition","SOUTH");
    getElement("island2")
      .setProperty("sizeX","150")
      .setProperty("sizeY","70")
      .setProperty("imageFile","./isla.gif")
      .setProperty("elementposition","SOUTH");
    getElement("airplane2")
      .setProperty("sizeX","120")
      .setProperty("sizeY","40")
      .setProperty("imageFile","./hercules.gif")
      .setProperty("elementposition","SOUTH");
    getElement("packageImage2")
      .setProperty("sizeX","25")
      .setProperty("sizeY","15")
      .setProperty("imageFile","./paquete.gif")
      .setProperty("elementposition","CENTERED");
    getElement("vPackage2")
      .setProperty("fillColor","RED");
    getElement("packageTrail2")
      .setProperty("norepeat","true");
    // Every flag is reopened so the next propagateValues pushes all model values again, replacing
    // any view value left in place by blockVariable.
    __xmax_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __xIsland_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __xAirplane_canBeChanged__ = true;
    __yAirplane_canBeChanged__ = true;
    __vxAirplane_canBeChanged__ = true;
    __massPackage_canBeChanged__ = true;
    __xPackage_canBeChanged__ = true;
    __yPackage_canBeChanged__ = true;
    __vxPackage_canBeChanged__ = true;
    __vyPackage_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __tThrow_canBeChanged__ = true;
    __friction_canBeChanged__ = true;
    __throwPackage_canBeChanged__ = true;
    __showTrace_canBeChanged__ = true;
    __showVyPackage_canBeChanged__ = true;
    __impact_canBeChanged__ = true;
    __frictionOn_canBeChanged__ = true;
    __impactSound_canBeChanged__ = true;
    __fallSound_canBeChanged__ = true;
    __message_canBeChanged__ = true;
    // Base reset runs last, after properties and flags are restored.
    super.reset();
  }
}
