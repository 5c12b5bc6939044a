/*
 * Frame that lists objects of one type and builds the statements to drop the checked ones. The
 * constructor trims type-specific columns and appends a Boolean column for each drop option that
 * objectProcessing returns for DROP and the object type. It then inserts a header row of option
 * check boxes at index 0 and selects the caller's row. preparesql turns each row checked in the
 * first option column into a DROP, ALTER or PL/SQL package call. displaysql shows that list,
 * processsql runs it through runSQLexecuteupdate, and finishup closes the frame and clicks
 * parentButton.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

public class DROP extends javax.swing.JFrame  {
	
	private int sizeIndex, partIndex, tableKind, selectedRow, countIndex;
	/**
	 * Number of leading identifying columns; the column at this index is the first option, which
	 * marks a row for dropping.
	 */
	int keyColumnCount;
	private String prefix, suffix, objectType, name, owner, schemaName;
	private boolean active;
	private JPanel outerPanel, tablePanel, buttonPanel;
	private JScrollPane tableScroll;
	private DefaultTableModel tableModel;
	private GridBagLayout outerLayout, innerLayout;
	private GridBagConstraints constraints;
	private JButton executeButton, cancelButton, viewSqlButton;
	private buildconstraints constraintsBuilder;
	private Vector columnNames, selectionRows;
	Vector rows;
	private JCheckBox cascadeCheck;
	private JCheckBox purgeCheck;
	private Connection dbConnection;
	private EachCellEditor cellEditor;
	private TableColumn column;
	private runSQLexecuteupdate sqlUpdater = new runSQLexecuteupdate();
	private ArrayList sqlStatements;
	private runSQLselect sqlSelector = new runSQLselect();
	JButton parentButton;
	ArrayList actionRows = new ArrayList();
	private objectProcessing xmlProcessor = new objectProcessing();
	JTable table;
	
	public DROP (Connection aconnection, String aobjecttype, String adisplay, String aSchema, String anobj_name, Vector vRows, Vector vColumnNames, int aKeyColumnCount, String asuffix, int int_row, JButton aparentButton)  {
 
		super.setTitle(adisplay+" "+aobjecttype);
		int specialStringCount=0;
		dbConnection=aconnection;
		objectType=aobjecttype;
		selectedRow = int_row;
		parentButton = aparentButton;
		columnNames=vColumnNames;
		rows=vRows;
		keyColumnCount=aKeyColumnCount;
		
		// TABLESPACE loses 3 extra columns, TABLE 2 and MATERIALIZED VIEW LOG 1; other types keep
		// all their columns.
		if (objectType.equals("TABLESPACE")) {
			
			specialStringCount=3;		
		}
		
		else if (objectType.equals("TABLE")){
			
			specialStringCount=2;		}
		
		else if (objectType.equals("MATERIALIZED VIEW LOG")){
			
			specialStringCount=1;		}

		// these object types carry extra columns after the key columns that are not shown here
		if(specialStringCount>0){
			
			int cntrows = rows.size();
			
			// Removing index 2 repeatedly deletes consecutive columns from 2 on; e.g. for
			// TABLESPACE, columns 2, 3 and 4 go. keyColumnCount falls by the same amount to match
			// the narrower rows.
			for(int a0=0; cntrows > a0; a0++){
				
				for(int a1=0; a1 < specialStringCount; a1++){
					
					((Vector)rows.get(a0)).removeElementAt(2);
				}
			}
			for(int a1=0; a1 < specialStringCount; a1++){
				columnNames.removeElementAt(2);
			}
			keyColumnCount=keyColumnCount-specialStringCount;
		}

		outerLayout = new GridBagLayout();
		outerPanel = new JPanel(outerLayout);

		innerLayout = new GridBagLayout();
		tablePanel = new JPanel(innerLayout);
		tablePanel.setPreferredSize(new Dimension(800,500));
		table = new JTable();
		tableScroll=new JScrollPane(table);

		viewSqlButton = new JButton("View SQL");
		viewSqlButton.addActionListener(new DropPreviewActionListener(this));
		executeButton = new JButton("Execute");
		executeButton.addActionListener(new DropExecuteActionListener(this));
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new DropFinishActionListener(this));
		buttonPanel = new JPanel();
		buttonPanel.add(viewSqlButton);
		buttonPanel.add(executeButton);
		buttonPanel.add(cancelButton);

		try  {
			
				// Each action row is a Vector whose element 0 heads an option column and whose
				// element 2 is the clause that preparesql appends. If reading fails, a message is
				// shown and the empty initial list means no option columns are added.
				actionRows = xmlProcessor.action("DROP",objectType);
		} 
		
		catch (org.jdom.JDOMException e) {
			
			JFrame j;
			JOptionPane.showMessageDialog(j = new JFrame(), "JDOM Error\n" + e.getMessage());
		} 
		catch (java.io.IOException e) {
			
			JFrame j;
			JOptionPane.showMessageDialog(j = new JFrame(), "IO Error\n" + e.getMessage());
		} 
		for (int a2=0; a2<actionRows.size(); a2++){
			
			columnNames.add((String)((Vector)actionRows.get(a2)).get(0));
		}

		Iterator it_1 = rows.iterator();

		while (it_1.hasNext()) {
			
			Vector s1 = new Vector();
			s1 = (Vector) it_1.next();

			// One unchecked box per option, lining up with the headings appended above.
			for (int a3=0; a3<actionRows.size(); a3++) {

				s1.add(new Boolean(false));
			}
		}
		
		// first row holds only the option check boxes
		Vector s2 = new Vector();

		for (int a4=0; a4<keyColumnCount; a4++) {
			
			s2.add(null);
		}

		for (int a5=0; a5<actionRows.size(); a5++) {

			s2.add(new Boolean(false));
		}		
		
		// Inserting at 0 shifts every object down one row, which is why the selection below adds 1
		// and preparesql skips the first row.
		rows.add(0,s2);
		
		tableModel = new DropTableModel (this);
		
		tableModel.setDataVector(rows, columnNames);

		table.setModel(tableModel);
		table.getModel().addTableModelListener(new DropColumnCheckListener(this));

		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(true);
		// int_row indexes the caller's rows, so adding 1 selects the same object below the header
		// row.
		table.setRowSelectionInterval(selectedRow+1,selectedRow+1);
		// Past row 5 the view scrolls to the row five above the selection to leave some context;
		// e.g. with selectedRow 12 it scrolls to view row 7 while row 13 is selected.
		if (selectedRow > 5)
			table.scrollRectToVisible(
					new Rectangle(
							table.getCellRect(selectedRow-5,0,false)
							)
							);
		else
			table.scrollRectToVisible(
					new Rectangle(
							table.getCellRect(selectedRow+1, 0,false)
							)
							);

		constraintsBuilder = new buildconstraints();
		constraints = new GridBagConstraints();

		constraints= constraintsBuilder.setconstraints(0, 1, 4, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
		innerLayout.setConstraints(tableScroll,constraints);
		tablePanel.add(tableScroll);

		constraints = constraintsBuilder.setconstraints(0, 0, 1,1,80.0, 90.0, "B","S",0,0,0,0);
		outerLayout.setConstraints(tablePanel,constraints);
		outerPanel.add(tablePanel);

		constraints = constraintsBuilder.setconstraints(0, 1, 1,1,20.0, 5.0, "N","S",0,0,0,0);
		outerLayout.setConstraints(buttonPanel,constraints);
		outerPanel.add(buttonPanel);

		getContentPane().add(outerPanel);

	    setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
	    super.pack();
	    super.setLocationRelativeTo(null);
	    super.setVisible(true);
	    // Closing the window does nothing by itself; the close event is left to
	    // DropWindowCloseListener.
	    super.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	    this.addWindowListener(new DropWindowCloseListener(this));
	}
	
	/**
	 * Drops the table data, disposes this frame and clicks parentButton, so the caller's button
	 * action fires after the dialog closes.
	 */
	public void finishup(){
		
		columnNames = null;
		rows=null;
		dispose();
		parentButton.doClick();
	}
	
	public void preparesql(){
		
		// A new list on each call, so repeated calls do not accumulate statements.
		sqlStatements = new ArrayList();
		Vector s3 ;

		// Resource manager changes are made inside a pending area, which is created here and then
		// validated and submitted after the loop.
		if (objectType.equals("RESOURCE PLAN")||
				objectType.equals("CONSUMER GROUP")||
				objectType.equals("RESOURCE PLAN DIRECTIVE") ){
			
			sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;");
		}
		
		Iterator it3 = rows.iterator();
		// Skip the header row of option check boxes.
		it3.next();

		while (it3.hasNext()) {
			
			s3 = new Vector();
			s3 = (Vector) it3.next();

			// The first option column marks the object for dropping.
			if (s3.elementAt(keyColumnCount).equals(true)) {
				
				String string_sql_select = "";

				if (objectType.equals("RESOURCE PLAN")) {

					// With one key column the plan name is in column 0 and delete_plan is used;
					// with two it is in column 1 and delete_plan_cascade is used.
					if (keyColumnCount==1)
						string_sql_select="BEGIN dbms_resource_manager.delete_plan('"+s3.elementAt(0)+"'); END;";
					else if (keyColumnCount==2)
						string_sql_select="BEGIN dbms_resource_manager.delete_plan_cascade('"+s3.elementAt(1)+"'); END;";
				} 
				else if (objectType.equals("CONSUMER GROUP")) {
					
					string_sql_select="BEGIN dbms_resource_manager.delete_consumer_group('"+s3.elementAt(1)+"'); END;";
				} 
				else if (objectType.equals("RESOURCE PLAN DIRECTIVE")) {
					
					string_sql_select="BEGIN dbms_resource_manager.delete_plan_directive('"+s3.elementAt(0)+"','"+s3.elementAt(1)+"'); END;";
				} 
				else if (objectType.equals("WINDOW")) {
					
					// Scheduler objects take column 3 unquoted as the second argument. JOB,
					// PROGRAM and SCHEDULE are qualified as owner.name from columns 0 and 1, while
					// a WINDOW uses its name alone.
					string_sql_select="BEGIN dbms_scheduler.drop_window('"+s3.elementAt(1)+"',"+s3.elementAt(3)+" ); END;";
				} 
				else if (objectType.equals("JOB")) {
					
					string_sql_select="BEGIN dbms_scheduler.drop_job('"+s3.elementAt(0)+"."+s3.elementAt(1)+"',"+s3.elementAt(3)+" ); END;";
				} 
				else if (objectType.equals("PROGRAM")) {
					
					string_sql_select="BEGIN dbms_scheduler.drop_program('"+s3.elementAt(0)+"."+s3.elementAt(1)+"',"+s3.elementAt(3)+" ); END;";
				} 
				else if (objectType.equals("SCHEDULE")) {
					
					string_sql_select="BEGIN dbms_scheduler.drop_schedule('"+s3.elementAt(0)+"."+s3.elementAt(1)+"',"+s3.elementAt(3)+" ); END;";
				} 
				else if (objectType.equals("TABLE PARTITION")) {
					
					string_sql_select="ALTER TABLE "+s3.elementAt(0)+"."+s3.elementAt(1)+" DROP PARTITION "+s3.elementAt(2);
				} 
				else if (objectType.equals("INDEX PARTITION")) {
					
					string_sql_select="ALTER INDEX "+s3.elementAt(0)+"."+s3.elementAt(1)+" DROP PARTITION "+s3.elementAt(2);
				} 
				else if (objectType.equals("DATABASE LINK")) {
					
					if (s3.elementAt(0).equals("PUBLIC"))
						string_sql_select="DROP PUBLIC DATABASE LINK "+s3.elementAt(1);
					else
						string_sql_select="DROP DATABASE LINK "+s3.elementAt(1);
				} 
				
				else if (objectType.equals("OBJECT TABLE")) {
					
					string_sql_select="DROP TABLE "+s3.elementAt(0)+"."+s3.elementAt(1);
				} 
				else if (objectType.equals("MATERIALIZED VIEW LOG")) {
					
					// The log table name loses its MLOG$_ prefix to give the master table, e.g.
					// MLOG$_EMP becomes ON owner.EMP.
					string_sql_select="DROP MATERIALIZED VIEW LOG ON "+s3.elementAt(0)+"."+((String) s3.elementAt(1)).replace("MLOG$_", "");
				} 
				else {
					
					// Generic case: one key column gives DROP type name. With two keys, ROLE and
					// TABLESPACE use column 0, DIRECTORY and ROLLBACK SEGMENT use column 1, and
					// other types use owner.name; more than two keys also use owner.name.
					if (keyColumnCount==1) {
						
						string_sql_select="DROP "+objectType+" "+s3.elementAt(0);
					}
					
					else if (keyColumnCount==2) {
						
						if (objectType.equals("ROLE") || objectType.equals("TABLESPACE") )
							string_sql_select="DROP "+objectType+" "+s3.elementAt(0);
						else if (objectType.equals("DIRECTORY") || objectType.equals("ROLLBACK SEGMENT") )
							string_sql_select="DROP "+objectType+" "+s3.elementAt(1);
						else
							string_sql_select="DROP "+objectType+" "+s3.elementAt(0)+"."+s3.elementAt(1);
					}
					
					else if (keyColumnCount > 2 ) {
													
							string_sql_select="DROP "+objectType+" "+s3.elementAt(0)+"."+s3.elementAt(1);
						}

						// append the clause of each checked drop option
						for (int a6=1; a6<actionRows.size(); a6++) {	
							
							// Option 0 is the drop mark itself, so appending starts at 1; e.g.
							// with two key columns option 1 is read from column 3. Only this
							// generic branch appends option clauses.
							if (s3.elementAt(a6+keyColumnCount).equals(true)) {

								string_sql_select=string_sql_select+" "+((Vector)actionRows.get(a6)).get(2);
							}
						}
					}										
				
				sqlStatements.add(string_sql_select);
			}
		}
		
		// Close the pending area opened at the start, checking the changes before submitting them.
		if (objectType.equals("RESOURCE PLAN")||
				objectType.equals("CONSUMER GROUP")||
				objectType.equals("RESOURCE PLAN DIRECTIVE") ){
			
			sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;");
			sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;");
		}
	}
	
	/**
	 * preparesql must have run first, since sqlStatements is only created there; parentButton is
	 * handed on along with the statements.
	 */
	public void processsql(){
		sqlUpdater.processsql(dbConnection,sqlStatements, parentButton);
	}
	
	/**
	 * Shows each prepared statement on its own line in a separate frame whose cancel button goes
	 * to DropCloseListener with that frame. Like processsql, it needs preparesql to have run.
	 */
	public void displaysql(){
		
		Iterator it;
		JFrame j = new JFrame();
		GridBagLayout m = new GridBagLayout();
		JPanel p = new JPanel(m);
		JTextArea jt = new JTextArea();
		JScrollPane pa = new JScrollPane(jt);
		jt.setColumns(80);
		jt.setRows(30);
		JButton cancelButton;
		cancelButton = new JButton("cancel");
		cancelButton.addActionListener(new DropCloseListener(this,j) );
		it=sqlStatements.iterator();

		while (it.hasNext()){
			
			jt.append((String)it.next()+"\n");
		}

		constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 0.8, 0.95, "B", "S", 0, 0, 0, 0);
		m.setConstraints(pa, constraints);
		p.add(pa);
		constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 0.2, 0.05, "N", "S", 0, 0, 0, 0);
		m.setConstraints(cancelButton, constraints);
		p.add(cancelButton);
		
		j.getContentPane().add(p);
	    j.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
		j.pack();
		j.setLocationRelativeTo(null);
		j.setVisible(true);
	}
}
