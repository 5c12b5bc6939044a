/*
 * Builds the shared options panel for a selected view constraint. The four-argument constructor
 * creates a GridBag-laid JPanel and, separately, a JGoodies form builder, then places a titled
 * separator and four blank labels on the form grid. The one-argument constructor assigns nothing,
 * so every field stays null.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ALTERVIEW$constraintscommon{
	JPanel panel;
	GridBagLayout gridBagLayout;
	private JLabel firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel;
	private JTextField firstTextField, secondTextField, thirdTextField, fourthTextField, fifthTextField;
	GridBagConstraints gridBagConstraints;
	buildconstraints constraintBuilder;
	private JCheckBox firstCheckBox, secondCheckBox;
	private FormLayout formLayout;
	PanelBuilder panelBuilder;
	CellConstraints cellConstraints;
	Vector rows;
	private Vector hiddenRows;
	String firstString, secondString;
private ALTERVIEW owner;
	public ALTERVIEW$constraintscommon(ALTERVIEW owner){

	}

	public ALTERVIEW$constraintscommon(ALTERVIEW owner,String string1, String string2,String string3) {
		
		gridBagLayout = new GridBagLayout();
		panel = new JPanel(gridBagLayout);
		gridBagConstraints = new GridBagConstraints();
		constraintBuilder=new buildconstraints();
		
		// Five columns alternate preferred width and 3dlu gaps, the last being 200dlu wide; of the
		// sixteen rows, 1, 3, 5, 7, 9, 12, 14 and 16 take preferred height and the rest are 3dlu
		// gaps, with rows 10 and 11 both gaps.
		formLayout = new FormLayout("left:pref, 3dlu, pref,3dlu,200dlu","p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p");
		panelBuilder = new PanelBuilder(formLayout);
		panelBuilder.setDefaultDialogBorder();
		cellConstraints = new CellConstraints();
		
		secondLabel = new JLabel("\t\t"); 
		thirdLabel = new JLabel("\t\t");
		
	
		// xyw(1, 1, 5) spans the separator across all five columns of row 1.
		panelBuilder.addSeparator("additional options for selected constraint", cellConstraints.xyw(1, 1, 5));	 // panel for options for column constraint 
		
		panelBuilder.add(secondLabel, cellConstraints.xy(1, 5));
		
		panelBuilder.add(thirdLabel, cellConstraints.xy(1, 7));
		
		fourthLabel = new JLabel("\t\t");
		fifthLabel = new JLabel("\t\t");
		// Rows 14 and 16 lie after the double gap at rows 10 and 11, which sets these labels apart
		// from the ones in rows 5 and 7.
		panelBuilder.add(fourthLabel, cellConstraints.xy(1, 14));
		panelBuilder.add(fifthLabel, cellConstraints.xy(1, 16));

	}	
}
