/*
 * Builds the shared frame of a constraint-options panel: a GridBagLayout JPanel held in
 * constraintsPanel, and a JGoodies PanelBuilder over a five-column FormLayout that already holds a
 * titled separator and blank labels in column 1. Subclasses add their own widgets to column 5 of
 * the same builder. They then add the builder's panel to constraintsPanel using gridConstraints
 * from constraintBuilder, so the two-argument constructor must finish first. The constructor that
 * takes only a CREATEVIEW assigns no fields.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CREATEVIEW$constraintscommon {
    JPanel constraintsPanel;
    GridBagLayout gridLayout;
    private JLabel commonLabel1;
    private JLabel commonLabel2;
    private JLabel commonLabel3;
    private JLabel commonLabel4;
    private JLabel commonLabel5;
    private JTextField commonField1;
    private JTextField commonField2;
    private JTextField commonField3;
    private JTextField commonField4;
    private JTextField commonField5;
    GridBagConstraints gridConstraints;
    buildconstraints constraintBuilder;
    private JCheckBox commonCheckBox1;
    private JCheckBox commonCheckBox2;
    private FormLayout commonLayout;
    PanelBuilder panelBuilder;
    CellConstraints cellConstraints;
    private CREATEVIEW parentView;

    public CREATEVIEW$constraintscommon(CREATEVIEW createview) {
    }

    public CREATEVIEW$constraintscommon(CREATEVIEW createview, String constraintType) {
        this.gridLayout = new GridBagLayout();
        this.constraintsPanel = new JPanel(this.gridLayout);
        this.gridConstraints = new GridBagConstraints();
        this.constraintBuilder = new buildconstraints();
        // The row spec has sixteen rows, and rows 10 and 11 are both gaps, so the content rows are
        // 1, 3, 5, 7, 9, 12, 14 and 16. A subclass component placed at row 7 with a span of 10
        // rows ends exactly on row 16, the last row.
        this.commonLayout = new FormLayout("left:pref, 3dlu, pref,3dlu,200dlu", "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p");
        this.panelBuilder = new PanelBuilder(this.commonLayout);
        this.panelBuilder.setDefaultDialogBorder();
        this.cellConstraints = new CellConstraints();
        // labels in the panel to align the components
        this.commonLabel2 = new JLabel("\t\t");
        this.commonLabel3 = new JLabel("\t\t");
        // xyw(1, 1, 5) stretches the separator across all five columns of row 1.
        this.panelBuilder.addSeparator("additional options for selected constraint", this.cellConstraints.xyw(1, 1, 5));
        // The blank labels sit only in content rows (5, 7, 14, 16), so they give column 1 its
        // preferred width without using a gap row.
        this.panelBuilder.add(this.commonLabel2, this.cellConstraints.xy(1, 5));
        this.panelBuilder.add(this.commonLabel3, this.cellConstraints.xy(1, 7));
        this.commonLabel4 = new JLabel("\t\t");
        this.commonLabel5 = new JLabel("\t\t");
        this.panelBuilder.add(this.commonLabel4, this.cellConstraints.xy(1, 14));
        this.panelBuilder.add(this.commonLabel5, this.cellConstraints.xy(1, 16));
    }
}
