/*
 * Builds a Swing options panel for altering an Oracle index and turns the user's edits into ALTER
 * INDEX statements appended to sqlStatements. displaytabcomponents reads the index's current
 * logging, status, function-index status and degree from all_indexes. It records them in hidden
 * "original" checkboxes and strings, which preparesql later compares against the visible controls.
 * Edits to the transposed property table arrive through performalteractionsforrowfortranspose. For
 * record 1 it adds statements at once; for records 2 and 3 it only stores fragments that
 * preparesql assembles into ALLOCATE EXTENT and DEALLOCATE UNUSED statements.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERINDEX extends objectaction implements TableModelListener
{
	/**
	 * Connection used both for the constructor's getlayout call and for the all_indexes query in
	 * displaytabcomponents.
	 */
	private Connection dbconn;
    /**
     * Assigned only at the start of preparesql, so the record-1 branch of
     * performalteractionsforrowfortranspose needs preparesql to have run first or its statements
     * begin with the text "null".
     */
    private String indexprefix;
    
    /**
     * Keeps the degree label and field enabled only while Parallel is checked.
     */
    private ActionListener parallellistener = new ActionListener()
	{
		public void actionPerformed(ActionEvent event)
		{
			actparallel(event);
		}
	};
    
    /**
     * Keeps Compact and Cascade enabled only while Shrink space is checked.
     */
    private ActionListener shrinklistener = new ActionListener()
 	{
 		public void actionPerformed(ActionEvent event)
 		{ 
 			actshrink(event);
 		}
 	};
    
    private JCheckBox loggingBox;
    private JCheckBox disableBox;
    private JCheckBox unusableBox;
    private JCheckBox coalesceBox;
    private JCheckBox updaterefsBox;
    private JCheckBox shrinkBox;
	private JCheckBox compactBox;
	private JCheckBox cascadeBox;
	private JCheckBox parallelBox;
	/**
	 * Baseline copies of the loaded index state; they are never added to the panel and serve only
	 * as comparison values in preparesql.
	 */
	private JCheckBox originalparallel;
	private JCheckBox originallogging;
	private JCheckBox originalunusable;
	private JCheckBox originaldisabled;
    private String originaldegree;
    private JTextField renametextfield;
    private JTextField degreetextfield;
    private JLabel renamelabel;
    private JLabel degreelabel;
    /**
     * Fragments collected from records 2 and 3 of the transposed table; they start empty so the
     * ALLOCATE and DEALLOCATE statements are emitted only after a matching edit.
     */
    private String altersize = "";
    private String alterlocation = "";
    private String alterinstance = "";
    private String dealloc = "";
    private String altkeep = "";
    
    private FormLayout layout;
    private PanelBuilder builder;
    private CellConstraints cc;
    
	public ALTERINDEX(Connection dbconn,String obj_type,String table_name,String schema,String name,JButton button,String modulename)
	{
		super(modulename);
    	this.dbconn =  dbconn;
    	this.objectType = obj_type;
    	this.actionType = table_name;
    	this.owner = schema;
    	this.objectName = name;
    	this.actionButton = button;
    	// The type passed in is replaced by "INDEX_TABLE" before getlayout runs, and actionType
    	// receives the table name.
    	objectType="INDEX_TABLE";
		getlayout(dbconn,objectType,table_name,schema,name);
	}
	
	@Override
	public void preparesql()
	{
		indexprefix = "ALTER INDEX "+owner+"."+objectName;
		// LOGGING or NOLOGGING is emitted only when the checkbox differs from the value loaded
		// from all_indexes.
		if(loggingBox.isSelected() != originallogging.isSelected())
		{
			if(loggingBox.isSelected())
			{
				sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" LOGGING ");
			}
			else if(loggingBox.isSelected() == false)
			{
				sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" NOLOGGING ");
			}
		}
		if(unusableBox.isSelected() != originalunusable.isSelected())
		{
			if(unusableBox.isSelected())
			{
				sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" UNUSABLE ");
			}
			else if(unusableBox.isSelected() == false)
			{
				// Clearing Unusable cannot be expressed here, so the method returns after the
				// message; any LOGGING statement already added stays in sqlStatements, and every
				// later check is skipped on this call.
				JOptionPane.showMessageDialog(new JFrame(), "Unusable status can be changed only by rebuilding Index");
				return;
			}
		}
		// Disable is inverted: an unchecked box yields ENABLE and a checked box yields DISABLE,
		// again only when it differs from the baseline.
		if(disableBox.isSelected() != originaldisabled.isSelected())
		{
			if(disableBox.isSelected() == false)
			{
				sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" ENABLE ");
			}
			else if(disableBox.isSelected() == true)
			{
				sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" DISABLE ");
			}
		}
		
		// Coalesce, block-reference update and shrink have no baseline and run whenever their box
		// is checked.
		if(coalesceBox.isSelected())
		{
			sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" COALESCE ");
		}
		if(updaterefsBox.isSelected())
		{
			sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" UPDATE BLOCK REFERENCES ");
		}
		if(shrinkBox.isSelected())
		{
			String tempcompact = "";
			if(compactBox.isSelected())
			{
				tempcompact = " COMPACT ";
			}
			String tempcascade = "";
			if(cascadeBox.isSelected())
			{
				tempcascade = " CASCADE ";
			}
			// With both options checked the text is "ALTER INDEX S.I SHRINK SPACE  COMPACT
			// CASCADE ", since each fragment carries its own spaces.
			sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" SHRINK SPACE "+tempcompact+tempcascade);
		}
		if(degreetextfield.getText() == null)
		{
			degreetextfield.setText("");
		}
		if(originaldegree == null)
		{
			originaldegree = "";
		}
		// Newly checked gives PARALLEL plus the degree text, which may be empty. Checked before
		// and now gives PARALLEL only if the degree text changed. Unchecked after being parallel
		// gives NOPARALLEL, and unchecked both times gives nothing.
		if((parallelBox.isSelected() == true) && (originalparallel.isSelected() == false))
		{
			sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" PARALLEL "+degreetextfield.getText());
		}
		else if((parallelBox.isSelected() == true) && (originalparallel.isSelected() == true))
		{
			if(!(degreetextfield.getText().equals(originaldegree)))
			{
				sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" PARALLEL "+degreetextfield.getText());
			}
		}
		else if((parallelBox.isSelected() == false) && (originalparallel.isSelected() == true))
		{
			sqlStatements.add("ALTER INDEX "+owner+"."+objectName+" NOPARALLEL ");
		}
		// The ALLOCATE check after these calls reads altersize, alterlocation and alterinstance,
		// which the record-2 branch below sets.
		getaltertemplatefortranspose(paneIndex,1);
		getaltertemplatefortranspose(paneIndex,2);
		if((altersize.trim().isEmpty() == false) || (alterlocation.trim().isEmpty() == false) || (alterinstance.trim().isEmpty() == false))
		{
			// For size 1M and datafile x the statement is "ALTER INDEX S.I ALLOCATE EXTENT ( SIZE
			// 1M  DATAFILE 'x' )"; an unset part contributes an empty string.
			sqlStatements.add(indexprefix+" ALLOCATE EXTENT ("+altersize+" "+alterlocation+" "+alterinstance+")");
		}
		getaltertemplatefortranspose(paneIndex,3);
		if(dealloc != null)
		{
			if(!(dealloc.trim().isEmpty()))
			{
				// altkeep may still be empty, giving a plain DEALLOCATE UNUSED with no KEEP
				// clause.
				sqlStatements.add(indexprefix+" DEALLOCATE UNUSED "+altkeep);
			}
		}
		if(renametextfield.getText() != null)
		{
			if(renametextfield.getText().trim().isEmpty() == false)
			{
				// The new name is appended exactly as typed, with no trimming or quoting.
				sqlStatements.add(indexprefix+" RENAME TO "+renametextfield.getText());
			}
		}
	}

	@Override
	public void performalteractionsforrowfortranspose(int alteredtablechoice,int recordNo,int columnNo, String columnname, String changedcolumndata)
    {
		// Only table choice 0 is handled. Record 1 adds a statement immediately, while records 2
		// and 3 only store clause fragments; column names matching no branch are ignored, and
		// edited values are concatenated without quoting.
		if((alteredtablechoice == 0) && (recordNo == 1))
		{
			if(columnname.equals("TABLESPACE"))
			{
				sqlStatements.add(indexprefix+" REBUILD TABLESPACE "+changedcolumndata);
			}
			else if(columnname.equals("INI TRANS"))
			{
				sqlStatements.add(indexprefix+" INITRANS "+changedcolumndata);
			}
			else if(columnname.equals("NEXT EXTENT"))
			{
				sqlStatements.add(indexprefix+" REBUILD STORAGE (NEXT "+changedcolumndata+")");
			}
			else if(columnname.equals("MIN EXTENTS"))
			{
				sqlStatements.add(indexprefix+" REBUILD STORAGE (MINEXTENTS "+changedcolumndata+")");
			}
			else if(columnname.equals("MAX EXTENTS"))
			{
				sqlStatements.add(indexprefix+" REBUILD STORAGE (MAXEXTENTS "+changedcolumndata+")");
			}
			else if(columnname.equals("PCT INCREASE"))
			{
				sqlStatements.add(indexprefix+" REBUILD STORAGE (PCTINCREASE "+changedcolumndata+")");
			}
			else if(columnname.equals("FREELISTS"))
			{
				sqlStatements.add(indexprefix+" REBUILD STORAGE (FREELISTS "+changedcolumndata+")");
			}
			else if(columnname.equals("FREELIST GROUPS"))
			{
				sqlStatements.add(indexprefix+" REBUILD STORAGE (FREELIST GROUPS "+changedcolumndata+")");
			}
			else if(columnname.equals("PCT FREE"))	// pct_free of index is rebuilt
			{
				sqlStatements.add(indexprefix+" REBUILD PCTFREE "+changedcolumndata);
			}
			else if(columnname.equals("BUFFER POOL"))
			{
				sqlStatements.add(indexprefix+" STORAGE (BUFFER_POOL "+changedcolumndata+")");
			}
		}
		else if((alteredtablechoice == 0) && (recordNo == 2))
		{
			if(columnname.equals("SIZE(Bytes)"))
			{
				altersize = " SIZE "+changedcolumndata;
			}
			else if(columnname.equals("DATAFILE"))
			{
				// The datafile name is wrapped in single quotes because it is a string literal in
				// the ALLOCATE clause.
				alterlocation = " DATAFILE "+"'"+changedcolumndata+"'";
			}
			else if(columnname.equals("INSTANCE"))
			{
				alterinstance = " INSTANCE "+changedcolumndata;
			}
		}
		else if((alteredtablechoice == 0) && (recordNo == 3))
		{
			if(columnname.equals("DEALLOCATE EXTENT")) // should be yes for DEALLOCATE to happen
			{
				// Only the exact value "YES" sets dealloc; any other value leaves it as it was.
				if(changedcolumndata.equals("YES"))
				{
					dealloc = " DEALLOCATE UNUSED ";
				}
			}
			else if(columnname.equals("KEEP(Bytes)"))
			{
				altkeep = " KEEP "+changedcolumndata;
			}
		}
    }

	@Override
	public void displaytabcomponents()
	{
		// Only the first tab builds controls; other tab indexes do nothing.
		if(tabIndex == 0)
		{
			  originallogging = new  JCheckBox();
			  originalunusable = new  JCheckBox();
			  originaldisabled = new  JCheckBox();
			  originaldegree = "";
			  originalparallel = new JCheckBox();
			  
			  Vector v1 = new Vector();

			  Vector v2 = new Vector();
			  Vector v3 = new Vector();

			  Vector record;
			  // Owner and name pass through quoteliteral so an embedded apostrophe stays inside
			  // the SQL literal.
			  String code="SELECT logging,status,funcidx_status,degree FROM all_indexes WHERE owner = '"+quoteliteral(owner)+"' AND index_name = "+"'"+quoteliteral(objectName)+"'";
			  v3=queryRunner.getVector(dbconn,code,"N","N");

			  v3.elementAt(0);
			  // Element 0 of the result is skipped, and element 1 holds a vector whose first
			  // element is the row: logging, status, funcidx_status, degree, in that order.
			  record = (Vector) v3.elementAt(1);
			  
			  loggingBox = new JCheckBox("Logging");
			  disableBox = new JCheckBox("Disable");
			  unusableBox = new JCheckBox("Unusable");
			  new JLabel("Rename to :");
			  renametextfield = new JTextField(20);
			  coalesceBox = new JCheckBox("coalesce");
			  updaterefsBox = new JCheckBox("Update Block references");
			  shrinkBox = new JCheckBox("Shrink space");
			  shrinkBox.addActionListener(shrinklistener);
			  compactBox = new JCheckBox("Compact");
			  cascadeBox = new JCheckBox("Cascade");
			  parallelBox = new JCheckBox("Parallel");
			  parallelBox.addActionListener(parallellistener);
			  degreelabel = new JLabel("Degree of Parallelism :");
			  degreetextfield = new JTextField(20);
			  
			  // Five columns (control, gap, field, gap, field) and eight content rows separated by
			  // 3dlu gaps, so controls sit on odd rows 1 to 15.
			  layout = new FormLayout("left:pref, 3dlu, left:pref,3dlu,left:pref" , "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
				  
			  builder = new PanelBuilder(layout);
			  builder.setDefaultDialogBorder();
			  cc = new CellConstraints();
			  
			  builder.add(loggingBox,cc.xy(1,1));
			  builder.add(disableBox,cc.xy(1,3));
			  builder.add(unusableBox,cc.xy(1,5));
			  builder.addLabel("Rename to:",cc.xy(1,7));
			  builder.add(renametextfield,cc.xy(3,7));
			  builder.add(coalesceBox,cc.xy(1,9));
			  builder.add(updaterefsBox,cc.xy(1,11));
			  builder.add(shrinkBox,cc.xy(1,13));
			  builder.add(compactBox,cc.xy(3,13));
			  builder.add(cascadeBox,cc.xy(5,13));
			  builder.add(parallelBox,cc.xy(1,15));
			  builder.add(degreelabel,cc.xy(3,15));
			  builder.add(degreetextfield,cc.xy(5,15));

			   ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(0)).add(builder.getPanel());
			   
			   // Dependent controls start disabled; the shrink and parallel listeners enable them,
			   // and the degree field is also enabled below when the index is already parallel.
			   disableBox.setEnabled(false);
			   compactBox.setEnabled(false);
               cascadeBox.setEnabled(false);
               degreelabel.setEnabled(false);
               degreetextfield.setEnabled(false);
			
			   // "NO" or any other value leaves both logging boxes unchecked, matching a
			   // non-logging baseline.
			   if(((String) ((Vector) record.elementAt(0)).elementAt(0)).trim().equals("YES") )
			   {
				  loggingBox.setSelected(true);
				originallogging.setSelected(true);
			   }
			   else if(((String) ((Vector) record.elementAt(0)).elementAt(0)).trim().equals("NO") )
			   {
				   originallogging.setSelected(false);
			   }

			   if(((String) ((Vector) record.elementAt(0)).elementAt(1)).trim().equals("UNUSABLE") )
			   {
				unusableBox.setSelected(true);
				originalunusable.setSelected(true);
			   }
			   else 
			   {
				originalunusable.setSelected(false);
			   }
			   // A null funcidx_status keeps Disable greyed out; ENABLED or DISABLED enable it and
			   // set both boxes to match.
			   if(((String) ((Vector) record.elementAt(0)).elementAt(2)) == null )
			   {
				disableBox.setEnabled(false);
			   }
			   else if(((String) ((Vector) record.elementAt(0)).elementAt(2)).trim().equals("ENABLED") )
			   {
				disableBox.setEnabled(true);
				disableBox.setSelected(false);
				originaldisabled.setSelected(false);
			   }
			   else if(((String) ((Vector) record.elementAt(0)).elementAt(2)).trim().equals("DISABLED") )
			   {
				disableBox.setEnabled(true);
				disableBox.setSelected(true);
				originaldisabled.setSelected(true);
			   }

			   // Degree "1" means serial. "DEFAULT" marks the index parallel with an empty degree,
			   // and any other value such as "4" is shown and kept as the baseline degree.
			   if(((String) ((Vector) record.elementAt(0)).elementAt(3)).trim().equals("1") )
			   {
				parallelBox.setSelected(false);
				originalparallel.setSelected(false);
			   }
			   else if(((String) ((Vector) record.elementAt(0)).elementAt(3)).trim().equals("DEFAULT"))
			   {
				originalparallel.setSelected(true);
				degreetextfield.setText("");
				originaldegree = "";
				// doClick toggles the initially unchecked box on and fires parallellistener, which
				// enables the degree label and field.
				parallelBox.doClick();
			   }
			    else
			   {
			   	originalparallel.setSelected(true);
			   	degreetextfield.setText(((String) ((Vector) record.elementAt(0)).elementAt(3)).trim());
			   	originaldegree = ((String) ((Vector) record.elementAt(0)).elementAt(3)).trim();
			   	parallelBox.doClick();
			   }
		}
	}
	
	/**
	 * Doubles each single quote, so A'B becomes A''B; null is returned unchanged.
	 */
	private static String quoteliteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Mirrors parallelBox onto the degree label and field; called from parallellistener, including
	 * during doClick in displaytabcomponents.
	 */
	public void actparallel(ActionEvent event)
	{
		if(parallelBox.isSelected()==true)
		{
			degreelabel.setEnabled(true);
			degreetextfield.setEnabled(true);
		}
		else if(parallelBox.isSelected() == false)
		{
			degreelabel.setEnabled(false);
			degreetextfield.setEnabled(false);
		}
    }
	
	/**
	 * Mirrors shrinkBox onto Compact and Cascade, whose states preparesql reads only when shrink
	 * is checked.
	 */
	public void actshrink(ActionEvent event)
	{
		if(shrinkBox.isSelected()==true)
		{
			compactBox.setEnabled(true);
			cascadeBox.setEnabled(true);
		}
		else if(shrinkBox.isSelected() == false)
		{
			compactBox.setEnabled(false);
			cascadeBox.setEnabled(false);
		}
    }
}
