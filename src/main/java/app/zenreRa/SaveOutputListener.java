/*
 * Saves the text of a comparison output window to a file the user picks. A save dialog opens, and
 * on approval the logscreen's outputArea is written through a FileWriter. Cancelling or closing
 * the dialog writes nothing, and an IOException is shown in an error dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class SaveOutputListener implements ActionListener 
{       
              private compare parent;
                private compare.logscreen logScreen;
             
             SaveOutputListener(final compare.logscreen logScreen, 
               final compare parent)
             {
                   this.logScreen = logScreen;
             }   
             public final void actionPerformed(ActionEvent event)
             {     
                   // The chooser starts in this fixed directory, and with a null parent the dialog
                   // is not tied to any window.
                   JFileChooser chooser = new JFileChooser("c:\\Demo suite");  
                   int returnVal = chooser.showSaveDialog(null);
                   if(returnVal == JFileChooser.APPROVE_OPTION) 
                   { File selectedFile = chooser.getSelectedFile(); 
                     try
                     { FileWriter writer = new FileWriter(selectedFile);
                       // JTextArea.write sends the whole text of the area, and FileWriter replaces
                       // any existing file rather than appending to it.
                       logScreen.outputArea.write(writer);
                       writer.close();
                     }      
                     catch(IOException ioexcept) 
                     {   JOptionPane.showMessageDialog(new JFrame(), ioexcept.getMessage(), "Error writing file",JOptionPane.ERROR_MESSAGE);
                     } // /try
                   }  
             }     
} //SaveOutputListener
