/*
 * Shows a two-tab window for opening a database connection, either by host, port and database name
 * through the thin Oracle JDBC driver or by a tnsnames.ora entry through the OCI driver. Saved
 * connections and the tnsnames.ora location are read from and written to XML stores through
 * connectionProcessing and tnsnamesProcessing. Each button and combobox forwards its ActionEvent
 * through a small relay class to act1 (JDBC tab) or ociact1 (OCI tab), and these branch on the
 * event source. A successful connect fills the public conn, ods and displaystring fields, disposes
 * the window and then clicks the button the owner passed in.
 */
package frames;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;

import oracle.jdbc.OracleDatabaseMetaData;
import oracle.jdbc.pool.OracleDataSource;

import org.jdom.JDOMException;

import app.zenreRa.buildconstraints;
import app.zenreRa.changecursor;
import v_10_2_0_3_0.xml.connectionProcessing;
import v_10_2_0_3_0.xml.tnsnamesProcessing;

/*
* This class creates the frame to get connection details from the user
*/
public class connectionFrame extends JFrame implements WindowFocusListener
{
	/*
	 * Names of the fields left empty by the last validation,
	 * empty when all required values are present
	 */
	public String ErrorString = "";
	//Define components of UI
	private JTextField hostField;
	private JTextField portField;
	private JTextField databaseField;
	private JTextField userField;
	private JTextField extraField;
	private JTextField spareField;
	private JPasswordField passwordField;
	private JLabel savedConnectionsLabel;
	private JLabel hostLabel;
	private JLabel portLabel;
	private JLabel databaseLabel;
	private JLabel userLabel;
	private JLabel passwordLabel;
	private JLabel connectAsLabel;
	private JLabel extraLabel;
	/**
	 * Both connect-as spinners use the circular model, so stepping past sysdba returns to normal;
	 * the chosen value is passed unchanged as the internal_logon connection property.
	 */
	private SpinnerCircularListModel connectAsModel = new SpinnerCircularListModel(new String[]{"normal","sysoper","sysdba"});
	private JSpinner connectAsSpinner;
	private JSpinner extraSpinner;
	private JButton connectButton;
	private JButton cancelButton;
	private JButton helpButton;
	private JButton saveButton;
	private JButton deleteButton;
	private JButton parentButton;
	private JComboBox savedConnectionsCombo;
	private JCheckBox optionCheckBox;
	private JCheckBox otherOptionCheckBox;
	private GridBagLayout layout;
	private JPanel panel;
	private JPanel buttonPanel;
	
	private JTabbedPane tabbedPane;
	private JPanel ociPanel;
	private JPanel tnsPanel;
	private JLabel tnsPathLabel;
	private JTextField tnsPathField;
	private JLabel tnsEntryLabel;
	private JLabel ociUserLabel;
	public JTextField ocijtuser;
	private JLabel ociPasswordLabel;
	public JPasswordField ocijtpassword;
	private JLabel ociConnectAsLabel;
	public SpinnerCircularListModel listModeloci = new SpinnerCircularListModel(new String[]{"normal","sysoper","sysdba"});
	public JSpinner ocijsconnectas;
	private JButton ociConnectButton;
	private JButton ociCancelButton;
	private JButton ociSaveButton;
	private JButton ociDeleteButton;
	private JButton tnsChangeButton;
	private JButton ociHelpButton;
	private JPanel ociButtonPanel;
	public JComboBox ocijcb;
	
