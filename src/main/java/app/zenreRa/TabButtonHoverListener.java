/*
 * Gives a tab's button hover feedback by turning its border painting on when the mouse enters and
 * off when the mouse leaves, so the border shows only under the pointer.
 */
package app.zenreRa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TabButtonHoverListener extends MouseAdapter {
 private developer$buttonTabComponent button;
 TabButtonHoverListener(developer$buttonTabComponent tabbutton, developer developerinstance) {
  button = tabbutton;
 }
 @Override
 public final void mouseEntered(MouseEvent e) {
  button.setBorderPainted(true);
 }
 @Override
 public final void mouseExited(MouseEvent e) {
  button.setBorderPainted(false);
 }
}
