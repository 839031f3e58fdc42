/*
 * Drives the air-drop simulation end to end through its Swing window, the way a user would. Each
 * test calls start() to build the model and view the same way main does. It then acts through
 * button clicks, typed fields, mouse events and tab changes, all sent on the event dispatch
 * thread. Results are read back from the model's fields, the field texts, the label texts, or the
 * pixels of freshly painted panels. After every test, close() disposes all windows, so the window
 * counts checked in later tests start from none.
 */
package users.compadre.TwoDimensionalAirDrop_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.synth.SynthUI;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;

/**
 * Starts the program as main does and works it through its window
 */
public class TwoDimensionalAirDropTest {
  /**
   * Both are set by start(); view is the model's own view, so a test reads and drives the same
   * objects the program uses.
   */
  private TwoDimensionalAirDrop model;
  private TwoDimensionalAirDropView view;

  private void start(final String... _args) {
    // The shared static setup must run before the constructor, as it does in main.
    TwoDimensionalAirDrop._common_initialization(_args);
    model = new TwoDimensionalAirDrop(_args);
    view = model._view;
  }

  @After
  public void close() throws Exception {
    // Every window is disposed, dialogs included, so a test that counts showing windows or looks
    // for dialogs sees none left from an earlier test.
    onEdt(() -> {
      for (final Window window : Window.getWindows()) {
        window.dispose();
      }
    });
  }

  private static void onEdt(final Runnable _runnable) throws Exception {
    // invokeAndWait blocks until the EDT has run the code, so the next assertion sees its effects.
    // It must not be called from the EDT itself, and it would hang if the code opened a modal
    // dialog.
    SwingUtilities.invokeAndWait(_runnable);
  }

  private static void click(final AbstractButton _button, final int _times) throws Exception {
    onEdt(() -> {
      for (int i = 0; i < _times; i++) {
        // A press time of 0 fires the button's action at once, with no visible pressed delay.
        _button.doClick(0);
      }
    });
  }

  private static BufferedImage paint(final JComponent _component) throws Exception {
    // The component must already be laid out, because BufferedImage rejects a zero width or
    // height.
    final BufferedImage image = new BufferedImage(_component.getWidth(), _component.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> _component.paint(image.getGraphics()));
    return image;
  }

  /** The colour of the image at a point given as fractions of its width and height */
  private static int colourAt(final BufferedImage _image, final double _x, final double _y) {
    // The mask drops the alpha byte, so the colour compares equal to an opaque image pixel. For
    // example, 0.5 and 0.95 pick the middle column, 95% of the way down.
    return _image.getRGB((int) (_x * _image.getWidth()), (int) (_y * _image.getHeight())) & 0xFFFFFF;
  }

  private static int colourOf(final String _image) throws Exception {
    // The top-left pixel of a class-path image is used as its colour signature, to tell whether
    // that image is drawn at a point of a panel.
    return ImageIO.read(TwoDimensionalAirDropTest.class.getResource("/users/compadre/" + _image)).getRGB(0, 0) & 0xFFFFFF;
  }

  private static int count(final BufferedImage _image, final Color _colour) {
    int count = 0;
    for (final int rgb : _image.getRGB(0, 0, _image.getWidth(), _image.getHeight(), null, 0, _image.getWidth())) {
      count += (rgb & 0xFFFFFF) == (_colour.getRGB() & 0xFFFFFF) ? 1 : 0;
    }
    return count;
  }

  /**
   * The search is depth first, adding each parent before its children. Tests that pick buttons or
   * fields by index depend on this order.
   */
  private static <T> List<T> find(final Container _container, final Class<T> _type) {
    final List<T> found = new ArrayList<T>();
    for (final Component component : _container.getComponents()) {
      if (_type.isInstance(component)) {
        found.add(_type.cast(component));
      }
      if (component instanceof Container) {
        found.addAll(find((Container) component, _type));
      }
    }
    return found;
  }

  /**
   * Labels are where the panels show messages such as "Simulation stopped" and the pointer
   * coordinates.
   */
  private static List<String> texts(final Container _container) {
    final List<String> texts = new ArrayList<String>();
    for (final JLabel label : find(_container, JLabel.class)) {
      texts.add(label.getText());
    }
    return texts;
  }