	/**
	 * Path of the XML file holding saved connections; every query, save and delete in this class
	 * passes it to connectionStore.
	 */
	private String configPath;
	private String extraText;
	/**
	 * Relative file name of the XML store that remembers the tnsnames.ora path between runs.
	 */
	private String tnsLocationFile;
	/**
	 * File the TNS Entry list is read from; set during construction and replaced when the change
	 * button is pressed.
	 */
	private String tnsnamesPath;
	private String oracleHome;
	private String connectionName;
	private String spareText;
	private Class loadedClass;
	private Class[] parameterTypes;
	public String displaystring;
	/**
	 * Also serves as shared state: its querydetails methods fill public fields such as host and
	 * usernameoci, which the combobox handlers then copy into the form.
	 */
	private connectionProcessing connectionStore = new connectionProcessing();
	private tnsnamesProcessing tnsStore = new tnsnamesProcessing();
	/**
	 * Backing list of the saved-connections combobox, rebuilt by setconnectioncombo with a blank
	 * first entry.
	 */
	public Vector v1;
	/**
	 * Backing list of the TNS Entry combobox, rebuilt by accesstnsnames.
	 */
	public Vector ociv1;
	private DefaultComboBoxModel comboModel;
	private buildconstraints builder;
	/**
	 * Assigned only when getConnection returns; when validation fails or the driver throws, it
	 * keeps whatever it held before.
	 */
	public Connection conn = null;
	public OracleDataSource ods;
	/**
	 * Passed to setLoginTimeout on each connect; unless a caller sets it, it is 0, which under the
	 * JDBC DataSource contract means the system default or no timeout.
	 */
	public int loginTimeout;
	private changecursor cursorChanger = new changecursor();
	/**
	 * Kept in fields so that exactly these instances can be removed and re-added while the
	 * combobox models are rebuilt.
	 */
	private java.awt.event.ActionListener savedActionListener;
	private java.awt.event.ActionListener ociActionListener;
	//Constructor of the UI. Receives the parent button, which is clicked on successful connection,
	//and the path of the saved connections config file
	public connectionFrame(JButton pb,String configPathIn)
	{
		// These wrappers must exist before setconnectioncombo and accesstnsnames run below,
		// because those methods detach and reattach exactly these instances.
		savedActionListener = cursorChanger.createListener(this, new ConnectionFrameAct1Listener(this));
		ociActionListener = cursorChanger.createListener(this, new OciActionRelayE(this));
		
		setTitle("Connect to database");
		parentButton = pb;
		configPath = configPathIn;
		// This local, not the layout field, lays out both the JDBC panel and the OCI panel.
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints defaultConstraints = new GridBagConstraints();
		
		panel = new JPanel(layout);
		
		savedConnectionsLabel = new JLabel("Saved Connections");
		hostLabel = new JLabel("Host");
		portLabel = new JLabel("Port");
		databaseLabel = new JLabel("Database");
		userLabel = new JLabel("User");
		passwordLabel = new JLabel("Password");
		connectAsLabel = new JLabel("Connect as");
		hostField = new JTextField(20);
		portField = new JTextField(4);
		databaseField = new JTextField(10);
		userField = new JTextField(10);
		passwordField = new JPasswordField(10);
		passwordField.setEchoChar('*');
		connectAsSpinner = new JSpinner(connectAsModel);
		// Starts on normal, the first of the three connect-as roles.
		connectAsSpinner.setValue("normal");
		savedConnectionsCombo = new JComboBox();

		//Adding actionlistener to this combo, causes autoloading of all fields on selecting an item in the combo
		savedConnectionsCombo.addActionListener(savedActionListener);
		
		//Set items of this combo
		setconnectioncombo();
		
		// Connect is wrapped through cursorChanger as well as its relay; save, delete and cancel
		// use their relays directly.
		connectButton = new JButton("connect");
		connectButton.addActionListener(cursorChanger.createListener(this, new OciActionRelayD(this)));
		saveButton = new JButton("save");
		saveButton.addActionListener(new Act1SaveRelay(this));
		deleteButton = new JButton("delete");
		deleteButton.addActionListener(new Act1RelayH(this));
		cancelButton = new JButton("cancel");
		cancelButton.addActionListener(new Act1RelayI(this));
		helpButton = new JButton("help");
		// getHelpSet returns null when the help resource cannot be found, after showing an error.
		HelpSet hs = getHelpSet("help/connection/connection.hs");
		HelpBroker hb = hs.createHelpBroker();
		CSH.setHelpIDString(helpButton, "top");
		helpButton.addActionListener(new CSH.DisplayHelpFromSource(hb));
		
		buttonPanel = new JPanel();
		buttonPanel.add(connectButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(saveButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(helpButton);
	
		builder = new buildconstraints();
		GridBagConstraints savedLabelConstraints = builder.setconstraints(0,0,1,1,30.0,10.0,"N","W",5,5,0,0);
		layout.setConstraints(savedConnectionsLabel, savedLabelConstraints);
		panel.add(savedConnectionsLabel);

		GridBagConstraints savedComboConstraints = builder.setconstraints(1,0,1,1,30.0,0.0,"N","W",5,0,0,0);
		layout.setConstraints(savedConnectionsCombo, savedComboConstraints);
		panel.add(savedConnectionsCombo);
		
		GridBagConstraints hostLabelConstraints = builder.setconstraints(0,1,1,1,0.0,10.0,"N","W",0,5,0,0);
		layout.setConstraints(hostLabel, hostLabelConstraints);
		panel.add(hostLabel);

		GridBagConstraints hostFieldConstraints = builder.setconstraints(1,1,1,1,0.0,0.0,"N","W",0,0,0,5);
		layout.setConstraints(hostField, hostFieldConstraints);
		panel.add(hostField);

		GridBagConstraints portLabelConstraints = builder.setconstraints(0,2,1,1,0.0,10.0,"N","W",0,5,0,0);
		layout.setConstraints(portLabel, portLabelConstraints);
		panel.add(portLabel);

		GridBagConstraints portFieldConstraints = builder.setconstraints(1,2,1,1,0.0,0.0,"N","W",0,0,0,0);
		layout.setConstraints(portField, portFieldConstraints);
		panel.add(portField);

		GridBagConstraints databaseLabelConstraints = builder.setconstraints(0,3,1,1,0.0,10.0,"N","W",0,5,0,0);
		layout.setConstraints(databaseLabel, databaseLabelConstraints);
		panel.add(databaseLabel);

		GridBagConstraints databaseFieldConstraints = builder.setconstraints(1,3,1,1,0.0,0.0,"N","W",0,0,0,0);
		layout.setConstraints(databaseField, databaseFieldConstraints);
		panel.add(databaseField);

		GridBagConstraints userLabelConstraints = builder.setconstraints(0,4,1,1,0.0,10.0,"N","W",0,5,0,0);
		layout.setConstraints(userLabel, userLabelConstraints);
		panel.add(userLabel);

		GridBagConstraints userFieldConstraints = builder.setconstraints(1,4,1,1,0.0,0.0,"N","W",0,0,0,0);
		layout.setConstraints(userField, userFieldConstraints);
		panel.add(userField);

		GridBagConstraints passwordLabelConstraints = builder.setconstraints(0,5,1,1,0.0,10.0,"N","W",0,5,0,0);
		layout.setConstraints(passwordLabel, passwordLabelConstraints);
		panel.add(passwordLabel);

		GridBagConstraints passwordFieldConstraints = builder.setconstraints(1,5,1,1,0.0,0.0,"N","W",0,0,0,0);
		layout.setConstraints(passwordField, passwordFieldConstraints);
		panel.add(passwordField);

		GridBagConstraints connectAsLabelConstraints = builder.setconstraints(0,6,1,1,0.0,10.0,"N","W",0,5,0,0);
		layout.setConstraints(connectAsLabel, connectAsLabelConstraints);
		panel.add(connectAsLabel);

		GridBagConstraints connectAsSpinnerConstraints = builder.setconstraints(1,6,1,1,0.0,0.0,"N","W",0,0,0,0);

		layout.setConstraints(connectAsSpinner, connectAsSpinnerConstraints);
		panel.add(connectAsSpinner);

		GridBagConstraints buttonPanelConstraints = builder.setconstraints(0,8,2,1,0.0,0.0,"N","C",10,0,0,0);
		layout.setConstraints(buttonPanel, buttonPanelConstraints);
		panel.add(buttonPanel);
		
		// Reuses the same GridBagLayout instance; GridBagLayout stores constraints per component,
		// so the two panels keep separate settings.
		ociPanel = new JPanel(layout); 
		
		// The OCI credential fields are created before accesstnsnames runs, because selecting the
		// first TNS entry there can fire the listener that writes into them.
		ocijtuser = new JTextField(10);
		ocijtpassword = new JPasswordField(10);
		ociv1 = new Vector();
		tnsLocationFile = "tnsnameslocation.xml";
		tnsnamesPath = "";
		
		try
		{
			// A stored path takes priority; ORACLE_HOME is consulted only when this lookup yields
			// a blank path.
			tnsnamesPath = tnsStore.query(tnsLocationFile);
		}
		catch(JDOMException e)
		{
			// A read failure is only reported; tnsnamesPath stays empty and the ORACLE_HOME
			// fallback below takes over.
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(),"JDOM Exception",JOptionPane.ERROR_MESSAGE);
		}
		catch(IOException e)
		{
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(),"IO Exception",JOptionPane.ERROR_MESSAGE);
		}
		if(tnsnamesPath.trim().isEmpty())
		{
			oracleHome = "";
			// On Windows the ORACLE_HOME variable is preferred, and if it is unset the registry is
			// searched recursively for an ORACLE_HOME value; elsewhere only the variable is used,
			// with forward slashes, and if it is unset tnsnamesPath stays empty.
			if( System.getProperty("os.name").startsWith("Windows"))
			{
				if(System.getenv("ORACLE_HOME")!=null)
					oracleHome = System.getenv("ORACLE_HOME");
				else
				{
					String cmd = "reg query \"HKLM\\SOFTWARE\\ORACLE\" /v ORACLE_HOME /s";
					try
					{
						Process p = Runtime.getRuntime().exec(cmd);
						// Output is drained on a separate thread while waitFor blocks, so a full
						// pipe buffer cannot stall the child process; join then ensures all text
						// has been collected.
						ProcessOutputReader forReg = new ProcessOutputReader(p.getInputStream());
						forReg.start();
						p.waitFor();
						forReg.join();
						String resultReg = forReg.getOutputText();
						// Adding 6, the length of REG_SZ, skips the type tag, and the value runs
						// to the end of that line; a line ORACLE_HOME REG_SZ C:\ora gives C:\ora.
						// Only the first match of the recursive search is used.
						int startRegIndex = resultReg.indexOf("REG_SZ") + 6;
						resultReg = resultReg.substring(startRegIndex).trim();
						// If no newline follows, indexOf gives -1, substring throws and oracleHome
						// stays empty through the catch below.
						int endRegIndex = resultReg.indexOf("\n");
						oracleHome = resultReg.substring(0,endRegIndex).trim();
					}
					//Any failure of the registry lookup leaves ORACLE_HOME empty
					catch (Exception ex)
					{
						
					}
				}
				// With C:\ora this gives C:\ora\network\admin\tnsnames.ora; an empty home leaves
				// the path empty.
				if(!oracleHome.trim().isEmpty())
					tnsnamesPath = oracleHome +"\\network\\admin\\tnsnames.ora";
			}
			else if((oracleHome = System.getenv("ORACLE_HOME")) != null)
				tnsnamesPath = oracleHome + "/network/admin/tnsnames.ora";
		}
		tnsPanel = new JPanel();
		tnsPathLabel = new JLabel("tnsnames.ora path:");
		tnsPathField = new JTextField(20);
		// Shows the resolved path so the user can correct it and press change.
		tnsPathField.setText(tnsnamesPath);
		tnsChangeButton = new JButton("change");
		tnsChangeButton.setToolTipText("If needed, change the tnsnames.ora path and click this button \n to refresh the TNS Entry drop down list");
		tnsChangeButton.addActionListener(new OciActionRelayK(this));
		tnsPanel.add(tnsPathLabel);
		tnsPanel.add(tnsPathField);
		tnsPanel.add(tnsChangeButton);
		
		tnsEntryLabel = new JLabel("TNS Entry");
		ociUserLabel = new JLabel("User");
		ociPasswordLabel = new JLabel("Password");
		ocijtpassword.setEchoChar('*');
		ociConnectAsLabel = new JLabel("Connect as");
		ocijsconnectas = new JSpinner(listModeloci);
		ocijsconnectas.setValue("normal");
		ocijcb = new JComboBox();
		ocijcb.addActionListener(ociActionListener);
		
		// Runs after ocijcb has its listener and the credential widgets exist, since it may load
		// saved details for the first entry.
		accesstnsnames();
		
		ociConnectButton = new JButton("connect");
		ociConnectButton.addActionListener(cursorChanger.createListener(this, new OciActionRelayL(this)));
		ociSaveButton = new JButton("save");
		ociSaveButton.addActionListener(new OciActionRelayJ(this));
		ociDeleteButton = new JButton("delete");
		ociDeleteButton.addActionListener(new Act1RelayG(this));
		ociCancelButton = new JButton("cancel");
		ociCancelButton.addActionListener(new OciFrameRelay(this));
		
		ociHelpButton = new JButton("help");
		// A second HelpSet from the same resource gives the OCI help button its own broker.
		HelpSet ocihs = getHelpSet("help/connection/connection.hs");
		HelpBroker ocihb = ocihs.createHelpBroker();
		CSH.setHelpIDString(ociHelpButton, "top");
		ociHelpButton.addActionListener(new CSH.DisplayHelpFromSource(ocihb));
		
		ociButtonPanel = new JPanel();
		ociButtonPanel.add(ociConnectButton);
		ociButtonPanel.add(ociCancelButton);
		ociButtonPanel.add(ociSaveButton);
		ociButtonPanel.add(ociDeleteButton);
		ociButtonPanel.add(ociHelpButton);
	
		builder = new buildconstraints();
		GridBagConstraints tnsPanelConstraints = builder.setconstraints(0,0,2,1,30.0,10.0,"N","W",5,5,0,0);
		layout.setConstraints(tnsPanel, tnsPanelConstraints);
		ociPanel.add(tnsPanel);
		
		GridBagConstraints ociConstraints = builder.setconstraints(0,1,1,1,30.0,10.0,"N","W",5,5,0,0);
		layout.setConstraints(tnsEntryLabel, ociConstraints);
		ociPanel.add(tnsEntryLabel);

		ociConstraints = builder.setconstraints(1,1,1,1,30.0,0.0,"N","W",5,0,0,0);
		layout.setConstraints(ocijcb, ociConstraints);
		ociPanel.add(ocijcb);
		

		ociConstraints = builder.setconstraints(0,4,1,1,0.0,10.0,"N","W",0,5,0,0);
		layout.setConstraints(ociUserLabel, ociConstraints);
		ociPanel.add(ociUserLabel);

		ociConstraints = builder.setconstraints(1,4,1,1,0.0,0.0,"N","W",0,0,0,0);
		layout.setConstraints(ocijtuser, ociConstraints);
		ociPanel.add(ocijtuser);

		ociConstraints = builder.setconstraints(0,5,1,1,0.0,10.0,"N","W",0,5,0,0);
		layout.setConstraints(ociPasswordLabel, ociConstraints);
		ociPanel.add(ociPasswordLabel);

		ociConstraints = builder.setconstraints(1,5,1,1,0.0,0.0,"N","W",0,0,0,0);
		layout.setConstraints(ocijtpassword, ociConstraints);
		ociPanel.add(ocijtpassword);

		ociConstraints = builder.setconstraints(0,6,1,1,0.0,10.0,"N","W",0,5,0,0);
		layout.setConstraints(ociConnectAsLabel, ociConstraints);
		ociPanel.add(ociConnectAsLabel);

		ociConstraints = builder.setconstraints(1,6,1,1,0.0,0.0,"N","W",0,0,0,0);
		layout.setConstraints(ocijsconnectas, ociConstraints);
		ociPanel.add(ocijsconnectas);

		ociConstraints = builder.setconstraints(0,8,2,1,0.0,10.0,"N","C",10,0,0,0);
		layout.setConstraints(ociButtonPanel, ociConstraints);
		ociPanel.add(ociButtonPanel);
		
		// JDBC is added first, so it is the tab selected when the window opens.
		tabbedPane = new JTabbedPane();
		tabbedPane.add("JDBC",panel);
		tabbedPane.add("OCI",ociPanel);
		
		getContentPane().add(tabbedPane);
		
		// Resolved relative to this class's package on the class path.
		URL se =
		getClass().getResource("ssicon.png");
		Image imse = new ImageIcon(se).getImage();
		setIconImage(imse);
		pack();
		// A null argument centres the window on the screen.
		setLocationRelativeTo(null); 
		setVisible(true);
		// Registered after the window is shown; from then on, losing focus makes windowLostFocus
		// ask for it back.
		addWindowFocusListener(this);
		// Closing the window disposes it without clicking the owner's button, so conn keeps
		// whatever value it already had.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	
	/**This method gets saved connections list from config
	*file and sets it into the saved connections combobox
	**/
	public void setconnectioncombo()
	{
		// Detaching first keeps setModel below from running act1's load-details branch while the
		// list is replaced.
		savedConnectionsCombo.removeActionListener(savedActionListener);
		v1 = new Vector();
		try
		{
			// On a JDOM or IO failure the error is shown and v1 stays the empty Vector, so the
			// combobox ends up holding only the blank entry.
			v1 = connectionStore.query(configPath);
		}
		catch(JDOMException e)
		{
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(),"JDOM Exception",JOptionPane.ERROR_MESSAGE);
		}
		catch(IOException e)
		{
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(),"IO Exception",JOptionPane.ERROR_MESSAGE);
		}
		// The blank first entry is what the combobox shows after a rebuild and what delete
		// reselects afterwards.
		v1.add(0,"   ");
		comboModel = new DefaultComboBoxModel(v1);
		savedConnectionsCombo.setModel(comboModel);
		savedConnectionsCombo.addActionListener(savedActionListener);
	}
	
	//Reads the entry names from tnsnames.ora into the TNS Entry combobox
	public void accesstnsnames()
	{
		// Detached for the same reason as in setconnectioncombo: replacing the model must not
		// trigger a credential lookup.
		ocijcb.removeActionListener(ociActionListener);
		ociv1 = new Vector();
		try
		{
			// A missing or unreadable file raises IOException, handled below.
			FileReader fstream = new FileReader(tnsnamesPath);
			BufferedReader in = new BufferedReader(fstream);
			String fileString;
			while ((fileString = in.readLine()) != null)
			{
			
				// Keeps lines where a letter appears before any open parenthesis and an equals
				// sign follows, then cuts at the first equals sign; ORCL = (DESCRIPTION = gives
				// ORCL, while (ADDRESS = (PROTOCOL = TCP) is skipped.
				if(fileString.matches("[^(]*[a-zA-Z].*=.*"))
				{
					fileString = fileString.substring(0,fileString.indexOf("="));
					fileString = fileString.trim();
					ociv1.add(fileString);
				}
			}
			in.close();
			fstream.close();
		}
		catch (IOException ex)
		{
			// On failure the list gets one blank placeholder, so the combobox is not empty; any
			// names read before the error stay ahead of it.
			ociv1.add("       ");
		}
		finally
		{
			// Installs whatever was collected and reattaches the listener before selecting the
			// first entry, so that selection can load that entry's saved credentials.
			ocijcb.setModel(new DefaultComboBoxModel(ociv1));
			ocijcb.addActionListener(ociActionListener);
			// An empty file leaves the list empty, and setSelectedIndex(0) would then throw
			// IllegalArgumentException, hence the check.
			if(!ociv1.isEmpty())
				ocijcb.setSelectedIndex(0);
		}
	}
	
	/**
	 * Asks for focus again whenever the window loses it; gaining focus needs no action.
	 */
	public void windowLostFocus(  WindowEvent  e ){requestFocus();}
	public void windowGainedFocus( WindowEvent e){}
	
	//Method to facilitate directing of actions to listeners
	public void act1(java.awt.event.ActionEvent e)
	{
		// Dispatches on the event source; the relays forward the JDBC tab's button and combobox
		// events here unchanged.
		if(e.getSource().equals(connectButton))
		{	
			try
			{
				// connectionProcess reports missing fields itself and leaves ErrorString
				// non-empty; returning here avoids reading metadata from a connection that was
				// never opened.
				connectionProcess();
				if(!ErrorString.equals(""))
					return;

				//Access metadata to build the connection name
				OracleDatabaseMetaData dbmd = (OracleDatabaseMetaData)conn.getMetaData();
				connectionName = dbmd.getURL();
				// Keeps the part after @ and appends the user; a URL
				// jdbc:oracle:thin:@dbhost:1521:orcl with user SCOTT gives dbhost:1521:orcl:SCOTT.
				connectionName  = connectionName.substring(connectionName.indexOf('@')+1);
				connectionName = connectionName + ":" + dbmd.getUserName();
				// The window is disposed before the owner's button is clicked, so conn, ods and
				// displaystring are already set when that click runs.
				dispose();
				parentButton.doClick();
			}
			catch(SQLException ex)
			{
				// Driver errors are shown with their vendor code and the window stays open for
				// another attempt.
				JOptionPane.showMessageDialog(new JFrame(),ex.getErrorCode() + " " + ex.getMessage(),"Connection error",JOptionPane.ERROR_MESSAGE );
			}
		}
		else if(e.getSource().equals(saveButton))
		{
			// Connect-as always has a spinner value, so only the five text fields are checked; the
			// saved password comes from getPassword.
			if(hostField.getText() != null && !hostField.getText().isEmpty() && portField.getText() != null && !portField.getText().isEmpty()
				&& databaseField.getText() != null && !databaseField.getText().isEmpty() && userField.getText() != null && !userField.getText().isEmpty()
				&& passwordField.getText() != null && !passwordField.getText().isEmpty())
			{
				//Save the connection if all values provided
				try
				{
					// The entry name is host:database:user, for example dbhost:orcl:scott; delete
					// rebuilds the same key from the fields, so it matches only while they hold
					// the saved values.
					connectionStore.save(configPath,hostField.getText() + ":" + databaseField.getText() + ":" 
						+ userField.getText(),hostField.getText(),portField.getText(), databaseField.getText(),
						userField.getText(),String.valueOf(passwordField.getPassword()),(String) connectAsSpinner.getValue());
					JOptionPane.showMessageDialog(new JFrame(), "Connection successfully added");
				}
				catch(JDOMException ex)
				{
					JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"JDOM Exception",JOptionPane.ERROR_MESSAGE);
				}
				catch(IOException ex)
				{
					JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"IO Exception",JOptionPane.ERROR_MESSAGE);
				}
				// Rebuilt even after a failed save, so the list reflects the file's current
				// contents.
				setconnectioncombo();
			}
			else
				JOptionPane.showMessageDialog(new JFrame(),"To save connection, enter\nHost,Database,Port,Username,Password,Connect as\n"
					+"and then click save", "Missing information",JOptionPane.ERROR_MESSAGE);
		}
		else if(e.getSource().equals(deleteButton))
		{
			try
			{
				// Uses the current field contents, not the combobox selection, to find the entry
				// to remove.
				connectionStore.delete(configPath,hostField.getText() + ":" + databaseField.getText() + ":" + userField.getText());
				JOptionPane.showMessageDialog(new JFrame(), "Connection successfully deleted");
			}
			catch(JDOMException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"JDOM Exception",JOptionPane.ERROR_MESSAGE);
			}
			catch(IOException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"IO Exception",JOptionPane.ERROR_MESSAGE);
			}
			setconnectioncombo();
			// Returns the selection to the blank first entry; the listener is attached again at
			// this point.
			savedConnectionsCombo.setSelectedIndex(0);
		}
		else if(e.getSource() == cancelButton)
		{
			dispose();
		}
		else if(e.getSource().equals(savedConnectionsCombo))
		{
			//Reset the stored connection details
			connectionStore.host = "";
			// Reset before the lookup so a failed query or the blank entry does not leave the
			// previous connection's values in the form.
			connectionStore.port = "";
			connectionStore.database = "";  
			connectionStore.username = "";
			connectionStore.password = "";
			connectionStore.connectas = "normal";

			JComboBox x = (JComboBox)e.getSource();
			String selectedConnection = (String) x.getSelectedItem();
			try
			{
				// Fills connectionStore's public fields for the chosen name; they are copied into
				// the form right after.
				connectionStore.querydetails(configPath,selectedConnection);
			}
			catch(JDOMException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"JDOM Exception",JOptionPane.ERROR_MESSAGE);
			}
			catch(IOException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"IO Exception",JOptionPane.ERROR_MESSAGE);
			}
			hostField.setText(connectionStore.host);
			portField.setText(connectionStore.port);
			databaseField.setText(connectionStore.database);
			userField.setText(connectionStore.username);
			passwordField.setText(connectionStore.password);
			connectAsSpinner.setValue(connectionStore.connectas);
		}
	}//End of act1
	
	/**
	 * Counterpart of act1 for the OCI tab, reached through its relays; it also handles the TNS
	 * Entry combobox and the tnsnames.ora path change button.
	 */
	public void ociact1(java.awt.event.ActionEvent e)
	{
		if(e.getSource().equals(ociConnectButton))
		{	
			try
			{
				ociconnectionProcess();
				if(!ErrorString.equals(""))
					return;

				//Access metadata to build the connection name
				OracleDatabaseMetaData dbmd = (OracleDatabaseMetaData)conn.getMetaData();
				connectionName = dbmd.getURL();
				connectionName  = connectionName.substring(connectionName.indexOf('@')+1);
				connectionName = connectionName + ":" + dbmd.getUserName();
				// Here displaystring comes from the metadata; for a URL of the form
				// jdbc:oracle:oci:@ORCL and user SCOTT it becomes ORCL:SCOTT.
				displaystring = connectionName;
				dispose();
				parentButton.doClick();
			}
			catch(SQLException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(),"Connection Error" + ex.getErrorCode() + " " + ex.getMessage(),"Connection error",JOptionPane.ERROR_MESSAGE);
			}
			catch(UnsatisfiedLinkError ex)
			{
				// UnsatisfiedLinkError arises when the native libraries the OCI driver loads
				// cannot be found, so it is reported as a missing client.
				JOptionPane.showMessageDialog(new JFrame(),"Oracle Client is missing \n" +
				"For OCI connection, please install Oracle client\nElse you may choose the JDBC connection\n\nError Details:" + ex.getMessage(),
				"Connection error",JOptionPane.ERROR_MESSAGE);
			}
		}
		else if(e.getSource().equals(ociSaveButton))
		{
			// The selected TNS entry name is passed as the saved entry's key, so an entry must be
			// selected along with user and password.
			if(((String) ocijcb.getSelectedItem()) != null && !((String) ocijcb.getSelectedItem()).isEmpty() && ocijtuser.getText() != null && !ocijtuser.getText().isEmpty() 
				&& ocijtpassword.getText() != null && !ocijtpassword.getText().isEmpty())
			{
				//Save the connection if all values provided
				try
				{
					connectionStore.saveoci(configPath,(String) ocijcb.getSelectedItem(), ocijtuser.getText(),String.valueOf(ocijtpassword.getPassword()),(String) ocijsconnectas.getValue());
					JOptionPane.showMessageDialog(new JFrame(), "Connection successfully added");
				}
				catch(JDOMException ex)
				{
					JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"JDOM Exception",JOptionPane.ERROR_MESSAGE);
				}
				catch(IOException ex)
				{
					JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"IO Exception",JOptionPane.ERROR_MESSAGE);
				}
				// This rebuilds the JDBC tab's saved-connections list, not the TNS Entry list.
				setconnectioncombo();
			}
			else
				JOptionPane.showMessageDialog(new JFrame(),"To save connection, enter\nUsername,Password,Connect as\n"
					+"and then click save", "Missing information",JOptionPane.ERROR_MESSAGE);
		}
		else if(e.getSource().equals(ociDeleteButton))
		{
			try
			{
				// The fields are cleared only when deletion succeeds, since both catches return
				// before reaching that code.
				connectionStore.deleteoci(configPath,(String) ocijcb.getSelectedItem());
				ocijtuser.setText("");
				ocijtpassword.setText("");
				ocijsconnectas.setValue("normal");
				JOptionPane.showMessageDialog(new JFrame(), "Username,password and connectas successfully deleted from SilverSash config files\nHowever the tnsnames.ora entries are intact",
				"Successfully deleted",JOptionPane.INFORMATION_MESSAGE);
				
			}
			catch(JDOMException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"JDOM Exception",JOptionPane.ERROR_MESSAGE);
				return;
			}
			catch(IOException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"IO Exception",JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		else if(e.getSource() == ociCancelButton)
		{
			dispose();
		}
		else if(e.getSource().equals(ocijcb))
		{
			JComboBox x = (JComboBox)e.getSource();
			String selectedConnection = (String) x.getSelectedItem();
			try
			{
				// Fills usernameoci, passwordoci and connectasoci on connectionStore, which are
				// then copied into the tab; they are not reset beforehand, so a failed lookup
				// leaves whatever they held.
				connectionStore.querydetailsoci(configPath,selectedConnection);
			}
			catch(JDOMException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"JDOM Exception",JOptionPane.ERROR_MESSAGE);
			}
			catch(IOException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"IO Exception",JOptionPane.ERROR_MESSAGE);
			}
			ocijtuser.setText(connectionStore.usernameoci);
			ocijtpassword.setText(connectionStore.passwordoci);
			ocijsconnectas.setValue(connectionStore.connectasoci);
		}
		else if(e.getSource().equals(tnsChangeButton))
		{
			// The path is taken from the text field and the list reloaded before persisting, so a
			// failed save still leaves the new list shown for this session.
			tnsnamesPath = tnsPathField.getText();
			accesstnsnames();
			try
			{
				// Writes the path to the location store so the next frame starts with it.
				tnsStore.add(tnsLocationFile,tnsPathField.getText());
			}
			catch(JDOMException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"JDOM Exception",JOptionPane.ERROR_MESSAGE);
			}
			catch(IOException ex)
			{
				JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(),"IO Exception",JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	//Processing when connect button is clicked
	public void connectionProcess() throws SQLException
	{
		// Clears the previous result first; callers test ErrorString afterward to know whether a
		// connection was attempted.
		ErrorString="";
		if(hostField.getText().equals(""))
			ErrorString = ErrorString  + " Host";
		if(portField.getText().equals(""))
			ErrorString = ErrorString  + " Port";
		if(databaseField.getText().equals(""))
			ErrorString = ErrorString  + " Database";
		if(userField.getText().equals(""))
			ErrorString = ErrorString  + " User";
		if(passwordField.getPassword().length == 0)
			ErrorString = ErrorString  + " Password";
		// Names accumulate with leading spaces; empty host and password give ErrorString " Host
		// Password".
		if(!ErrorString.equals(""))
		{
			JOptionPane.showMessageDialog(new JFrame(),"Please enter values for - " + ErrorString);
			return;
		}
		
		//Do actual connection
		Properties props = new java.util.Properties();
		// internal_logon carries the chosen role, normal, sysoper or sysdba, to the Oracle driver.
		props.put("internal_logon",(String) connectAsSpinner.getValue());
		ods = new OracleDataSource();
		ods.setConnectionProperties(props);
		ods.setDriverType("thin");
		ods.setServerName(hostField.getText());
		ods.setDatabaseName(databaseField.getText());
		// Integer.valueOf accepts only a decimal integer; other text throws NumberFormatException,
		// which is not an SQLException.
		ods.setPortNumber(Integer.valueOf(portField.getText()));
		ods.setUser(userField.getText());
		ods.setPassword(String.valueOf(passwordField.getPassword()));
		ods.setLoginTimeout(loginTimeout);
		// Throws SQLException on failure, leaving conn unchanged, since it is assigned only when
		// the call returns.
		conn = ods.getConnection();
		// Host dbhost, database orcl and user scott give dbhost:orcl:scott, the same form as a
		// saved entry's name.
		displaystring = ods.getServerName() + ":" + ods.getDatabaseName() + ":" + ods.getUser();
	}
	
	/**
	 * Counterpart of connectionProcess for the OCI tab: only user and password are required, and
	 * the TNS entry comes from the combobox.
	 */
	public void ociconnectionProcess() throws SQLException
	{
		ErrorString="";
		
		if(ocijtuser.getText().equals(""))
			ErrorString = ErrorString  + " Username";
		if(ocijtpassword.getPassword().length == 0)
			ErrorString = ErrorString  + " Password";
		if(!ErrorString.equals(""))
		{
			JOptionPane.showMessageDialog(new JFrame(),"Please enter values for - " + ErrorString);
			return;
		}
		
		//Do actual connection
		Properties ocirops = new java.util.Properties();
		// Credentials travel as connection properties together with the role, not through setUser
		// and setPassword.
		ocirops.put("user", ocijtuser.getText());
		ocirops.put("password", String.valueOf(ocijtpassword.getPassword()));
		ocirops.put("internal_logon",(String) ocijsconnectas.getValue());
		
		ods = new OracleDataSource();
		ods.setDriverType("oci");
		// The selected alias, which is the blank placeholder when tnsnames.ora could not be read.
		ods.setTNSEntryName((String) ocijcb.getSelectedItem());
		ods.setConnectionProperties(ocirops);
		
		
		ods.setLoginTimeout(loginTimeout);
		conn = ods.getConnection();
	}
	
	//Method to load the help
	  public HelpSet getHelpSet(String name) {
		// Stays null when lookup fails; the error dialog is shown and null is returned to the
		// caller.
		HelpSet hs = null;
		ClassLoader cl = this.getClass().getClassLoader();
		try {
			  // findHelpSet searches the class loader's resources for the given name.
			  URL hsURL = HelpSet.findHelpSet(cl, name);
			  hs = new HelpSet(null, hsURL);
		  }
		  catch (Exception ee) {
			JOptionPane.showMessageDialog(new JFrame(),ee.getMessage(),"HelpSet: " + name+" not found", 
				JOptionPane.ERROR_MESSAGE);
		  }
		  return hs;
	  }

	//Spinner model that wraps around at both ends of its list
	public class SpinnerCircularListModel extends SpinnerListModel
	{
		/**
		 * The items' order defines the cycle the spinner steps through.
		 */
		public SpinnerCircularListModel(String[] items)
		{
			super(items);
		}
		/**
		 * Wraps to the first item after the last; with the three roles, from sysdba at index 2 the
		 * result is index (2+1)%3 = 0, normal. A value not in the list has index -1 and yields
		 * index 0.
		 */
		public Object getNextValue()
		{
			List list = getList();
			int index = list.indexOf(getValue());
			return list.get((index + 1) % list.size());
		}
		/**
		 * Adding the size before % keeps the index non-negative, since Java's % keeps the sign of
		 * the left operand; from normal at index 0 it gives (0-1+3)%3 = 2, sysdba.
		 */
		public Object getPreviousValue()
		{
			List list = getList();
			int index = list.indexOf(getValue());
			return list.get((index - 1 + list.size()) % list.size());
		}
	}
}

