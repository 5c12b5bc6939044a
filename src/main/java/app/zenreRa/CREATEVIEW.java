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
	private JTextField ownerField;
	private JTextField nameField;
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
	private JButton actionButton;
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
	ArrayList uniqueConstraints = new ArrayList();
	ArrayList primaryKeyConstraints = new ArrayList();
	ArrayList referenceConstraints = new ArrayList();
	runSQLselect sqlRunner = new runSQLselect();

	public CREATEVIEW(Connection conn, String ow, String table, String p, String q, JButton ic, String exec) {
		super(exec);
		connection = conn;
		o = ow;
		r = table;
		this.p = p;
		this.q = q;
		i = ic;
		getlayout(connection, o, r, p, q);

		w = 1; // for performing actions on tab panes
		displaytabbedpane("VIEW_CONSTRAINT"); // show tab pane
		w = 0; // for performing actions on panels placed in tabpane
		H = O.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
		K.setConstraints((JTabbedPane) b.get(1), H);
		D.get(w).get(2).add((JTabbedPane) b.get(1)); // place tabpane in border pane
		pack();
	}

	@Override // owner object panel
	public void showownerobject() {
		ownerobjectpane = new JPanel();
		c = new JLabel(o + " OWNER");
		d = new JLabel(o + " NAME");
		e = new JTextField(10);
		f = new JTextField(10);
		ownerobjectpane.add(c);
		ownerobjectpane.add(e);
		ownerobjectpane.add(d);
		ownerobjectpane.add(f);
	}

	@Override
	public void showtemplateordata() {
		F.get(0).get(1).a.replaceSelection("SELECT \n \nFROM \n \n--WHERE\n\n--WITH READ ONLY|WITH CHECK OPTION");
	}

	public void showotherobjects() {
	}

	@Override
	public void placecomponentsinmainPane() {

		H = O.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		I.setConstraints(ownerobjectpane, H);
		mainPane.add(ownerobjectpane); // add principal first panel [owner panel]

		H = O.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		I.setConstraints(forcePanel, H);
		mainPane.add(forcePanel); // add force option panel

		H = O.setconstraints(0, 2, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		I.setConstraints((JTabbedPane) b.get(w), H);
		mainPane.add((JTabbedPane) b.get(w)); // add principal second panel [tabbedpane panel]

		H = O.setconstraints(0, 3, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
		I.setConstraints(framebottompane, H);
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
		if (w == 1) {
			if (x == 0) {
				w = 2;// scope of w is within thie method only therefore it returns to 1 at exit
				addarraylist(); // creates corresponding ui components and add to arrayList
				H = O.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
				L.setConstraints((Component) b.get(w), H);
				E.get(1).get(0).add((Component) b.get(w)); // place panel in tab pane
			} else if (x == 1) {
				w = 3;
				addarraylist();
				H = O.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
				L.setConstraints((Component) b.get(w), H);
				E.get(1).get(1).add((Component) b.get(w)); // place panel in tab pane
			} else if (x == 2) {
				w = 4;
				addarraylist();
				H = O.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
				L.setConstraints((Component) b.get(w), H);
				E.get(1).get(2).add((Component) b.get(w)); // place panel in tab pane
			}
			w=1;
		}
	}

	@Override
	public void objectsettings(int x, int y) {
		if (x == 1 && y == 0) {
			G.get(x).get(y).j.addActionListener(new CreateViewAliasGuardListener(this));// for setcolumnpanel of unique
																						// constraint
			((DefaultTableModel) G.get(x).get(y).k.getModel())
					.addTableModelListener(new CreateViewUniqueConstraintListener(this, x, y));
			G.get(x).get(y).k.getSelectionModel()
					.addListSelectionListener(new CreateViewUniqueSelectionListener(this, x, y));
		}
		else if(x==1 && y==1) {
			G.get(x).get(y).j.addActionListener(new PrimaryKeyAliasCheckListener(this));// for column panel of primary key
			((DefaultTableModel) G.get(x).get(y).k.getModel())
					.addTableModelListener(new PrimaryKeyTableModelListener(this, x, y));
			G.get(x).get(y).k.getSelectionModel()
					.addListSelectionListener(new PrimaryKeySelectionListener2(this, x, y));
		}
		else if(x==1 && y==2) {
			G.get(x).get(y).j.addActionListener(new ReferenceAliasCheckListener(this));// for column panel of reference
			((DefaultTableModel) G.get(x).get(y).k.getModel())
					.addTableModelListener(new ReferenceConstraintTableModelListener(this, x, y));
			G.get(x).get(y).k.getSelectionModel()
					.addListSelectionListener(new ReferenceSelectionListener(this, x, y));
					
		}

	}

	@Override
	public void preparesql() {
		// CREATE [FORCE] VIEW schema.view_name
		String stmtt = null;

		createPrefix = " ";
		createPrefix = "CREATE ";

		if (forceCheckBox.isSelected()) {
			createPrefix = createPrefix + "FORCE VIEW ";// if this check box is selected
		} else {
			createPrefix = createPrefix + "VIEW ";
		}

		if (e.getText().trim().isEmpty()) {
			createPrefix = createPrefix + f.getText();
			stmtt = f.getText();
		} else {
			createPrefix = createPrefix + e.getText() + "." + f.getText();
			stmtt = e.getText() + "." + f.getText();
		}

		clauseSql = "";
		columnList = "";
		w = 0;
		templateIndex = 0;
		getcreatetemplate(w, templateIndex); // get column aliases
		if (!clauseSql.equals("")) { // if column alias field not blank then...
			columnList = clauseSql;
		}

		// get clause for unique constraint tab
		w = 1;
		templateIndex = 0;
		clauseSql = " ";
		constraintIndex = 0; // to keep track of sequential numbering of multiple constraints on columns
		getcreatetemplate(w, templateIndex);
		if (!clauseSql.isEmpty()) {
			columnsClause = " " + clauseSql + " ";
		}

		// get clause for primary key tab
		w = 1;
		templateIndex = 1;
		clauseSql = " ";
		constraintIndex = 0;
		getcreatetemplate(w, templateIndex);
		if (!clauseSql.isEmpty()) {
			tab1Clause = " " + clauseSql + " ";
		}

		// get clause for reference tab
		w = 1;
		templateIndex = 2;
		clauseSql = " ";
		constraintIndex = 0;
		getcreatetemplate(w, templateIndex);
		if (!clauseSql.isEmpty()) {
			tab2Clause = " " + clauseSql + " ";
		}

		// start making create view statement
		String isn = "";
		String line_prew = "";
		if (!columnList.isEmpty()) {
			isn = " (";
			line_prew = ") ";
		}

		v.add(createPrefix + isn + columnList + columnsClause + tab1Clause + tab2Clause + line_prew + " AS "
				+ F.get(0).get(1).a.getText());

	}

	@Override
	public void performcreateactionsforcolumn(int w, int x, int y, String label, String value) {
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
		if (x==0 && y==0) { // for sqlpanel in tabby
			if (columnAlias == null) { // if column name not present
				JFrame jf = new JFrame();
				JOptionPane.showMessageDialog(jf, "COLUMN ALIAS is empty");
				return;
			}
			constraintSql = constraintSql + columnAlias;
		} else if (x==1 && y==0) { // for uniqueconstraintpanel in tabby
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
		clauseSql = clauseSql + constraintSql;
		constraintIndex = constraintIndex + 1;// increase a counter
	}

	@Override
	public void initialize(int x,int y,int z) {
		if(z > 0)
			constraintSql=",\n";
		else
			constraintSql="";
		
		if (x==0 && y==0) { // for sqlpanel in tabby
			columnAlias=null;
		} else if (x==1 && y==0) { // for uniqueconstraintpanel in tabby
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