  @Test
  public void startShowsTheWindowWithItsInitialValues() throws Exception {
    start();
    final JFrame frame = (JFrame) view.mainFrame;
    assertTrue(frame.isShowing());
    // Only the main frame may be showing at start; any other window would also be counted here.
    assertEquals(1, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count());
    assertEquals("Two-dimensional Motion", frame.getTitle());
    assertEquals(775, frame.getWidth());
    assertEquals(501, frame.getHeight());
    assertEquals(4, find(view.upLeftPanel, AbstractButton.class).size());
    assertEquals("Show trajectory", view.showTracePackage.getText());
    assertEquals("Air friction", view.frictionOn.getText());
    assertEquals("As seen from a companion plane", view.tabbedPanel.getTitleAt(1));
    // The expected texts follow the order of the fields in the next line.
    final String[] fields = {"420", "50", "0.00", "0.00", "800.00", "9.8"};
    final JTextField[] shown = {view.fieldAltitude, view.fieldVelocity, view.fieldTime, view.fieldThrowTime, view.fieldDistance, view.fieldGravity};
    for (int i = 0; i < fields.length; i++) {
      assertEquals(fields[i], shown[i].getText());
    }
    final BufferedImage island = paint(view.fronTheIslandPanel);
    assertEquals(colourOf("hercules.gif"), colourAt(island, 0.03, 0.12));
    assertEquals(colourOf("isla.gif"), colourAt(island, 0.8, 0.95));
    // At the middle of the bottom edge there must be sea, not island.
    assertNotEquals(colourOf("isla.gif"), colourAt(island, 0.5, 0.95));
    // The companion tab is selected first, so its panel is laid out before it is painted.
    onEdt(() -> view.tabbedPanel.setSelectedIndex(1));
    assertEquals(colourOf("hercules.gif"), colourAt(paint(view.fromThePlanePanel), 0.5, 0.12));
  }

  @Test
  public void stepAdvancesOneDt() throws Exception {
    start();
    click(view.stepButton, 1);
    // One step is 0.05 s. At speed 50, the plane covers 2.5 m, so the distance falls from 800.00
    // to 797.50.
    assertEquals("0.05", view.fieldTime.getText());
    assertEquals("797.50", view.fieldDistance.getText());
  }

  @Test
  public void playMovesThePlaneUntilPause() throws Exception {
    start();
    final Icon playIcon = view.twoStatesButton.getIcon();
    click(view.twoStatesButton, 1);
    assertTrue(model._isPlaying());
    assertNotEquals(playIcon, view.twoStatesButton.getIcon());
    // The animation timer gets half a second to advance the model on its own.
    Thread.sleep(500);
    click(view.twoStatesButton, 1);
    assertFalse(model._isPlaying());
    assertEquals(playIcon, view.twoStatesButton.getIcon());
    final String time = view.fieldTime.getText();
    assertTrue(model.t > 0.1);
    // The plane flies at a constant 50, so its x must equal 50 t exactly.
    assertEquals(50 * model.t, model.xAirplane, 1e-9);
    // After a pause the timer is stopped, so the time shown must not change.
    Thread.sleep(300);
    assertEquals(time, view.fieldTime.getText());
  }

  @Test
  public void resetBringsBackTheInitialValues() throws Exception {
    start();
    click(view.throwButton, 1);
    click(view.stepButton, 30);
    click(view.twoStatesButton, 1);
    click(view.resetButton, 1);
    assertFalse(model._isPlaying());
    assertFalse(model.throwPackage);
    assertEquals(0, model.xAirplane, 0);
    assertEquals("0.00", view.fieldTime.getText());
    assertEquals("0.00", view.fieldThrowTime.getText());
    assertEquals("800.00", view.fieldDistance.getText());
    // Shown again without a drop (which empties it too), the trail has no line left
    model.throwPackage = true;
    onEdt(() -> model._simulation.updateAfterModelAction());
    assertEquals(0, count(paint(view.fronTheIslandPanel), Color.BLACK));
  }

  @Test
  public void theDroppedPackageLandsAtTheImpactEvent() throws Exception {
    start();
    click(view.throwButton, 1);
    click(view.stepButton, 100);
    // After 100 steps (5 s), free fall gives 420 − 9.8·25/2 = 297.5.
    assertEquals(420 - 9.8 * 5 * 5 / 2, model.yPackage, 0.01);
    click(view.stepButton, 100);
    assertTrue(model.impact);
    assertEquals("9.15", view.fieldThrowTime.getText());
    // The package keeps the plane's speed of 50, so 50 · 9.15 ≈ 457.5. The height of 10 at impact
    // also fits the fall: 410 = 4.9 t² gives t ≈ 9.15.
    assertEquals(457.4, model.xPackage, 0.5);
    assertEquals(10, model.yPackage, 0.1);
    // A second throw must clear the impact and start the package again from the plane.
    click(view.throwButton, 1);
    click(view.stepButton, 1);
    assertFalse(model.impact);
    assertEquals(model.xAirplane, model.xPackage, 1e-9);
    assertEquals(420, model.yPackage, 0.1);
  }

