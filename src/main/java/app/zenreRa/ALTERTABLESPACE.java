/*
 * Builds a dialog for altering an Oracle tablespace and turns the user's edits into ALTER
 * TABLESPACE statements appended to sqlStatements. The constructor reads the tablespace's current
 * contents type, extent management, allocation, bigfile flag and retention from dba_tablespaces;
 * these values decide which panels and controls appear and which branch each later method takes.
 * Datafile or tempfile table edits arrive in order: initialize clears the clause fields, the
 * column callback stores each cell, and a row-added, row-dropped or row-changed callback assembles
 * the statement from those fields. preparesql then adds the statements for tablespace group, type
 * change, retention and rename.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERTABLESPACE extends objectaction implements TableModelListener
{
	/**
	 * Clause fragments below are per-row scratch state: column callbacks fill them, and the row
	 * callbacks read and rewrite them, so they only make sense between initialize and the next row
	 * callback.
	 */
	private String			owner,tablespacetype,tablespacekind,extentmanagement,allocationtype,tablespacegroup,fileType,retention,newType;
	private String			filename,oldfilename,sizeclause,reuseclause,autoextend,nextclause,maxsizeclause,unlimited;
	private String			str_alterPrefix,str_layoutname;
	private JLabel			extentLabel,allocationLabel,groupLabel,renameLabel,fileTypeLabel,retentionLabel;
	private JTextField		groupField,renameField;
	private	JCheckBox		typeCheck;
	private	JPanel			fileTypePane;
	private JComboBox		retentionCombo;
	/**
	 * Passed as the second argument to getaltertemplate and getaltertemplatefortranspose;
	 * preparesql sets it to 0 for pane group 1 and to 1 for pane group 0.
	 */
	private int				maxtable;
	private Connection		connection;

	public ALTERTABLESPACE(Connection connection, String owner, String objectname, String objecttype, String activityname, JButton SQLButton, String objectaction)
	{
		super(objectaction);
		this.connection		=	connection;
		this.owner			=	owner;
		this.actionType		=	objectname;
		this.owner		=	objecttype;
		this.objectName	=	activityname;
		this.actionButton		=	SQLButton;
		Vector<String>		columnNames		=	new Vector<String>();
		Vector<Object>		columnTypes		=	new Vector<Object>();
		Vector<Vector<String>>	rowData		=	new Vector<Vector<String>>();
		
		// Six columns in a fixed order; the indices 0 to 5 read below depend on this select list.
		String str_SQL		=	"SELECT contents,extent_management,segment_space_management,allocation_type,bigfile,retention "+
								" FROM dba_tablespaces "+
								"WHERE tablespace_name = '"+
								activityname+"'";
		Vector vct_columnnames	=	queryRunner.getVector(connection, str_SQL, "N", "N");
		vct_columnnames.elementAt(0);
		// element 1 of the query result holds the fetched rows
		rowData			=	(Vector<Vector<String>>) vct_columnnames.elementAt(1);
		// Only the first row is read; if no tablespace has this name, elementAt(0) on the empty
		// row vector throws ArrayIndexOutOfBoundsException.
		tablespacetype	=	(String) rowData.elementAt(0).elementAt(0);
		extentmanagement=	(String) rowData.elementAt(0).elementAt(1);
		rowData.elementAt(0).elementAt(2);
		allocationtype	=	(String) rowData.elementAt(0).elementAt(3);
		fileType		=	(String) rowData.elementAt(0).elementAt(4);
		retention		=	(String) rowData.elementAt(0).elementAt(5);
		// For example, contents "UNDO" gives "TABLESPACE_UNDO"; this string chooses the layout and
		// every later per-kind branch.
		tablespacekind	=	"TABLESPACE_"+tablespacetype;
		// Any bigfile value other than "YES", including "NO", is shown as Normal/Smallfile.
		if (fileType.equals("YES")) {
			fileType	=	"Bigfile";
		}
		else {
			fileType	=	"Normal/Smallfile";
		}
		getlayout(connection, tablespacekind, objectname, objecttype, activityname);
		// A locally managed tablespace only records the layout name; otherwise a second tabbed
		// pane (index 1) is built for storage properties and nested in the first panel of pane
		// group 0. paneIndex is set to 1 just for displaytabbedpane and restored to 0, because
		// placecomponentsinmainPane and displaytabcomponents read it.
		if (extentmanagement.equals("LOCAL")) {
			str_layoutname	=	"TABLESPACE_LOCAL";
		}
		else {
			str_layoutname	=	"TABLESPACE_PROPERTIES";
			paneIndex	=	1;
			displaytabbedpane(str_layoutname);
			paneIndex	=	0;
			constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			contentLayout.setConstraints((JTabbedPane) tabbedPanes.get(1), constraints);
			((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(0)).add((JTabbedPane) tabbedPanes.get(1));
		}
	}

	/**
	 * Text left in renameField is turned into a RENAME TO statement by preparesql; an empty field
	 * adds nothing.
	 */
	public void showownerobjectforalter()
	{
		ownerobjectpane		= new JPanel();
		ownerLabel	= new JLabel(owner+" : "+objectName);
		ownerobjectpane.add(ownerLabel);
		renameLabel			= new JLabel("Rename to:");
		renameField			= new JTextField(20);
		ownerobjectpane.add(renameLabel);
		ownerobjectpane.add(renameField);

	}

	/**
	 * Stacks the five panes in grid rows 0 to 4; row 3's weighty of 90 gives the tabbed pane most
	 * of the vertical space. tabletypepane and fileTypePane must already exist, so
	 * displayobjectcomponents has to run first.
	 */
	public void placecomponentsinmainPane()
	{
		constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(ownerobjectpane,constraints);
		mainPane.add(ownerobjectpane,0);
		constraints = layoutHelper.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(tabletypepane,constraints);
		mainPane.add(tabletypepane,1);
		constraints = layoutHelper.setconstraints(0, 2, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(fileTypePane,constraints);
		mainPane.add(fileTypePane,2);
		constraints = layoutHelper.setconstraints(0, 3, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(paneIndex),constraints);
		mainPane.add((JTabbedPane) tabbedPanes.get(paneIndex),3);
		constraints = layoutHelper.setconstraints(0, 4, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
		mainLayout.setConstraints(framebottompane,constraints);
		mainPane.add(framebottompane,4);
	}

	public void displayobjectcomponents()
	{
		tabletypepane		=	new JPanel();
		JLabel tabletypeLabel	=	new JLabel("Tablespace type: "+tablespacetype);
		tabletypepane.add(tabletypeLabel);
		// The checkbox exists only for PERMANENT and TEMPORARY, offering the opposite type; for
		// UNDO typeCheck stays null, and preparesql reads it only in the PERMANENT and TEMPORARY
		// branches.
		if (tablespacetype.equals("PERMANENT")||tablespacetype.equals("TEMPORARY")) {
			newType			=	"";
			if (tablespacetype.equals("PERMANENT")) {
				newType		=	"TEMPORARY";
			}
			else if (tablespacetype.equals("TEMPORARY")) {
				newType		=	"PERMANENT";
			}
			typeCheck		=	new	JCheckBox("Change tablespace type to "+newType);
			tabletypepane.add(new JLabel("       "));
			tabletypepane.add(typeCheck);
		}
		fileTypePane		=	new JPanel();
		fileTypeLabel		=	new JLabel("Tablespace file type: "+fileType);
		fileTypePane.add(fileTypeLabel);
	}

	public void displaytabcomponents()
	{
	// Fills only the first tab of pane group 0; other tabs get nothing here.
	if (paneIndex == 0 && tabIndex == 0)
	{
		extentLabel			=	new JLabel("Extent management: "+extentmanagement);
		constraints					=	layoutHelper.setconstraints(0, 0, 5, 1, 5.0, 1.0, "N", "LS", 0, 0, 0, 0);
		optionLayout.setConstraints(extentLabel,constraints);
		((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(extentLabel);
		if (extentmanagement.equals("LOCAL")) {
			// For example, allocation "SYSTEM" is shown as "AUTOALLOCATION", while "UNIFORM" is
			// shown unchanged.
			allocationLabel	=	new JLabel("Allocation type: "+allocationtype.replaceAll("SYSTEM", "AUTOALLOCATION"));
			constraints				=	layoutHelper.setconstraints(0, 1, 5, 1, 5.0, 1.0, "N", "LS", 0, 0, 0, 0);
			optionLayout.setConstraints(allocationLabel,constraints);
			((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(allocationLabel);
		}
		// The group field and the retention combo use the same grid row 2, and a tablespace kind
		// matches at most one of these two tests, so at most one of them is added.
		if (tablespacekind.equals("TABLESPACE_PERMANENT")||tablespacekind.equals("TABLESPACE_TEMPORARY")) {
			groupLabel		=	new JLabel("Tablespace Group: ");
			groupField		=	new JTextField(20);
			constraints				=	layoutHelper.setconstraints(0, 2, 2, 1, 2.0, 1.0, "N", "LS", 0, 0, 0, 0);
			optionLayout.setConstraints(groupLabel,constraints);
			((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(groupLabel);
			constraints				=	layoutHelper.setconstraints(2, 2, 3, 1, 3.0, 1.0, "N", "LS", 0, 0, 0, 0);
			optionLayout.setConstraints(groupField,constraints);
			((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(groupField);
		}
		if (tablespacekind.equals("TABLESPACE_UNDO")) {
			retentionLabel	=	new JLabel("Retention : ");
			String[]	retentionchoice	=	{"GUARANTEE","NOGUARANTEE"};
			retentionCombo	=	new JComboBox(retentionchoice);
			// Preselecting the current retention lets preparesql emit a RETENTION statement only
			// when the user picks a different value.
			retentionCombo.setSelectedItem(retention);
			constraints				=	layoutHelper.setconstraints(0, 2, 2, 1, 2.0, 1.0, "N", "LS", 0, 0, 0, 0);
			optionLayout.setConstraints(retentionLabel,constraints);
			((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(retentionLabel);
			constraints				=	layoutHelper.setconstraints(2, 2, 3, 1, 3.0, 1.0, "N", "LS", 0, 0, 0, 0);
			optionLayout.setConstraints(retentionCombo,constraints);
			((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(retentionCombo);
		}
	}
	}

	/**
	 * All statements use the current name in str_alterPrefix, so the RENAME TO statement is added
	 * last, after every statement that still refers to the old name.
	 */
	public void preparesql()
	{
		str_alterPrefix	=	"ALTER TABLESPACE "+objectName;
		if (tablespacekind.equals("TABLESPACE_PERMANENT"))
		{
			// The properties pane exists only when extent management is not LOCAL, so the
			// transpose template for pane group 1 runs only then.
			if (str_layoutname.equals("TABLESPACE_PROPERTIES"))
			{
			paneIndex	=	1;
			maxtable		=	0;
			getaltertemplatefortranspose(paneIndex, maxtable);
			}
			// paneIndex is left at 0 after this call.
			paneIndex	=	0;
			maxtable		=	1;
			getaltertemplate(paneIndex, maxtable);
			// A non-empty group name adds one TABLESPACE GROUP statement; an empty field adds
			// none.
			if (groupField.getText() != null && !groupField.getText().isEmpty()) {
				sqlStatements.add(str_alterPrefix+" TABLESPACE GROUP "+groupField.getText());
			}
			if (typeCheck.isSelected()) {
				sqlStatements.add(str_alterPrefix+" "+newType);
			}
		}
		else if (tablespacekind.equals("TABLESPACE_TEMPORARY"))
		{
			if (str_layoutname.equals("TABLESPACE_PROPERTIES"))
			{
			paneIndex	=	1;
			maxtable		=	0;
			getaltertemplatefortranspose(paneIndex, maxtable);
			}
			paneIndex	=	0;
			maxtable		=	1;
			getaltertemplate(paneIndex, maxtable);
			if (groupField.getText() != null && !groupField.getText().isEmpty()) {
				sqlStatements.add(str_alterPrefix+" TABLESPACE GROUP "+groupField.getText());
			}
			if (typeCheck.isSelected()) {
				sqlStatements.add(str_alterPrefix+" "+newType);
			}
		}
		else if (tablespacekind.equals("TABLESPACE_UNDO"))
		{
			paneIndex	=	0;
			maxtable		=	1;
			getaltertemplate(paneIndex, maxtable);
			// Compares against the retention read at construction, so leaving the preselected
			// value adds no statement.
			if (!retentionCombo.getSelectedItem().equals(retention))
			{
				sqlStatements.add(str_alterPrefix+" RETENTION "+retentionCombo.getSelectedItem());
			}
		}
		if (renameField.getText() != null && !renameField.getText().isEmpty())
		{
			sqlStatements.add(str_alterPrefix+" RENAME TO "+renameField.getText());
		}
	}

	/**
	 * Resets all eight clause fields for the file table (pane group 0, tab 1). Without this,
	 * values from a previous row would leak into the next ADD statement; for example, reuseclause
	 * is only ever set to " REUSE " and never cleared elsewhere.
	 */
	public void initialize(int j_panelgroup, int j_tabshown,int selectedrow)
	{
		if (j_panelgroup == 0 && j_tabshown == 1)
		{
			filename="";
			oldfilename="";
			sizeclause="";
			reuseclause="";
			autoextend="";
			nextclause="";
			maxsizeclause="";
			unlimited="";
		}
	}

	/**
	 * Stores each file-table cell for the current row. PERMANENT and UNDO expect a "DATAFILE NAME"
	 * column and TEMPORARY a "TEMPFILE NAME" column; the other columns are handled the same way.
	 * SIZE is stored already prefixed, while NEXT, MAX SIZE, AUTOEXTEND and UNLIMITED are stored
	 * raw and formatted later by performalteractionsforrowadded.
	 */
	public void performalteractionsforcolumn(int j_panelgroup, int j_tabshown, String columnname, String cellvalue, String originalcellvalue, char cellfor)
	{
	if (tablespacekind.equals("TABLESPACE_PERMANENT")||tablespacekind.equals("TABLESPACE_UNDO")) {
		if (j_panelgroup == 0 && j_tabshown == 1)
		{
			if (columnname.equals("DATAFILE NAME"))
			{
				filename=cellvalue;
				// The original cell value is kept so performalteractionsforrowchanged can detect a
				// rename.
				oldfilename=originalcellvalue;
			}
			else if (columnname.equals("SIZE"))
			{
				sizeclause=" SIZE "+cellvalue;
			}
			else if (columnname.equals("REUSE"))
			{
				// Any value other than "true" leaves reuseclause as initialize set it.
				if (cellvalue.equals("true"))
					{
						reuseclause	=	" REUSE ";
					}
			}
			else if (columnname.equals("AUTOEXTEND"))
			{
				autoextend	=	cellvalue;
			}
			else if (columnname.equals("NEXT"))
			{
				nextclause	=	cellvalue;
			}
			else if (columnname.equals("MAX SIZE"))
			{
				maxsizeclause	=	cellvalue;
			}
			else if (columnname.equals("UNLIMITED"))
			{
				unlimited	=	cellvalue;
			}
		}
	}
	else if (tablespacekind.equals("TABLESPACE_TEMPORARY")) {
		if (j_panelgroup == 0 && j_tabshown == 1)
		{
			if (columnname.equals("TEMPFILE NAME"))
			{
				filename=cellvalue;
				oldfilename=originalcellvalue;
			}
			else if (columnname.equals("SIZE"))
			{
				sizeclause=" SIZE "+cellvalue;
			}
			else if (columnname.equals("REUSE"))
			{
				if (cellvalue.equals("true"))
					{
						reuseclause	=	" REUSE ";
					}
			}
			else if (columnname.equals("AUTOEXTEND"))
			{
				autoextend	=	cellvalue;
			}
			else if (columnname.equals("NEXT"))
			{
				nextclause	=	cellvalue;
			}
			else if (columnname.equals("MAX SIZE"))
			{
				maxsizeclause	=	cellvalue;
			}
			else if (columnname.equals("UNLIMITED"))
			{
				unlimited	=	cellvalue;
			}
		}
	}
	}

	/**
	 * Builds the ADD statement from the stored fields. Example: file "f.dbf", SIZE "100M",
	 * AUTOEXTEND "true", NEXT "10M", UNLIMITED "false", MAX SIZE "1G" gives nextclause " NEXT
	 * 10M", maxsizeclause " MAXSIZE 1G", and the statement "ALTER TABLESPACE X ADD DATAFILE
	 * 'f.dbf' SIZE 100M AUTOEXTEND ON  NEXT 10M MAXSIZE 1G".
	 */
	public void performalteractionsforrowadded(int j_panelgroup, int j_tabshown)
	{
	if (tablespacekind.equals("TABLESPACE_PERMANENT")||tablespacekind.equals("TABLESPACE_UNDO")) {
		if (j_panelgroup ==0 && j_tabshown == 1)
		{
			// The fields are rewritten in place, so calling this twice without initialize would
			// prefix NEXT and MAXSIZE a second time.
			if (autoextend.equals("true"))
			{
				if (!nextclause.isEmpty())
				{
					nextclause	=	" NEXT "+nextclause;
				}
				// UNLIMITED "true" overrides any entered max size.
				if (unlimited.equals("true"))
				{
					maxsizeclause=	" MAXSIZE UNLIMITED ";
				}
				else
				{
					if (!maxsizeclause.isEmpty())
					{
						maxsizeclause=	" MAXSIZE "+maxsizeclause;
					}
					else
					{
						maxsizeclause="";
					}
				}
				autoextend	=	" AUTOEXTEND ON "+nextclause+maxsizeclause;
			}
			else
			{
				// With autoextend off, the NEXT and MAXSIZE values are discarded as well.
				autoextend	=	"";
			}
			sqlStatements.add(str_alterPrefix+" ADD DATAFILE '"+filename+"'"+sizeclause+reuseclause+autoextend);
		}
	}
	else if (tablespacekind.equals("TABLESPACE_TEMPORARY")) {
		if (j_panelgroup ==0 && j_tabshown == 1)
		{
			// Same assembly as the datafile branch above, but the statement uses ADD TEMPFILE.
			if (autoextend.equals("true"))
			{
				if (!nextclause.isEmpty())
				{
					nextclause	=	" NEXT "+nextclause;
				}
				if (unlimited.equals("true"))
				{
					maxsizeclause=	" MAXSIZE UNLIMITED ";
				}
				else
				{
					if (!maxsizeclause.isEmpty())
					{
						maxsizeclause=	" MAXSIZE "+maxsizeclause;
					}
					else
					{
						maxsizeclause="";
					}
				}
				autoextend	=	" AUTOEXTEND ON "+nextclause+maxsizeclause;
			}
			else
			{
				autoextend	=	"";
			}
			sqlStatements.add(str_alterPrefix+" ADD TEMPFILE '"+filename+"'"+sizeclause+reuseclause+autoextend);
		}
	}
	}

	/**
	 * Drops the file whose name was last stored by the column callback for this row.
	 */
	public void performalteractionsforrowdropped(int j_panelgroup, int j_tabshown)
	{
	if (tablespacekind.equals("TABLESPACE_PERMANENT")||tablespacekind.equals("TABLESPACE_UNDO")) {
		if (j_panelgroup == 0 && j_tabshown == 1)
		{
			sqlStatements.add(str_alterPrefix+" DROP DATAFILE '"+filename+"'");
		}
	}
	else if (tablespacekind.equals("TABLESPACE_TEMPORARY")) {
		if (j_panelgroup == 0 && j_tabshown == 1)
		{
			sqlStatements.add(str_alterPrefix+" DROP TEMPFILE '"+filename+"'");
		}
	}
	}

	/**
	 * Emits a rename only when the edited name differs from the original cell value; the same
	 * filename and oldfilename pair from the column callback is used.
	 */
	public void performalteractionsforrowchanged(int j_panelgroup, int j_tabshown)
	{
	if (tablespacekind.equals("TABLESPACE_PERMANENT")||tablespacekind.equals("TABLESPACE_UNDO")) {
		if (j_panelgroup == 0 && j_tabshown == 1 && (!filename.equals(oldfilename)))
		{
			sqlStatements.add(str_alterPrefix+" RENAME DATAFILE '"+oldfilename+"' TO '"+filename+"'");
		}
	}
	else if (tablespacekind.equals("TABLESPACE_TEMPORARY")) {
		if (j_panelgroup == 0 && j_tabshown == 1 && (!filename.equals(oldfilename)))
		{
			// For temporary tablespaces no SQL is added; the user only gets a message describing
			// the manual steps.
			JFrame	jf_renamefilepopup	=	new JFrame();
			JOptionPane.showMessageDialog(jf_renamefilepopup, "To rename a tempfile, you take the tempfile offline,use operating\nsystem commands to rename or relocate the tempfile, and then use the ALTER\nDATABASE RENAME FILE command to update the database controlfiles");
		}
	}
	}

	/**
	 * Each edited property cell of pane group 1, tab 0 becomes its own ALTER statement. Boolean
	 * columns add a statement only for "true" or "false", and FLASHBACK and COALESCE only for
	 * "true"; any other column name adds nothing.
	 */
	public void performalteractionsforrowfortranspose(int j_panelgroup, int j_tabshown, int rowcount, String columnname, String cellvalue)
	{
		if (j_panelgroup == 1 && j_tabshown == 0)
		{
			if (columnname.equals("SIZE OF EACH EXTENT"))
			{
				sqlStatements.add(str_alterPrefix+" MINIMUM EXTENT "+cellvalue);
			}
			else if (columnname.equals("INITIAL EXTENT"))
			{
				sqlStatements.add(str_alterPrefix+" DEFAULT STORAGE ( INITIAL "+cellvalue+")");
			}
			else if (columnname.equals("NEXT EXTENT"))
			{
				sqlStatements.add(str_alterPrefix+" DEFAULT STORAGE ( NEXT "+cellvalue+")");
			}
			else if (columnname.equals("NUMBER OF EXTENTS"))
			{
				sqlStatements.add(str_alterPrefix+" DEFAULT STORAGE ( MINEXTENTS "+cellvalue+")");
			}
			else if (columnname.equals("MAX EXTENTS"))
			{
				sqlStatements.add(str_alterPrefix+" DEFAULT STORAGE ( MAXEXTENTS "+cellvalue+")");
			}
			else if (columnname.equals("PCT INCREASE"))
			{
				sqlStatements.add(str_alterPrefix+" DEFAULT STORAGE ( PCTINCREASE "+cellvalue+")");
			}
			else if (columnname.equals("RESIZE"))
			{
				sqlStatements.add(str_alterPrefix+" RESIZE "+cellvalue);
			}
			else if (columnname.equals("LOGGING"))
			{
				if (cellvalue.equals("true"))
				{
					sqlStatements.add(str_alterPrefix+" LOGGING ");
				}
				else if (cellvalue.equals("false"))
				{
					sqlStatements.add(str_alterPrefix+" NOLOGGING ");
				}
			}
			else if (columnname.equals("FORCE LOGGING"))
			{
				if (cellvalue.equals("true"))
				{
					sqlStatements.add(str_alterPrefix+" FORCE LOGGING ");
				}
				else if (cellvalue.equals("false"))
				{
					sqlStatements.add(str_alterPrefix+" NO FORCE LOGGING ");
				}
			}
			else if (columnname.equals("COMPRESS"))
			{
				if (cellvalue.equals("true"))
				{
					sqlStatements.add(str_alterPrefix+" DEFAULT COMPRESS ");
				}
				else if (cellvalue.equals("false"))
				{
					sqlStatements.add(str_alterPrefix+" DEFAULT NOCOMPRESS ");
				}
			}
			else if (columnname.equals("OFFLINE"))
			{
				if (cellvalue.equals("true"))
				{
					sqlStatements.add(str_alterPrefix+" OFFLINE ");
				}
				else if (cellvalue.equals("false"))
				{
					sqlStatements.add(str_alterPrefix+" ONLINE ");
				}
			}
			else if (columnname.equals("FLASHBACK"))
			{
				if (cellvalue.equals("true"))
				{
					sqlStatements.add(str_alterPrefix+" FLASHBACK ON ");
				}
			}
			else if (columnname.equals("COALESCE"))
			{
				if (cellvalue.equals("true"))
				{
					sqlStatements.add(str_alterPrefix+" COALESCE ");
				}
			}
		}
	}
}
