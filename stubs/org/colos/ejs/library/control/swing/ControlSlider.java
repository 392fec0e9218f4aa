// Stand-in for the simulation library's ControlSlider: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

/** A JSliderDouble bound to a double variable between "minimum" and "maximum". */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean showing;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (showing) return;
      write("variable", slider.getDoubleValue());
      act("action");
    });
  }

  @Override
  public Object getObject() {
    return slider;
  }

  @Override
  protected void apply(String name) {
    super.apply(name);
    switch (name) {
      case "minimum" -> slider.minimum = number(name, 0);
      case "maximum" -> slider.maximum = number(name, 1);
      case "orientation" -> slider.setOrientation("VERTICAL".equals(text(name)) ? JSlider.VERTICAL : JSlider.HORIZONTAL);
      case "ticks" -> {
        slider.setMajorTickSpacing(JSliderDouble.STEPS / (int) number(name, 10));
        slider.setPaintTicks(true);
      }
      default -> { }
    }
    if (text("variable") != null) {
      showing = true;
      slider.setDoubleValue(number("variable", 0));
      showing = false;
    }
  }
}