  @Test
  public void airFrictionSlowsThePackageInXAndY() throws Exception {
    start();
    click(view.frictionOn, 1);
    assertTrue(model.frictionOn);
    click(view.throwButton, 1);
    click(view.stepButton, 250);
    assertTrue(model.impact);
    // With friction, the package lands later (10.8 s against 9.15 s) and shorter (about 330 m
    // against 457 m).
    assertEquals(10.8, model.tThrow, 0.1);
    assertEquals(330, model.xPackage, 5);
  }

  @Test
  public void slowMotionRunsFiveFramesASecond() throws Exception {
    start();
    click(view.slowMotion, 1);
    click(view.twoStatesButton, 1);
    Thread.sleep(1000);
    click(view.twoStatesButton, 1);
    // At five frames a second with 0.05 s per frame, one second gives about 0.25 s of model time.
    // The bound of 0.3 allows one extra tick, and 1e-9 absorbs rounding in the sum.
    assertTrue(model.t > 0 && model.t <= 0.3 + 1e-9);
    final double slow = model.t;
    click(view.slowMotion, 1);
    click(view.twoStatesButton, 1);
    Thread.sleep(1000);
    click(view.twoStatesButton, 1);
    // Back at normal speed, a second of play must add well over 0.5 s.
    assertTrue(model.t - slow > 0.5);
  }

  @Test
  public void theFlightEndsAtTheEndOfTheSea() throws Exception {
    start();
    // 400 steps of 0.05 s make 20 s. The stop message must be absent after 399 steps and shown on
    // both panels after 401.
    click(view.stepButton, 399);
    assertFalse(texts(view.fronTheIslandPanel).contains("Simulation stopped"));
    click(view.stepButton, 2);
    assertTrue(texts(view.fronTheIslandPanel).contains("Simulation stopped"));
    assertTrue(texts(view.fromThePlanePanel).contains("Simulation stopped"));
  }

