/*
 * Collects the parts of a CREATE [FORCE] VIEW statement through the callbacks of its objectaction
 * base class. The parts are owner and name fields, a Force checkbox, a query text area seeded with
 * a SELECT skeleton, and a VIEW_CONSTRAINT tab pane whose three tables describe unique, primary
 * key and reference constraints. objectsettings attaches listeners to those three tables.
 * preparesql runs getcreatetemplate once for the alias pane and once per constraint tab, resetting
 * paneIndex, templateIndex, clauseSql and constraintIndex before each run. initialize,
 * performcreateactionsforcolumn and performcreateactionsforrow share those fields: they append
 * each row's fragment to clauseSql and read the constraint objects by constraintIndex, and the
 * finished statement is added to sqlStatements.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import v_10_2_0_3_0.database.runSQLselect;

public class CREATEVIEW extends objectaction implements TableModelListener {
	Connection connection;
	private JLabel titleLabel1;
	private JLabel titleLabel2;
	private JLabel titleLabel3;
	private JLabel titleLabel4;
	private JLabel titleLabel5;
	private JTextField textField1;
	private JTextField textField4;
	private JTextField textField5;
	private JCheckBox checkBox1;
	private JCheckBox checkBox2;
	private JCheckBox forceCheckBox;

	private JPanel ownerObjectPanel;
	private JPanel forcePanel;
	private JTextArea templateTextArea;
	private DefaultTableModel columnTableModel;
	private DefaultTableModel constraintTableModel;
	private JScrollPane tableScrollPane;
	private Vector vector1;
	private Vector vector2;
	private Vector vector3;
	private JTable constraintTable;
	private int templateIndex;
	private int constraintIndex; // for constraint row count
	private String constraintSql;
	private String clauseSql; // material sql for a clause
	private String columnList; // material sql for the list of	columns of a table
	private String columnAlias;
	private String sqlHeader;
	private String sqlFooter;
	private String sqlBody;
	private String sqlTail;
	private String columnsPrefix;
	private String columnsSuffix;
	private String typeClause;
	private String indexClause;
	private String storageClause;
	private String prefixClause;
	private String suffixClause;
	private String createPrefix; // has the initial section of the create sql
	private String groupClause;
	private String havingClause;
	private String orderClause;
	private String limitClause;
	private String joinClause;
	private String constraintName;
	private String indexName;
	private String tableSpace;
	private String userName;
	private String roleName;
	private String profileName;
	private String segmentName;
	private String rely;
	/**
	 * These are package-private because CREATEVIEW$referenceconstraint reads them to build its
	 * REFERENCES owner.table text.
	 */
	String refOwner;
	String refTableName;
	private String unusedText;
	private String columnsClause;
	private String tab1Clause;
	private String tab2Clause;

	private FormLayout tabLayout1;
	private FormLayout tabLayout2;
	private PanelBuilder tabPanelBuilder1;
	private PanelBuilder tabPanelBuilder2;
	private CellConstraints tabCellConstraints1;
	private CellConstraints tabCellConstraints2;
	/**
	 * performcreateactionsforrow reads these lists by constraintIndex, which preparesql resets to
	 * 0 for each tab, so entry n serves the n-th row processed in that tab.
	 */
	ArrayList uniqueConstraints = new ArrayList();
	ArrayList primaryKeyConstraints = new ArrayList();
	ArrayList referenceConstraints = new ArrayList();
	runSQLselect sqlRunner = new runSQLselect();

	/**
	 * ow and table become objectType and actionType; showownerobject later uses objectType to
	 * title the OWNER and NAME fields.
	 */
	public CREATEVIEW(Connection conn, String ow, String table, String p, String q, JButton ic, String exec) {
		super(exec);
		connection = conn;
		objectType = ow;
		actionType = table;
		this.owner = p;
		this.objectName = q;
		actionButton = ic;
		getlayout(connection, objectType, actionType, p, q);

		// displaytabcomponents acts only while paneIndex is 1, so it is set to 1 around building
		// the constraint tab pane and reset to 0 before the pane is placed.
		paneIndex = 1; // for performing actions on tab panes
		displaytabbedpane("VIEW_CONSTRAINT"); // show tab pane
		paneIndex = 0; // for performing actions on panels placed in tabpane
		constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
		contentLayout.setConstraints((JTabbedPane) tabbedPanes.get(1), constraints);
		contentPanels.get(paneIndex).get(2).add((JTabbedPane) tabbedPanes.get(1)); // place tabpane in border pane
		pack();
	}

	@Override // owner object panel
	public void showownerobject() {
		ownerobjectpane = new JPanel();
		ownerLabel = new JLabel(objectType + " OWNER");
		nameLabel = new JLabel(objectType + " NAME");
		ownerField = new JTextField(10);
		nameField = new JTextField(10);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);
	}

	@Override
	public void showtemplateordata() {
		// replaceSelection inserts at the caret, or over any selected text. The WHERE and WITH
		// lines start with "--", so they stay SQL comments until the user edits them.
		textAreas.get(0).get(1).textArea.replaceSelection("SELECT \n \nFROM \n \n--WHERE\n\n--WITH READ ONLY|WITH CHECK OPTION");
	}

	public void showotherobjects() {
	}

	@Override
	public void placecomponentsinmainPane() {

		// The four panels stack in grid rows 0 to 3. The tab pane's weighty of 90.0, against 1.0
		// and 5.0 for the others, gives it most of the extra vertical space.
		constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(ownerobjectpane, constraints);
		mainPane.add(ownerobjectpane); // add principal first panel [owner panel]

		constraints = layoutHelper.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(forcePanel, constraints);
		mainPane.add(forcePanel); // add force option panel

		constraints = layoutHelper.setconstraints(0, 2, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(paneIndex), constraints);
		mainPane.add((JTabbedPane) tabbedPanes.get(paneIndex)); // add principal second panel [tabbedpane panel]

		constraints = layoutHelper.setconstraints(0, 3, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
		mainLayout.setConstraints(framebottompane, constraints);
		mainPane.add(framebottompane); // add principal third panel [bottompanel panel]
	}

	@Override
	public void displayobjectcomponents() {

		forcePanel = new JPanel();
		forceCheckBox = new JCheckBox("Force");
		forcePanel.add(forceCheckBox);

	}

	@Override
	public void displaytabcomponents() {
		// Tab n of the constraint pane (n = 0, 1, 2) gets its own inner tab pane, tabbedPanes n +
		// 2, placed in detailPanels.get(1).get(n). paneIndex is pointed at that pane while
		// addarraylist builds its components.
		if (paneIndex == 1) {
			if (tabIndex == 0) {
				paneIndex = 2;// scope of w is within thie method only therefore it returns to 1 at exit
				addarraylist(); // creates corresponding ui components and add to arrayList
				constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
				detailLayout.setConstraints((Component) tabbedPanes.get(paneIndex), constraints);
				detailPanels.get(1).get(0).add((Component) tabbedPanes.get(paneIndex)); // place panel in tab pane
			} else if (tabIndex == 1) {
				paneIndex = 3;
				addarraylist();
				constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
				detailLayout.setConstraints((Component) tabbedPanes.get(paneIndex), constraints);
				detailPanels.get(1).get(1).add((Component) tabbedPanes.get(paneIndex)); // place panel in tab pane
			} else if (tabIndex == 2) {
				paneIndex = 4;
				addarraylist();
				constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
				detailLayout.setConstraints((Component) tabbedPanes.get(paneIndex), constraints);
				detailPanels.get(1).get(2).add((Component) tabbedPanes.get(paneIndex)); // place panel in tab pane
			}
			paneIndex=1;
		}
	}

	@Override
	public void objectsettings(int x, int y) {
		// Only pane 1 tables get listeners. Positions y = 0, 1 and 2 pair with the unique, primary
		// key and reference casts that performcreateactionsforrow uses for the same x and y.
		if (x == 1 && y == 0) {
			tables.get(x).get(y).button.addActionListener(new CreateViewAliasGuardListener(this));// for setcolumnpanel of unique
																						// constraint
			((DefaultTableModel) tables.get(x).get(y).table.getModel())
					.addTableModelListener(new CreateViewUniqueConstraintListener(this, x, y));
			tables.get(x).get(y).table.getSelectionModel()
					.addListSelectionListener(new CreateViewUniqueSelectionListener(this, x, y));
		}
		else if(x==1 && y==1) {
			tables.get(x).get(y).button.addActionListener(new ConstraintButtonListener(this));// for column panel of primary key
			((DefaultTableModel) tables.get(x).get(y).table.getModel())
					.addTableModelListener(new ConstraintTableModelListener(this, x, y));
			tables.get(x).get(y).table.getSelectionModel()
					.addListSelectionListener(new PrimaryKeySelectionListener2(this, x, y));
		}
		else if(x==1 && y==2) {
			tables.get(x).get(y).button.addActionListener(new ReferenceButtonListener(this));// for column panel of reference
			((DefaultTableModel) tables.get(x).get(y).table.getModel())
					.addTableModelListener(new ReferenceTableModelListener(this, x, y));
			tables.get(x).get(y).table.getSelectionModel()
					.addListSelectionListener(new ReferenceSelectionListener(this, x, y));
					
		}

	}

	@Override
	public void preparesql() {
		// CREATE [FORCE] VIEW schema.view_name
		String stmtt = null;

		createPrefix = " ";
		createPrefix = "CREATE ";

		// For example, with Force checked, a blank owner and name V1, this gives "CREATE FORCE
		// VIEW V1"; with owner S it gives "CREATE FORCE VIEW S.V1".
		if (forceCheckBox.isSelected()) {
			createPrefix = createPrefix + "FORCE VIEW ";// if this check box is selected
		} else {
			createPrefix = createPrefix + "VIEW ";
		}

		if (ownerField.getText().trim().isEmpty()) {
			createPrefix = createPrefix + nameField.getText();
			stmtt = nameField.getText();
		} else {
			createPrefix = createPrefix + ownerField.getText() + "." + nameField.getText();
			stmtt = ownerField.getText() + "." + nameField.getText();
		}

		// The alias pass starts from an empty clauseSql, so an empty result means no aliases and
		// the parentheses are left out below.
		clauseSql = "";
		columnList = "";
		paneIndex = 0;
		templateIndex = 0;
		getcreatetemplate(paneIndex, templateIndex); // get column aliases
		if (!clauseSql.equals("")) { // if column alias field not blank then...
			columnList = clauseSql;
		}

		// get clause for unique constraint tab
		paneIndex = 1;
		// constraintIndex is reset before each tab's pass because each constraint list is read
		// from index 0.
		templateIndex = 0;
		clauseSql = " ";
		constraintIndex = 0; // to keep track of sequential numbering of multiple constraints on columns
		getcreatetemplate(paneIndex, templateIndex);
		if (!clauseSql.isEmpty()) {
			columnsClause = " " + clauseSql + " ";
		}

		// get clause for primary key tab
		paneIndex = 1;
		templateIndex = 1;
		clauseSql = " ";
		constraintIndex = 0;
		getcreatetemplate(paneIndex, templateIndex);
		if (!clauseSql.isEmpty()) {
			tab1Clause = " " + clauseSql + " ";
		}

		// get clause for reference tab
		paneIndex = 1;
		templateIndex = 2;
		clauseSql = " ";
		constraintIndex = 0;
		getcreatetemplate(paneIndex, templateIndex);
		if (!clauseSql.isEmpty()) {
			tab2Clause = " " + clauseSql + " ";
		}

		// start making create view statement
		String isn = "";
		String line_prew = "";
		// The constraint clauses sit inside the same parentheses as the aliases. For example,
		// aliases A and B plus one primary key row give "CREATE VIEW S.V1 (A,\nB,\nCONSTRAINT ...
		// DISABLE NOVALIDATE ) AS" followed by the query text.
		if (!columnList.isEmpty()) {
			isn = " (";
			line_prew = ") ";
		}

		// This method only appends the statement to sqlStatements; the query after AS is the text
		// area's contents, used as typed.
		sqlStatements.add(createPrefix + isn + columnList + columnsClause + tab1Clause + tab2Clause + line_prew + " AS "
				+ textAreas.get(0).get(1).textArea.getText());

	}

	@Override
	public void performcreateactionsforcolumn(int w, int x, int y, String label, String value) {
		// w selects the pane and x selects the table in it. Only the COLUMN ALIAS, CONSTRAINT NAME
		// and RELY labels are stored, and other labels are ignored. Stored values stay until
		// initialize clears them for the next row.
		if (w==0 && x==0) { // for sqlpanel in tabby
			if (label.equals("COLUMN ALIAS")) {
				columnAlias = value;
			}
		} else if (w==1 && x==0) { 	// for uniqueconstraintpanel in tabby
			if (label.equals("CONSTRAINT NAME")) {
				constraintName = value;
			}
			else if(label.equals("RELY")) {
				rely=value;
			}
		}
		else if (w==1 && x==1) { 	// for primarykeypanel in tabby
			if (label.equals("CONSTRAINT NAME")) {
				constraintName = value;
			}
			else if(label.equals("RELY")) {
				rely=value;
			}
			}
		else if (w==1 && x==2) { 	// for referencepanel in tabby
			if (label.equals("CONSTRAINT NAME")) {
				constraintName = value;
			}
			else if(label.equals("RELY")) {
				rely=value;
			}
		}
			

	}

	@Override
	public void performcreateactionsforrow(int x, int y) {
		// A null alias shows a dialog and returns before clauseSql or constraintIndex change, so
		// that row adds nothing.
		if (x==0 && y==0) { // for sqlpanel in tabby
			if (columnAlias == null) { // if column name not present
				JFrame jf = new JFrame();
				JOptionPane.showMessageDialog(jf, "COLUMN ALIAS is empty");
				return;
			}
			constraintSql = constraintSql + columnAlias;
		} else if (x==1 && y==0) { // for uniqueconstraintpanel in tabby
			// Each constraint fragment opens with ",\n" so it follows the alias list, because
			// initialize leaves constraintSql empty for x == 1. It is then made of the optional
			// CONSTRAINT name, the clause from the list entry at constraintIndex, the optional
			// RELY value and DISABLE NOVALIDATE, separated by spaces.
			constraintSql=constraintSql+",\n";
			if(constraintName!=null)
			constraintSql=constraintSql+"CONSTRAINT "+constraintName+" ";
			constraintSql=constraintSql+" "+((CREATEVIEW$uniqueconstraint)uniqueConstraints.get(constraintIndex)).getuniqueconstraint()+" ";
			if(rely!=null)
			constraintSql=constraintSql+" "+rely+" ";
			constraintSql=constraintSql+" DISABLE NOVALIDATE ";
		}
		else if (x==1 && y==1) { // for primarykeyconstraintpanel in tabby
			constraintSql=constraintSql+",\n";
			if(constraintName!=null)
			constraintSql=constraintSql+"CONSTRAINT "+constraintName+" ";
			constraintSql=constraintSql+" "+((CREATEVIEW$primarykeyconstraint)primaryKeyConstraints.get(constraintIndex)).getprimarykeyconstraint()+" ";
			if(rely!=null)
			constraintSql=constraintSql+" "+rely+" ";
			constraintSql=constraintSql+" DISABLE NOVALIDATE ";
		}
		else if (x==1 && y==2) { // for referencepanel in tabby
			
			constraintSql=constraintSql+",\n";
			if(constraintName!=null)
			constraintSql=constraintSql+"CONSTRAINT "+constraintName+" ";
			constraintSql=constraintSql+" "+((CREATEVIEW$referenceconstraint)referenceConstraints.get(constraintIndex)).getreferenceconstraint()+" ";
			if(rely!=null)
			constraintSql=constraintSql+" "+rely+" ";
			constraintSql=constraintSql+" DISABLE NOVALIDATE ";
		}
		// clauseSql gathers fragments across all rows of one pass. constraintIndex moves on only
		// here, so the next row reads the next list entry.
		clauseSql = clauseSql + constraintSql;
		constraintIndex = constraintIndex + 1;// increase a counter
	}

	@Override
	public void initialize(int x,int y,int z) {
		// For pane 0, a z above 0 starts the fragment with ",\n", so aliases after the first are
		// comma-separated, for example "A" then ",\nB". Constraint panes get their separator in
		// performcreateactionsforrow.
		if(z > 0 && x == 0)
			constraintSql=",\n";
		else
			constraintSql="";
		
		if (x==0 && y==0) { // for sqlpanel in tabby
			columnAlias=null;
		} else if (x==1 && y==0) { // for uniqueconstraintpanel in tabby
			// Clearing the name and rely stops one row's values from leaking into the next. The
			// null checks in performcreateactionsforrow then leave out CONSTRAINT and RELY for
			// rows that set neither.
			constraintName=rely=null;
		}
		else if (x==1 && y==1) { // for primarykeyconstraintpanel in tabby
			constraintName=rely=null;
			}
		else if (x==1 && y==2) { // for referencepanel in tabby
			
			constraintName=rely=null;
		}
		
	}

}
