// Stand-in for the simulation library's ControlDialog: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;

/** A secondary window, a JDialog. */
public class ControlDialog extends ControlWindow {
  public ControlDialog() {
    super(new JDialog());
  }
}
