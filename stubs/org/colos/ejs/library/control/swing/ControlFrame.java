// Stand-in for the simulation library's ControlFrame: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

/** The program's main window, a JFrame. */
public class ControlFrame extends ControlWindow {
  public ControlFrame() {
    super(new JFrame());
  }
}
