/*
 * Builds a form of options for Oracle's DBMS_STATS.GATHER_DATABASE_STATS and turns the filled-in
 * values into one anonymous PL/SQL block. The constructor passes its arguments to the inherited
 * getlayout. displayobjectcomponents creates the widgets on a JGoodies FormLayout, and
 * placecomponentsinmainPane adds that panel and framebottompane to mainPane. preparesql then reads
 * the widgets back and appends the generated call to sqlStatements. Because preparesql reads
 * fields that only displayobjectcomponents creates, it must run after the form has been built.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class GATHER_STATSDATABASE
    extends objectaction
    implements TableModelListener

{


	private JPanel panel;	
	private JTextField methodOptField;;
	private JTextField parallelismField;
	private JTextField stattabField; 
	private JTextField statidField;
	private JTextField statownField ;
	private JTextField estimatePercentField;
	
	/**
	 * Each list starts with a null entry, which is the initial selection and tells preparesql to
	 * leave that argument out.
	 */
	private JComboBox granularityBox,optionsBox;
	

	/**
	 * sql holds the block built by the most recent preparesql call.
	 */
	private String pendingText,pendingOwner,sql;
	private JCheckBox blockSampleBox,cascadeBox,gatherSysBox,noInvalidateBox;
	private FormLayout formLayout;
	private PanelBuilder panelBuilder	;
	private CellConstraints cellConstraints;
     private Connection connection;
	/**
	 * Keeps the connection, copies the remaining arguments into inherited fields in the order
	 * written below, then calls getlayout with those fields.
	 */
	public GATHER_STATSDATABASE(Connection connection,String owner,
	                          String objecttype,String TN,String TN_alias,
				     JButton viewbutton,String title)
	
	  {
	  	super(title);
	    
        this.connection=connection;	    
        
		actionType=objecttype;
		this.owner=TN;
		objectName=TN_alias;
		actionButton=viewbutton;
        this.objectType=owner;	
       	getlayout(this.connection,objectType,actionType,this.owner,objectName);  
	    
	  }
	

  
    public void showownerobject()
     {

	 }   
	
	 public void displaytabbedpane() {	

		
	 }	 


	public void placecomponentsinmainPane()
	{
	   // The options panel is added to mainPane first and framebottompane second, each after its
	   // layoutHelper constraints are set on mainLayout.
	   constraints=layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 5.0, "N","LS", 0, 0, 0, 0);
	   mainLayout.setConstraints(panel,constraints);
	   mainPane.add(panel);		
	   


	   constraints=layoutHelper.setconstraints(0, 1, 1, 1, 0.0, 1.0, "N","S", 0, 0, 0, 0);
	   mainLayout.setConstraints(framebottompane,constraints);
	   mainPane.add(framebottompane);		

	}


    public void displayobjectcomponents()
     {
		 panel=new JPanel();
         
           // The seven columns are label, gap, field, spacer, label, gap and a narrow field. Rows
           // alternate preferred-height rows with small gaps, so each component below lands on row
           // 1 or on an even row from 4 to 24; rows 2 and 3 are both 2dlu gaps.
           formLayout = new FormLayout(
                    "left:100dlu,3dlu,left:200dlu,20dlu," +
                    "left:100dlu,3dlu,80dlu",//columns
          		    "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p"
          		    );
            panelBuilder = new PanelBuilder(formLayout);
            panelBuilder.setDefaultDialogBorder();            
            cellConstraints = new CellConstraints();

            // Labels sit in column 1 with their editor in column 3; checkboxes carry their own
            // text and take column 1 alone.
            panelBuilder.addLabel("Estimate percent",cellConstraints.xy(1,1));			
			estimatePercentField=new JTextField(20);
            panelBuilder.add(estimatePercentField,cellConstraints.xy(3,1));
			
			
			blockSampleBox=new JCheckBox("Block sample",false);
            panelBuilder.add(blockSampleBox,cellConstraints.xy(1,4));
			
			
            panelBuilder.addLabel("Method Opt",cellConstraints.xy(1,6));				
			methodOptField=new JTextField(20);
            panelBuilder.add(methodOptField,cellConstraints.xy(3,6));
			
			panelBuilder.addLabel("Degree of parallelism",cellConstraints.xy(1,8));				
			parallelismField=new JTextField(20);
            panelBuilder.add(parallelismField,cellConstraints.xy(3,8));
			
			panelBuilder.addLabel("Granularity",cellConstraints.xy(1,10));
			granularityBox=new JComboBox(new String[] {null, "ALL", "AUTO", "DEFAULT", "GLOBAL", "GLOBAL AND PARTITION", "PARTITION", "SUBPARTITION"});
            panelBuilder.add(granularityBox,cellConstraints.xy(3,10));
			
			cascadeBox=new JCheckBox("Cascade",false);
            panelBuilder.add(cascadeBox,cellConstraints.xy(1,12));
			
			
            panelBuilder.addLabel("Stattab",cellConstraints.xy(1,14));				
			stattabField=new JTextField(20);
            panelBuilder.add(stattabField,cellConstraints.xy(3,14));
			
            panelBuilder.addLabel("Statid",cellConstraints.xy(1,16));				
			statidField=new JTextField(20);
            panelBuilder.add(statidField,cellConstraints.xy(3,16));
						
			
			panelBuilder.addLabel("Options",cellConstraints.xy(1,18));
			optionsBox=new JComboBox(new String[] {null, "GATHER", "GATHER AUTO", "GATHER STALE", "GATHER EMPTY", "LIST AUTO", "LIST STALE", "LIST EMPTY"});
            panelBuilder.add(optionsBox,cellConstraints.xy(3,18));
			
	        
            panelBuilder.addLabel("Statown",cellConstraints.xy(1,20));				
			statownField=new JTextField(20);
            panelBuilder.add(statownField,cellConstraints.xy(3,20));	
			
			gatherSysBox=new JCheckBox("Gather_sys",false);
            panelBuilder.add(gatherSysBox,cellConstraints.xy(1,22));
						
			noInvalidateBox=new JCheckBox("No_invalidate",false);
            panelBuilder.add(noInvalidateBox,cellConstraints.xy(1,24));										
		
		    // The builder's panel is nested inside panel, which is the component
		    // placecomponentsinmainPane adds to mainPane.
		    panel.add(panelBuilder.getPanel());

	 }




	/**
	 * Only widgets that hold a value become arguments: blank text fields, unchecked boxes and null
	 * combo selections are left out. Text values are trimmed and wrapped in single quotes, while
	 * estimate_percent and degree go in unquoted. Example: with only Block sample checked and
	 * Method Opt set to FOR ALL COLUMNS SIZE AUTO, the result is block_sample => TRUE, then a
	 * comma and newline, then method_opt => 'FOR ALL COLUMNS SIZE AUTO', inside the call. With
	 * nothing set, it yields BEGIN DBMS_STATS.GATHER_DATABASE_STATS(); END;
	 */
	public void preparesql() 
	{
	// One slot per possible argument; a slot stays empty unless its widget has a value, so the
	// final concatenation skips unused arguments.
	String s1="",s2="",s3="",s4="",s5="",s6="",s7="",s8="",s9="",s10="",s11="",s12="";
	// temp is the separator placed before the next argument: it is empty until the first argument
	// is written, then becomes a comma and newline. m stays 1 until that first argument switches
	// it to 0.
	int m=1;
	String temp="";
	
	sql="BEGIN DBMS_STATS.GATHER_DATABASE_STATS(" ;
	
	// Whitespace-only input counts as empty because the text is trimmed before the check.
	if(! estimatePercentField.getText().trim().isEmpty())
	{
		s1=temp+"estimate_percent => "+ estimatePercentField.getText().trim();
		temp=",\n";
		m=0;
	}
	
	if(blockSampleBox.isSelected())
	{
		s2=temp+"block_sample => TRUE";
		if(m==1)
		{
			m=0;
			temp=",\n";
		}
	}
	
	if(! methodOptField.getText().trim().isEmpty())
	{
		s3=temp+"method_opt => '"+ methodOptField.getText().trim()+"'";
		if(m==1)
		{
			m=0;
			temp=",\n";
		}
	}
	
	if(! parallelismField.getText().trim().isEmpty())
	{
		s4=temp+"degree => "+ parallelismField.getText().trim();
		if(m==1)
		{
			m=0;
			temp=",\n";
		}
	}
	
	if(granularityBox.getSelectedItem() != null)
	{
		// The selected item is cast to String, which holds for the entries placed in the list by
		// displayobjectcomponents.
		s5=temp+"granularity => '"+ ((String) granularityBox.getSelectedItem()).trim() +"'";
		if(m==1)
		{
			m=0;
			temp=",\n";
		}
	}
	
	if(cascadeBox.isSelected())
	{
		s6=temp+"cascade => TRUE";
		if(m==1)
		{
			m=0;
			temp=",\n";
		}
	}
	
	if(! stattabField.getText().trim().isEmpty())
	{
		s7=temp+"stattab => '"+ stattabField.getText().trim()+"'";
		if(m==1)
		{
			m=0;
			temp=",\n";
		}
	}
	
	if(! statidField.getText().trim().isEmpty())
	{
		
		s8=temp+"statid => '"+ statidField.getText().trim()+"'";
		if(m==1)
		{
			m=0;
			temp=",\n";
		}
	}
	
	if(optionsBox.getSelectedItem() != null)
	{
		s9=temp+"options => '"+ ((String) optionsBox.getSelectedItem()).trim() + "'";
		if(m==1)
		{
			m=0;
			temp=",\n";
		}
	}
	
	if(! statownField.getText().trim().isEmpty())
	{
		s10=temp+"statown => '"+ statownField.getText().trim()+"'";
		if(m==1)
		{
			m=0;
			temp=",\n";
		}
	}
	
	if(gatherSysBox.isSelected())
	{
		s11=temp +"gather_sys => TRUE";
		if(m==1)
		{
			temp=",\n";
		}
	}
	
	if(noInvalidateBox.isSelected())
	{
		s12=temp+"no_invalidate => TRUE";
	}

	// Slots join in a fixed order, estimate_percent through no_invalidate, regardless of the order
	// in which the widgets were filled.
	sql=sql+s1+s2+s3+s4+s5+s6+s7+s8+s9+s10+s11+s12 +"); END;";
	// This appends rather than replaces, so each call adds one more block to sqlStatements.
	sqlStatements.add(sql);
	
	}

}
