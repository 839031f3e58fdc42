/*
 * Stand-in for the EJS run-time library's ControlFrame, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A JFrame, or a JPanel when its name is the one that the view replaces for another program
 */
public class ControlFrame extends ControlElement {
  private JFrame frame = null;
  private Container container;
  private boolean visible = false;
  private boolean waitForReset = false;
  private boolean exit = false;
  private String onExit = null;

  @Override
  protected void attach(final EjsControl _control, final String _name) {
    super.attach(_control, _name);
    if (_name.equals(_control.getReplaceName())) {
      container = new JPanel();
      return;
    }
    frame = new JFrame();
    container = frame;
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(final WindowEvent _event) {
        invoke(onExit);
        if (exit) {
          System.exit(0);
        }
      }
    });
  }

  @Override
  public Object getObject() {
    return container;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "layout" -> container.setLayout(ControlPanel.toLayout(_value.toString()));
      case "size" -> {
        final String[] size = _value.toString().split(",");
        final Dimension dimension = new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        if (frame != null) {
          frame.setSize(dimension);
        }
        else {
          container.setPreferredSize(dimension);
        }
      }
      case "title" -> {
        if (frame != null) {
          frame.setTitle(_value.toString());
        }
      }
      case "location" -> {
        if (frame != null) {
          final String[] location = _value.toString().split(",");
          final Rectangle screen = EjsControl.getScreenBounds();
          frame.setLocation(screen.x + Integer.parseInt(location[0]), screen.y + Integer.parseInt(location[1]));
        }
      }
      case "visible" -> {
        visible = toBoolean(_value);
        show();
      }
      case "waitForReset" -> waitForReset = toBoolean(_value);
      case "exit" -> exit = toBoolean(_value);
      case "onExit" -> onExit = _value.toString();
      default -> super.setValue(_property, _value);
    }
  }

  /**
   * The simulation has started: the frame shows if it is visible
   */
  @Override
  protected void reset() {
    waitForReset = false;
    show();
  }

  private void show() {
    if (frame != null && !waitForReset) {
      frame.setVisible(visible);
    }
  }
}
