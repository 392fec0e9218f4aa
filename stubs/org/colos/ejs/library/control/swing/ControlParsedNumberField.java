// Stand-in for the simulation library's ControlParsedNumberField: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.colos.ejs.library.control.ControlElement;

/**
 * A text field bound to a number variable, shown with a DecimalFormat pattern whose text before the
 * number is a label. Typing blocks the variable; Enter takes the number after the last "=".
 */
public class ControlParsedNumberField extends ControlElement {
  private static final Map<String, String> SYMBOLS = Map.of("gamma", "γ", "Delta", "Δ", "phi", "φ", "epsilon", "ε");
  private static final Pattern SYMBOL = Pattern.compile("\\$\\\\(\\w+)\\$");

  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ROOT));
  private Object shown;
  private boolean showing;

  public ControlParsedNumberField() {
    field.addActionListener(e -> enter());
    field.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void insertUpdate(DocumentEvent e) {
        typed();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        typed();
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
      }
    });
  }

  @Override
  public Object getObject() {
    return field;
  }

  @Override
  protected void apply(String name) {
    super.apply(name);
    switch (name) {
      case "format" -> {
        String pattern = SYMBOL.matcher(text(name)).replaceAll(m -> SYMBOLS.get(m.group(1)));
        format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setNegativePrefix(format.getPositivePrefix() + "-");
        shown = null;
        show();
      }
      case "editable" -> field.setEditable(flag(name, true));
      case "variable" -> show();
      default -> { }
    }
  }

  /** Shows the variable's value when it differs from what the field shows. */
  private void show() {
    Object value = value("variable");
    if (value == null || value.equals(shown)) return;
    shown = value;
    showing = true;
    field.setText(format.format(value));
    showing = false;
  }

  private void typed() {
    if (!showing) control.blockVariable(text("variable"));
  }

  private void enter() {
    String text = field.getText();
    double number;
    try {
      number = Double.parseDouble(text.substring(text.lastIndexOf('=') + 1).trim());
    } catch (NumberFormatException refused) {
      control.read(text("variable"));
      shown = null;
      show();
      return;
    }
    write("variable", number);
    act("action");
  }
}
