/*
 * Builds the header shown on an editor tab: a "Connected to:" label, a connection combo and a
 * close button. The combo starts with "Not connected" and then copies the owner's
 * connectionLabels, so combo index k corresponds to label index k - 1 when the pane is built. The
 * selection listener receives the editor tab. The other listeners are attached to buttons that the
 * owner shares among all panes, so one click reaches every open pane.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class developer$connecteditorpane extends JPanel {

	
	private JButton disconnectButton;
	private JButton reconnectButton;
	developer$buttonTabComponent closeTabButton;
	DefaultComboBoxModel connectionListModel;
	Vector connectionItems;
	JComboBox connectionCombo;
	private JLabel connectedLabel;
	final developer owner;

	public developer$connecteditorpane(final developer owner, JButton connectionStatusButton,JButton reconnectButton,editor ed)
	{
		super();
		this.owner = owner;
		// The owner's field is overwritten with the button passed in. The frame passes its own
		// connectionStatusButton, so the value does not change.
		owner.connectionStatusButton = connectionStatusButton;
		this.reconnectButton = reconnectButton;
		connectionItems = new Vector();
		connectionItems.add("Not connected");
		for(int i=0;i<owner.connectionLabels.size();i++)
		{
			connectionItems.add(owner.connectionLabels.get(i));
		}
		connectionListModel = new DefaultComboBoxModel(connectionItems);
		connectionCombo = new  JComboBox();
		connectionCombo.setToolTipText("Select connection to use."+
		"Hint: this list is populated automatically when a connection is added to connection pool");
		connectionCombo.setModel (connectionListModel);
		
		connectionCombo.addActionListener(changecursor.createListener(this,new SelectEditorConnectionListener(this,owner,ed)));

		
		connectedLabel = new JLabel("Connected to:");
		closeTabButton = new developer$buttonTabComponent(owner);
		setLayout(new BorderLayout());
		
		add(connectedLabel,BorderLayout.WEST);
		add(connectionCombo,BorderLayout.CENTER);
		add(closeTabButton,BorderLayout.EAST);
		
		revalidate();
		repaint();

		owner.connectionStatusButton.addActionListener(changecursor.createListener(this,new RefreshEditorComboListener(this,owner)));
		owner.refreshConnectionButton.addActionListener(changecursor.createListener(this,new ReselectEditorComboListener(this,owner)));
		// reconnectButton is the owner's resetSelectionButton. performcloseconnection clicks it
		// while the removed connection's label is still in connectionLabels.
		reconnectButton.addActionListener(changecursor.createListener(this,new RemoveEditorConnectionListener(this,owner)));
		
	}
	
	/**
	 * Nulls the item list, model, combo and relay-button references. The listeners registered in
	 * the constructor remain on the owner's shared buttons.
	 */
	public void finishup()
	{
		reconnectButton = null;
		connectionListModel = null;
		connectionItems = null;
		connectionCombo = null;
	}
	
	
}
