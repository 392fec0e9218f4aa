// Stand-in for the simulation library's ControlPanel: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A JPanel that holds other controls. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void apply(String name) {
    super.apply(name);
    if (name.equals("layout")) panel.setLayout(layout(text(name)));
    if (name.equals("borderType")) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
  }

  /** "border", or "grid:rows,columns,hgap,vgap". */
  static LayoutManager layout(String spec) {
    // Any spec that does not start with "grid:" gives a BorderLayout in this stub, while the
    // library also parses other layouts such as flow and box layouts.
    if (!spec.startsWith("grid:")) return new BorderLayout();
    String[] parts = spec.substring(5).split(",");
    int[] numbers = new int[4];
    for (int i = 0; i < 4; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
  }
}
