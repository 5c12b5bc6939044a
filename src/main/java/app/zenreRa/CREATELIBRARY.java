package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATELIBRARY extends objectaction implements TableModelListener{
		private JPanel filenamePanel,agentPanel;
		private JLabel filenameLabel,agentLabel;
		private JTextField filenameField,agentField;
		// sql statement
		private String l;
		private Connection k;
	public CREATELIBRARY(java.sql.Connection k,String o,String r,String p,String q,JButton im, String rn){
		super(rn);
		this.k=k;
		this.r=r;
		this.p=p;
		this.q=q;
		i=im;
		this.o=o;
		getlayout(this.k,this.o,this.r,this.p,this.q);
			}

	public void displaytabbedpane(){
		
	}
	public void placecomponentsinmainPane(){
		// add the owner object panel
				H=O.setconstraints(0, 0,1,1,1.0,1.0,"N","LS",0,0,0,0);
				I.setConstraints(ownerobjectpane,H);
				mainPane.add(ownerobjectpane);	
				
				// add the filename panel
				H=O.setconstraints(0, 1,1,1,1.0,1.0,"N","LS",0,0,0,0);
				I.setConstraints(filenamePanel,H);
				mainPane.add(filenamePanel);	
				
				// add the agent link panel
				H=O.setconstraints(0, 2,1,1,1.0,1.0,"N","LS",0,0,0,0);
				I.setConstraints(agentPanel,H);
				mainPane.add(agentPanel);	
				
				H=O.setconstraints(0, 3,1,1,0,5,"N","S",0,0,0,0);
				I.setConstraints(framebottompane,H);
				mainPane.add(framebottompane);	
	}
	public void displayobjectcomponents(){
		filenamePanel=new JPanel();
				  filenameLabel=new JLabel("Filename:");
				  filenameField=new JTextField(20);
				  filenamePanel.add(filenameLabel);
				  filenamePanel.add(filenameField);
				  
		agentPanel=new JPanel();
				  agentLabel=new JLabel("Agent link:");
				  agentField=new JTextField(20);
				  agentPanel.add(agentLabel);
				  agentPanel.add(agentField);
				  
					
	}
	
	public void preparesql() {
			l="CREATE LIBRARY ";
			if(e.getText().trim().isEmpty()){
				l=l+f.getText();
			} else{
				l=l+e.getText()+"."+f.getText();
			}
			l=l+" IS '"+filenameField.getText()+"'";
			if (!agentField.getText().trim().isEmpty()){
				l=l+" AGENT '"+agentField.getText()+"'";
			}
			
			v.add(l);
						
		}
}
