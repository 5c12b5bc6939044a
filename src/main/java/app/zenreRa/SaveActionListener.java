/*
 * Saves the preferences dialog. Each shown field's text or check box state is copied into the v
 * child of its option element. The developer and common preference documents are then written,
 * pretty-formatted, to their files. Finally the dialog's launchButton is clicked and the dialog is
 * closed. A section is copied only when its first option element is non-null. If either write
 * fails, an error message is shown and the dialog stays open.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

final class SaveActionListener implements ActionListener {
 private showdevpreferences parent;
 SaveActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  // a section missing from the files has no element and no field
  if (parent.firstConnectionOption != null) {
   value(parent.firstConnectionOption, String.valueOf(parent.connectionCheckOne.isSelected()));
   value(parent.secondConnectionOption, String.valueOf(parent.connectionCheckTwo.isSelected()));
   value(parent.thirdConnectionOption, parent.connectionText);
  }
  if (parent.fileOptionOne != null) {
   value(parent.fileOptionOne, parent.fileTextOne);
   value(parent.fileOptionTwo, parent.fileTextTwo);
   value(parent.fileOptionThree, parent.fileTextThree);
   value(parent.fileOptionFour, parent.fileTextFour);
  }
  if (parent.editorOptionOne != null) {
   value(parent.editorOptionOne, parent.editorTextOne);
   value(parent.editorOptionTwo, parent.editorTextTwo);
  }
  if (parent.displayOptionTwo != null) {
   value(parent.displayOptionTwo, parent.displayTextOne);
   value(parent.displayOptionThree, parent.displayTextTwo);
   value(parent.displayOptionFour, parent.displayTextThree);
   value(parent.displayOptionFive, parent.displayTextFour);
   value(parent.displayOptionSix, parent.displayTextFive);
   // Check boxes are stored as the text "true" or "false".
   value(parent.displayOptionNine, String.valueOf(parent.displayCheckOne.isSelected()));
   value(parent.displayOptionTen, String.valueOf(parent.displayCheckTwo.isSelected()));
  }
  if (parent.rowLimitOption != null) {
   value(parent.rowLimitOption, parent.rowLimitText);
  }
  // Both documents are always written. The developer file goes first, so a failure there leaves
  // the common file untouched.
  XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
  try {
   try (FileWriter devWriter = new FileWriter(parent.devPrefFile)) {
    outputter.output(parent.devPrefDoc, devWriter);
   }
   try (FileWriter cmnWriter = new FileWriter(parent.cmnPrefFile)) {
    outputter.output(parent.cmnPrefDoc, cmnWriter);
   }
  } catch (IOException ioException) {
   JOptionPane.showMessageDialog(new JFrame(), "Error writing preferences: " + ioException.getMessage());
   return;
  }
  // Reached only after both writes succeed, so any listener on launchButton runs after the files
  // are saved.
  parent.launchButton.doClick();
  parent.dispose();
 }
 private void value(Element option, JTextField field) {
  value(option, field.getText());
 }
 /**
  * The value lives in the option's v child; JDOM's getChild returns null when there is no such
  * child.
  */
 private void value(Element option, String value) {
  option.getChild("v").setText(value);
 }
}
