package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.event.TableModelListener;

public class CREATEFUNCTION extends programsaction implements TableModelListener{
	public CREATEFUNCTION(Connection connection,String o,String r,String p,String q,JButton im, String rn){
		super(rn);
		W=connection;
		this.o=o;
		this.r=r;
		this.p=p;
		this.q=q;
		i=im;
		getlayout(W,this.o,this.r,this.p,this.q);
			}
	public void showtemplateordata(){
		((objectaction.setJTextArea)((ArrayList) F.get(w)).get(x)).a.replaceSelection("CREATE FUNCTION \n\nRETURN \n\nIS \n\nBEGIN \n\n\nEXCEPTION \n\n\nEND; ");
		((objectaction.setJTextArea)((ArrayList) F.get(w)).get(x)).a.setCaretPosition(0);
		
		}
}
