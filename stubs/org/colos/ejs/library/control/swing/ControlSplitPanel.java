// Stand-in for the simulation library's ControlSplitPanel: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JSplitPane;

import org.colos.ejs.library.control.ControlElement;

/** A JSplitPane: its first child goes on top (or left), the second below (or right). */
public class ControlSplitPanel extends ControlElement {
  private final JSplitPane pane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, null, null);

  public ControlSplitPanel() {
    pane.setResizeWeight(0.5);
  }

  @Override
  public Object getObject() {
    return pane;
  }

  @Override
  protected void apply(String name) {
    super.apply(name);
    if (name.equals("orientation")) {
      pane.setOrientation("VERTICAL".equals(text(name)) ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT);
    }
  }

  @Override
  protected void add(ControlElement child) {
    if (pane.getTopComponent() == null) pane.setTopComponent((Component) child.getObject());
    else pane.setBottomComponent((Component) child.getObject());
  }
}
