// Stand-in for the simulation library's JSliderDouble: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A JSlider whose positions stand for doubles between a minimum and a maximum. */
@SuppressWarnings("serial")
public class JSliderDouble extends JSlider {
  static final int STEPS = 1000;
  double minimum = 0;
  double maximum = 1;

  public JSliderDouble() {
    super(0, STEPS, 0);
  }

  public double getDoubleValue() {
    return minimum + (maximum - minimum) * getValue() / STEPS;
  }

  public void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
  }
}
