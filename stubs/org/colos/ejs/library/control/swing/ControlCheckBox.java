// Stand-in for the simulation library's ControlCheckBox: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A JCheckBox bound to a boolean variable; "actionon" runs when it is checked. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> {
      write("variable", box.isSelected());
      act(box.isSelected() ? "actionon" : "actionoff");
    });
  }

  @Override
  public Object getObject() {
    return box;
  }

  @Override
  protected void apply(String name) {
    super.apply(name);
    switch (name) {
      case "text" -> box.setText(text(name));
      case "selected", "variable" -> box.setSelected(flag(name, box.isSelected()));
      default -> { }
    }
  }
}