  /** Waits for the error dialog and answers it */
  private static void answer(final int _option) throws Exception {
    // Polls for up to 100 × 50 ms = 5 s, since the dialog opens from the animation and not from
    // this thread.
    for (int i = 0; i < 100 && dialogs().isEmpty(); i++) {
      Thread.sleep(50);
    }
    final JDialog dialog = dialogs().get(0);
    assertEquals("Error", dialog.getTitle());
    final JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class).get(0);
    // The message is compared with the library's text for the key, read from its resource bundle.
    assertEquals(TwoDimensionalAirDropSimulation.getEjsString("ODEError.Continue"), pane.getMessage());
    // Setting the pane's value closes the dialog with that answer, as a click on its button would.
    onEdt(() -> pane.setValue(_option));
  }

  private static List<JDialog> dialogs() {
    final List<JDialog> dialogs = new ArrayList<JDialog>();
    for (final Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isShowing()) {
        dialogs.add((JDialog) window);
      }
    }
    return dialogs;
  }

  @Test
  public void aFailedStepAsksWhetherToGoOn() throws Exception {
    start();
    click(view.twoStatesButton, 1);
    onEdt(() -> {
      // With gravity set to NaN, the next step fails while the simulation plays, which opens the
      // error dialog.
      model.g = Double.NaN;
      view.throwButton.doClick(0);
    });
    // Cancelling must stop the play.
    answer(JOptionPane.CANCEL_OPTION);
    Thread.sleep(200);
    assertFalse(model._isPlaying());
    // invokeLater is used because the step blocks on the modal dialog, and invokeAndWait would
    // never return before answer() could run.
    SwingUtilities.invokeLater(() -> view.stepButton.doClick(0));
    answer(JOptionPane.YES_OPTION);
    click(view.stepButton, 2);
    assertTrue(dialogs().isEmpty());
  }

  @Test
  public void theCheckBoxesShowTheTrailAndTheVelocityOfADroppedPackage() throws Exception {
    start();
    click(view.showVelocityPackage, 1);
    assertTrue(model.showVyPackage);
    assertEquals(0, count(paint(view.fronTheIslandPanel), Color.RED));
    click(view.throwButton, 1);
    click(view.stepButton, 40);
    BufferedImage image = paint(view.fronTheIslandPanel);
    assertTrue(count(image, Color.RED) > 0);
    // The trail drawn over 40 steps must leave more than 40 black pixels.
    assertTrue(count(image, Color.BLACK) > 40);
    click(view.showTracePackage, 1);
    click(view.showVelocityPackage, 1);
    assertFalse(model.showTrace);
    image = paint(view.fronTheIslandPanel);
    assertEquals(0, count(image, Color.RED));
    assertEquals(0, count(image, Color.BLACK));
  }

  private static void type(final JTextField _field, final String _text) throws Exception {
    onEdt(() -> {
      _field.setText(_text);
      // postActionEvent fires the field's action listeners, as pressing Enter does.
      _field.postActionEvent();
    });
  }

  @Test
  public void theFieldsSetAltitudeAndSpeedAndRefuseNoNumber() throws Exception {
    start();
    type(view.fieldAltitude, "300");
    assertEquals(300, model.yAirplane, 0);
    // At altitude 300, the plane is drawn lower, at 36% of the panel height instead of 12%.
    assertEquals(colourOf("hercules.gif"), colourAt(paint(view.fronTheIslandPanel), 0.03, 0.36));
    type(view.fieldAltitude, "abc");
    assertEquals(300, model.yAirplane, 0);
    // A text that is not a number leaves the altitude unchanged and restores the field's text.
    assertEquals("300", view.fieldAltitude.getText());
    type(view.fieldVelocity, "80");
    click(view.throwButton, 1);
    click(view.stepButton, 1);
    // At speed 80, one step of 0.05 s moves the plane 4 m.
    assertEquals(4, model.xAirplane, 1e-9);
    click(view.stepButton, 200);
    // The fall time depends only on the altitude: 290 = 4.9 t² gives t ≈ 7.69.
    assertEquals("7.69", view.fieldThrowTime.getText());
  }

  @Test
  public void theCompanionViewKeepsThePlaneInTheMiddle() throws Exception {
    start();
    onEdt(() -> view.tabbedPanel.setSelectedIndex(1));
    click(view.stepButton, 100);
    final BufferedImage image = paint(view.fromThePlanePanel);
    assertEquals(colourOf("hercules.gif"), colourAt(image, 0.5, 0.12));
    assertEquals(colourOf("hercules.gif"), colourAt(image, 0.45, 0.12));
    // The plane stays at the centre of the companion view, while a quarter of the width away there
    // is no plane.
    assertNotEquals(colourOf("hercules.gif"), colourAt(image, 0.25, 0.12));
    click(view.stepButton, 200);
    assertEquals(colourOf("isla.gif"), colourAt(paint(view.fromThePlanePanel), 0.55, 0.95));
  }

  @Test
  public void aPressShowsTheCoordinatesUnderThePointer() throws Exception {
    start();
    final DrawingPanel2D panel = view.fronTheIslandPanel;
    // A press at half the width and a quarter of the height from the top must read about x = 500
    // and y = 375.
    onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, panel.getWidth() / 2, panel.getHeight() / 4, 1, false)));
    final String shown = texts(panel).stream().filter(text -> text.startsWith("x = ")).findFirst().get();
    final Matcher matcher = Pattern.compile("x = (\\d+(\\.\\d\\d?)?) m - y = (\\d+(\\.\\d\\d?)?) m").matcher(shown);
    assertTrue(shown, matcher.matches());
    assertEquals(500, Double.parseDouble(matcher.group(1)), 1);
    assertEquals(375, Double.parseDouble(matcher.group(3)), 1);
    // Releasing the mouse must remove the coordinate text.
    onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false)));
    assertFalse(texts(panel).contains(shown));
  }

  @Test
  public void anotherProgramEmbedsTheSimulationInItsFrame() throws Exception {
    final JFrame frame = new JFrame("Host");
    final JComponent pane = TwoDimensionalAirDrop.getModelPane(new String[0], frame);
    onEdt(() -> {
      frame.setContentPane(pane);
      frame.pack();
      frame.setVisible(true);
    });
    // When embedded, the simulation opens no window of its own; only the host frame shows.
    assertEquals(Arrays.asList(frame), Arrays.stream(Window.getWindows()).filter(Window::isShowing).collect(Collectors.toList()));
    final List<AbstractButton> buttons = find(pane, AbstractButton.class);
    final List<JTextField> fields = find(pane, JTextField.class);
    type(fields.get(0), "300");
    // Depth-first order makes button 3 the throw button and button 1 the step button, and field 3
    // the throw-time field.
    click(buttons.get(3), 1);
    click(buttons.get(1), 200);
    assertEquals("7.69", fields.get(3).getText());
  }

  @Test
  public void theStartOptionsSetTheLookAndFeelAndTheDecoration() throws Exception {
    try {
      start("-_lookAndFeel", "Nimbus");
      // Nimbus is built on Synth, so its UI delegates implement SynthUI and Metal's do not.
      assertTrue(view.frictionOn.getUI() instanceof SynthUI);
      close();
      start("-_lookAndFeel", "Metal");
      assertFalse(view.frictionOn.getUI() instanceof SynthUI);
      assertEquals(JRootPane.FRAME, ((JFrame) view.mainFrame).getRootPane().getWindowDecorationStyle());
      close();
      start("-_lookAndFeel", "Metal", "-_doNotDecorateWindows");
      assertEquals(JRootPane.NONE, ((JFrame) view.mainFrame).getRootPane().getWindowDecorationStyle());
    }
    finally {
      // These static defaults would otherwise decorate the frames and dialogs of every later test.
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
    }
  }

  /** Started in a JVM of its own: plays, then closes the window as its user does */
  public static void main(final String[] _args) throws Exception {
    TwoDimensionalAirDrop._common_initialization(_args);
    final TwoDimensionalAirDrop model = new TwoDimensionalAirDrop(_args);
    onEdt(() -> {
      model._view.twoStatesButton.doClick(0);
      final Window window = (Window) model._view.mainFrame;
      window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    });
  }

  @Test
  public void closingTheWindowWhilePlayingEndsTheProgram() throws Exception {
    final String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    // The child JVM reuses this test's Java runtime and class path and runs this class's main.
    final Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), getClass().getName()).inheritIO().start();
    try {
      assertTrue(process.waitFor(60, TimeUnit.SECONDS));
      // The program must end by itself within 60 s, with exit code 0.
      assertEquals(0, process.exitValue());
    }
    finally {
      // The child is killed if it is still running after a timeout.
      process.destroyForcibly();
    }
  }

  /** What a call prints on the standard output and error */
  private static String printed(final Runnable _call) {
    final PrintStream out = System.out;
    final PrintStream err = System.err;
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Both streams write to one buffer with autoflush, so the order of lines is kept. The
    // originals are restored in finally even if the call throws.
    System.setOut(new PrintStream(printed, true));
    System.setErr(new PrintStream(printed, true));
    try {
      _call.run();
    }
    finally {
      System.setOut(out);
      System.setErr(err);
    }
    return printed.toString();
  }

  @Test
  public void thePagesSwitchTheEvolutionAndItsEvents() throws Exception {
    start();
    // An unknown page is reported on the output, not by an exception.
    assertTrue(printed(() -> model._setPageEnabled("Nowhere", true)).contains("Page not found: Nowhere"));
    model._setPageEnabled("Evolution", false);
    click(view.stepButton, 1);
    // With the evolution page off, a step leaves the time at 0.
    assertEquals(0, model.t, 0);
    model._setPageEnabled("Evolution", true);
    model._setPageEnabled("Impacto", false);
    click(view.throwButton, 1);
    click(view.stepButton, 250);
    assertFalse(model.impact);
    // With the impact event off, the package falls through the ground without an impact being
    // recorded.
    assertTrue(model.yPackage < 0);
  }

  @Test
  public void theSolverIsChangedAndFoundByName() throws Exception {
    start();
    click(view.stepButton, 10);
    final ODEInterpolatorEventSolver solver = model._getEventSolver("Evolution");
    assertSame(model._getODE("Evolution").getEventSolver(), solver);
    assertNull(model._getODE("Nowhere"));
    assertNull(model._getEventSolver("Nowhere"));
    assertTrue(printed(() -> model._setSolverClass("Nowhere", RK4.class)).contains("There is no ODE with this name Nowhere"));
    model._setSolverClass("Evolution", RK4.class);
    // Changing the solver class must install a new event solver object.
    assertNotSame(solver, model._getEventSolver("Evolution"));
    click(view.stepButton, 1);
    // Eleven steps make 0.55 s, so the plane is at 50 × 0.55 = 27.5 m. The time survives the
    // solver change.
    assertEquals(0.55, model.t, 1e-9);
    assertEquals(27.5, model.xAirplane, 1e-9);
  }
}
