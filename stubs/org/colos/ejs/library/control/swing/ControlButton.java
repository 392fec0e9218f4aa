// Stand-in for the simulation library's ControlButton: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A JButton that runs its "action" when clicked. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> act(action()));
  }

  /** The property that holds what a click runs. */
  protected String action() {
    return "action";
  }

  @Override
  public Object getObject() {
    return button;
  }

  @Override
  protected void apply(String name) {
    super.apply(name);
    if (name.equals("text")) button.setText(text(name));
    if (name.equals("image")) showImage(text(name));
  }

  /**
   * The image from the classpath; where it is missing, its file's name stands as the text of a
   * button that has none.
   */
  protected void showImage(String path) {
    if (path == null) return;
    URL url = getClass().getResource(path);
    if (url != null) button.setIcon(new ImageIcon(url));
    else if (text("text") == null) button.setText(path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", ""));
  }
}