/*
** Relay actionlistener for OCI Tab delete button
*/
class Act1RelayG implements java.awt.event.ActionListener
{
	/**
	 * Frame whose ociact1 receives the OCI delete button's events.
	 */
	connectionFrame parent;
	Act1RelayG (connectionFrame o)
	{
		parent = o;
	}
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.ociact1(x);
	}
}

/*
** Relay actionlistener for JDBC Tab save button
*/
class Act1SaveRelay implements java.awt.event.ActionListener
{
	connectionFrame parent;
	Act1SaveRelay (connectionFrame o)
	{
		parent = o;
	}
	/**
	 * What act1 does depends on the event source, not on which relay forwarded it.
	 */
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.act1(x);
	}
}

/*
** Relay actionlistener for JDBC Tab delete button
*/
class Act1RelayH implements java.awt.event.ActionListener
{
	connectionFrame parent;
	Act1RelayH (connectionFrame o)
	{
		parent = o;
	}
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.act1(x);
	}
}

/*
** Relay actionlistener for JDBC Tab cancel button
*/
class Act1RelayI implements java.awt.event.ActionListener
{
	connectionFrame parent;
	Act1RelayI (connectionFrame o)
	{
		parent = o;
	}
	/**
	 * act1 disposes the frame when the source is the JDBC cancel button.
	 */
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.act1(x);
	}
}

