/*
 * Stand-in for the EJS run-time library's ControlTabbedPanel, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JTabbedPane: a tab a child, titled in order by the comma-separated tabTitles
 */
public class ControlTabbedPanel extends ControlElement {
  private final JTabbedPane tabbedPane = new JTabbedPane();
  private String[] titles = new String[0];

  @Override
  public Object getObject() {
    return tabbedPane;
  }

  @Override
  protected void setValue(final String _property, final Object _value) {
    if ("tabTitles".equals(_property)) {
      titles = _value.toString().split(",");
      showTitles();
    }
    else {
      super.setValue(_property, _value);
    }
  }

  @Override
  protected void addChild(final ControlElement _child) {
    super.addChild(_child);
    showTitles();
  }

  private void showTitles() {
    for (int i = 0; i < Math.min(titles.length, tabbedPane.getTabCount()); i++) {
      tabbedPane.setTitleAt(i, titles[i]);
    }
  }
}
