package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEDIRECTORY extends objectaction implements TableModelListener{
	private int ii;
	private java.sql.Connection ccc;
	private ActionListener a;
	private JPanel p1,p3;
	private JLabel d,f,g,extraLabel;
	private JTextField h,extraField,j;
	private JPanel p4;
	private JComboBox k;
	private String b,extraText;
	private JCheckBox m,n;
	private FormLayout t,t1;
	private PanelBuilder u,u1;
	private CellConstraints cc,v1;
	public CREATEDIRECTORY(java.sql.Connection ccc,String o,String r,String p,String q,JButton im, String rn){
				super(rn);
				// the listener is created but not kept
				new CreateDirectoryListener(this);
				this.ccc=ccc;
				this.r=r;
				this.p=p;
				this.q=q;
				i=im;
				this.o=o;
				getlayout(this.ccc,this.o,this.r,this.p,this.q);
			}
	public void showownerobject(){
				
				ownerobjectpane=new JPanel();
				c=new JLabel(this.o+" NAME");
				e=new JTextField(10);
				ownerobjectpane.add(c);
				ownerobjectpane.add(e);
				
	}

	public void displaytabbedpane(){
		
	}
	public void placecomponentsinmainPane(){
		// add the owner object panel
				H=O.setconstraints(0, 0,1,1,1.0,1.0,"N","LS",0,0,0,0);
				I.setConstraints(ownerobjectpane,H);
				mainPane.add(ownerobjectpane);	
				
				// add the path panel
				H=O.setconstraints(0, 3,1,1,1.0,1.0,"N","LS",0,0,0,0);
				I.setConstraints(p4,H);
				mainPane.add(p4);	
				
				H=O.setconstraints(0, 4,1,1,0,5,"N","S",0,0,0,0);
				I.setConstraints(framebottompane,H);
				mainPane.add(framebottompane);	
	}
	public void displayobjectcomponents(){
		
				p4=new JPanel();
				  d=new JLabel("PATH:");
				  j=new JTextField(20);
				  p4.add(d);
				  p4.add(j);
				
	}
	
	public void preparesql() {
			String l="CREATE DIRECTORY "+e.getText()+" AS '"+j.getText()+"'";
			v.add(l);
						
		}
}
