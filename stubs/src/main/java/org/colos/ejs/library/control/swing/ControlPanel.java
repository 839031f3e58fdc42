/*
 * Stand-in for the EJS run-time library's ControlPanel, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JPanel that lays out its children
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    switch (_property) {
      case "layout" -> panel.setLayout(toLayout(_value.toString()));
      // This stub ignores the value and always sets a lowered etched border, whereas EJS builds
      // the kind of border that borderType names.
      case "borderType" -> panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
      default -> super.setValue(_property, _value);
    }
  }

  /**
   * Returns the layout of a text such as "border", "BORDER:hgap,vgap", "FLOW:left,hgap,vgap" or "GRID:rows,cols,hgap,vgap"
   */
  static LayoutManager toLayout(final String _value) {
    final String[] kind = _value.split(":");
    final String[] args = kind.length > 1 ? kind[1].split(",") : new String[0];
    final int[] numbers = new int[args.length];
    for (int i = 0; i < args.length; i++) {
      numbers[i] = args[i].matches("\\d+") ? Integer.parseInt(args[i]) : 0;
    }
    switch (kind[0].toUpperCase()) {
      case "FLOW":
        final int align = args.length > 0 && args[0].equals("left") ? FlowLayout.LEFT : FlowLayout.CENTER;
        return args.length > 2 ? new FlowLayout(align, numbers[1], numbers[2]) : new FlowLayout(align);
      case "GRID":
        return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
      default:
        return args.length > 1 ? new BorderLayout(numbers[0], numbers[1]) : new BorderLayout();
    }
  }
}