/*
** Relay actionlistener for JDBC Tab connect button
*/
class OciActionRelayD implements java.awt.event.ActionListener
{
	connectionFrame parent;
	OciActionRelayD (connectionFrame o)
	{
		parent = o;
	}
	/**
	 * Registered through cursorChanger in the constructor, so this call runs inside that wrapper.
	 */
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.act1(x);
	}
}

/*
** Relay actionlistener for OCI Tab TNS Entry combobox
*/
class OciActionRelayE implements java.awt.event.ActionListener
{
	connectionFrame parent;
	OciActionRelayE (connectionFrame o)
	{
		parent = o;
	}
	/**
	 * Runs whenever the TNS Entry combobox fires an action event while attached, including the
	 * selection made at the end of accesstnsnames.
	 */
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.ociact1(x);
	}
}

/*
** Relay actionlistener for OCI Tab save button
*/
class OciActionRelayJ implements java.awt.event.ActionListener
{
	connectionFrame parent;
	OciActionRelayJ (connectionFrame o)
	{
		parent = o;
	}
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.ociact1(x);
	}
}

/*
** Relay actionlistener for OCI Tab tnsnames.ora path change button
*/
class OciActionRelayK implements java.awt.event.ActionListener
{
	connectionFrame parent;
	OciActionRelayK (connectionFrame o)
	{
		parent = o;
	}
	/**
	 * For this source ociact1 reloads the TNS list from the path field and then saves the path.
	 */
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.ociact1(x);
	}
}

