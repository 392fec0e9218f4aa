// Stand-in for the simulation library's ControlTwoStateButton: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

/**
 * A button bound to a boolean variable: while it is true the button shows "imageOn" and a click
 * runs "actionOn", else "imageOff" and "actionOff".
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean on() {
    return flag("variable", true);
  }

  @Override
  protected String action() {
    return on() ? "actionOn" : "actionOff";
  }

  @Override
  protected void apply(String name) {
    super.apply(name);
    if (name.equals("variable") || name.equals("imageOn") || name.equals("imageOff")) {
      showImage(text(on() ? "imageOn" : "imageOff"));
    }
  }
}
