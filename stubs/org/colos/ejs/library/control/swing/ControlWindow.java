// Stand-in for the simulation library's windows: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

/**
 * A top-level window. Closing a window with "exit" runs "onExit" and ends the program; closing
 * another one sets its "visible" variable false.
 */
abstract class ControlWindow extends ControlElement {
  private final Window window;

  ControlWindow(Window window) {
    this.window = window;
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        if (flag("exit", false)) {
          control.call(text("onExit"));
          System.exit(0);
        }
        write("visible", false);
        act(null);
      }
    });
  }

  @Override
  public Object getObject() {
    return window;
  }

  @Override
  protected void apply(String name) {
    super.apply(name);
    switch (name) {
      case "title" -> {
        if (window instanceof Frame) ((Frame) window).setTitle(text(name));
        else ((Dialog) window).setTitle(text(name));
      }
      case "layout" -> ((RootPaneContainer) window).getContentPane().setLayout(ControlPanel.layout(text(name)));
      case "location" -> window.setLocation(pair(name)[0], pair(name)[1]);
      case "size" -> window.setSize(pair(name)[0], pair(name)[1]);
      case "visible" -> {
        boolean visible = flag(name, true);
        if (window.isVisible() != visible) window.setVisible(visible);
      }
      default -> { }
    }
  }

  /** "a,b" as two whole numbers. */
  private int[] pair(String name) {
    String[] parts = text(name).split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }
}