/*
** Relay actionlistener for JDBC Tab saved connections combobox
*/
class ConnectionFrameAct1Listener implements java.awt.event.ActionListener
{
	connectionFrame parent;
	ConnectionFrameAct1Listener (connectionFrame o)
	{
		parent = o;
	}
	/**
	 * Wrapped by cursorChanger and kept as savedActionListener so it can be detached while the
	 * combobox is rebuilt.
	 */
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.act1(x);
	}
}

/*
** Relay actionlistener for OCI Tab cancel button
*/
class OciFrameRelay implements java.awt.event.ActionListener
{
	connectionFrame parent;
	OciFrameRelay (connectionFrame o)
	{
		parent = o;
	}
	/**
	 * ociact1 disposes the frame when the source is the OCI cancel button.
	 */
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.ociact1(x);
	}
}

/*
** Relay actionlistener for OCI Tab connect button
*/
class OciActionRelayL implements java.awt.event.ActionListener
{
	connectionFrame parent;
	OciActionRelayL (connectionFrame o)
	{
		parent = o;
	}
	/**
	 * Wrapped by cursorChanger in the constructor; for this source ociact1 opens the OCI
	 * connection.
	 */
	public void actionPerformed(java.awt.event.ActionEvent x)
	{
		parent.ociact1(x);
	}
}
