/*
 * Shows a Swing window that opens an Oracle connection through the OCI driver, using an alias read
 * from a tnsnames.ora file. The constructor finds that file's path, fills the alias combo through
 * accesstnsnames, builds the form and makes the window visible. ociact1 acts on the event source.
 * For connect it runs ociconnectionProcess, which checks user and password into ErrorString and
 * sets ods and conn, then builds displaystring, disposes the frame and clicks the caller's button.
 * For change it rereads aliases from the edited path and saves that path. conn, displaystring and
 * ErrorString are public fields that stay set after the frame closes.
 */
package frames;

import java.awt.Component;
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

import oracle.jdbc.OracleDatabaseMetaData;
import oracle.jdbc.pool.OracleDataSource;

import org.jdom.JDOMException;

import app.zenreRa.buildconstraints;
import app.zenreRa.changecursor;
import v_10_2_0_3_0.xml.connectionProcessing;
import v_10_2_0_3_0.xml.tnsnamesProcessing;

public class connectionFrameoci extends JFrame implements WindowFocusListener {
	private JTextField hostField; // Not used
	private JTextField portField; // Not used
	private JTextField sidField; // Not used
	private JTextField serviceNameField; // Not used
	private JTextField connectionNameField; // Not used
	private JTextField urlField; // Not used
	private JTextField tnsPathField;
	private JPasswordField jdbcPasswordField; // Not used
	private JLabel connectionNameLabel; // Not used
	private JLabel hostLabel; // Not used
	private JLabel portLabel; // Not used
	private JLabel sidLabel; // Not used
	private JLabel serviceNameLabel; // Not used
	private JLabel urlLabel; // Not used
	private JLabel driverLabel; // Not used
	private JLabel tnsEntryLabel;
	private JLabel statusLabel; // Not used
	private JLabel messageLabel; // Not used
	private JLabel userLabel;
	private JLabel passwordLabel;
	private JLabel connectAsLabel;
	private JLabel tnsPathLabel;
	/**
	 * Cycles through the three logon modes shown in ocijs1; the chosen string is passed as the
	 * internal_logon connection property.
	 */
	private connectionFrameoci$SpinnerCircularListModel
	 connectAsModel = 
			new connectionFrameoci$SpinnerCircularListModel(
			this, new String[] { "normal", "sysoper", "sysdba" });
	private JSpinner portSpinner; // Not used
	private JSpinner roleSpinner; // Not used
	public JSpinner ocijs1;
	private JButton okButton; // Not used
	private JButton testButton; // Not used
	private JButton connectButton;
	private JButton cancelButton;
	private JButton changeButton;
	private JButton saveButton; // Not used
	private JButton deleteButton; // Not used
	private JButton resetButton; // Not used
	private JButton helpButton;
	private JButton callerButton;
	private JComboBox connectionCombo = new JComboBox(); // the saved connections, as setconnectioncombo loads them
	private JCheckBox savePasswordCheckBox; // Not used
	private JCheckBox autoCommitCheckBox; // Not used
	private JTabbedPane tabbedPane;  // This holds the TNS selection tab
	private JPanel jdbcPanel; // Not used
	private JPanel mainPanel;
	private JPanel tnsPanel;
	private JPanel connectionPanel; // Not used
	private JPanel buttonPanel;
	
	private GridBagLayout layout;
	
	/**
	 * Holds the names of missing required fields, each with a leading space; empty means the last
	 * check passed.
	 */
	public String ErrorString = "";
	private String connectionFile;
	private String driverName; // Not used
	private String oracleHome;
	private String tnsLocationFile;
	/**
	 * Path of the tnsnames.ora file whose aliases fill ocijcb; the change button replaces it with
	 * the text field's value.
	 */
	private String tnsPath;
	private String connectionUrl;
	private String connectionName; // Not used

	public Connection conn = null;

	private Class driverClass; // Not used
	private Class[] driverParameterTypes; // Not used

	private DefaultComboBoxModel connectionComboModel;

	private buildconstraints constraintsBuilder;

	public Vector connectionNames;
	/**
	 * Alias names parsed from tnsPath; accesstnsnames rebuilds it on every call.
	 */
	public Vector ociv1;
	private connectionProcessing connectionProcessor = new connectionProcessing();
	private tnsnamesProcessing tnsnamesProcessor = new tnsnamesProcessing();

	private changecursor cursorChanger = new changecursor();
	private ActionListener comboListener = changecursor.createListener(
			 this, new ComboBoxActionRelay(this));

	public String displaystring;

	public OracleDataSource ods;

	public JTextField ocijt4;
	public JPasswordField ocijt5;
	/**
	 * TNS aliases from tnsnames.ora; its selected item becomes the data source's TNS entry name at
	 * connect time.
	 */
	public JComboBox ocijcb;

	public connectionFrameoci(JButton jbutton, String s) {
		super.setTitle("Connect to database");
		callerButton = jbutton;
		connectionFile = s;
		layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		mainPanel = new JPanel(layout);
		ocijt4 = new JTextField(10);
		ocijt5 = new JPasswordField(10);
		ociv1 = new Vector();
		tnsLocationFile = "tnsnameslocation.xml";
		try {
			// The path stored in the location file takes priority; any lookup below runs only when
			// it is missing or blank.
			tnsPath = tnsnamesProcessor.query(tnsLocationFile);
		} catch (JDOMException jdomexception) {
			JOptionPane.showMessageDialog(new JFrame(), jdomexception
					.getMessage());
		} catch (IOException ioexception) {
			JOptionPane.showMessageDialog(new JFrame(), ioexception
					.getMessage());
		}
		// A null path from the query is normalised to empty so the trim check below cannot throw.
		if (tnsPath == null)
			tnsPath = "";
		if (tnsPath.trim().isEmpty()) {
			oracleHome = "";
			// On Windows, ORACLE_HOME comes from the environment first, then from the registry.
			if (System.getProperty("os.name").startsWith("Windows"))
			{
				if (System.getenv("ORACLE_HOME") != null)
					oracleHome = System.getenv("ORACLE_HOME");
				else {
					String cmd = "reg query \""
							+ "HKLM\\SOFTWARE\\ORACLE\" /v ORACLE_HOME /s";
					try {
						Process process = Runtime.getRuntime().exec(cmd);
						// The reader is started before waitFor and joined after it, so its
						// collected text is complete when getOutputText is called.
						ProcessOutputReader oraclereader = new ProcessOutputReader(
								process.getInputStream());
						oraclereader.start();
						process.waitFor();
						oraclereader.join();
						String s3 = oraclereader.getOutputText();
						// Takes the text after the first REG_SZ up to the next newline, e.g.
						// "ORACLE_HOME    REG_SZ    C:\app\db\n" gives "C:\app\db"; any exception
						// leaves oracleHome empty.
						int i = s3.indexOf("REG_SZ") + 6;
						String s4 = s3.substring(i).trim();
						i = s4.indexOf("\n");
						oracleHome = s4.substring(0, i).trim();
					} catch (Exception ie) {
					}
				}
				// Only a non-empty home changes tnsPath, giving e.g.
				// "C:\app\db\network\admin\tnsnames.ora".
				if (!oracleHome.trim().isEmpty()) {
					tnsPath = oracleHome + "\\network\\admin\\tnsnames.ora";
				}
			} else // Linux and others
			{
				if (!oracleHome.trim().isEmpty()) {
					tnsPath = oracleHome + "/network/admin/tnsnames.ora";
				}
			}
		}

		// ocijcb must exist before accesstnsnames runs, because that method always sets its model
		// in the finally block.
		ocijcb = new JComboBox();
		ocijcb.addActionListener(new ComboBoxActionRelay(this));
		accesstnsnames(); // builds ocijcb from the tnsnames.ora
		// // tnsPanel - This is the panel on the tns entries page
		tnsPanel = new JPanel();
		tnsPathLabel = new JLabel("tnsnames.ora path:");
		tnsPathField = new JTextField(20);
		// Shows the resolved path so the user can edit it and press change.
		tnsPathField.setText(tnsPath);
		changeButton = new JButton("change");
		changeButton
				.setToolTipText("If needed, change the tnsnames.ora path and click this button \n to refresh the TNS Entry drop down list");
		changeButton.addActionListener(new OciActionListenerO(this));
		tnsPanel.add(tnsPathLabel);
		tnsPanel.add(tnsPathField);
		tnsPanel.add(changeButton);

		// // mainpanel - This is the main connection panel that holds tns
		// entry, user etc

		tnsEntryLabel = new JLabel("TNS Entry");
		userLabel = new JLabel("User");
		passwordLabel = new JLabel("Password");
		// The password field is wrapped with changecursor.createListener, as the connect button
		// is.
		ocijt5.setEchoChar('*');
		connectAsLabel = new JLabel("Connect as");
		ocijs1 = new JSpinner(connectAsModel);
		ocijs1.setValue("normal");
		connectButton = new JButton("connect");
		connectButton.addActionListener(changecursor.createListener(this,
				new OciActionListenerP(this)));
		cancelButton = new JButton("cancel");
		cancelButton.addActionListener(new OciActionListenerQ(this));

		// Instantiate helpset based on parameter passed
		HelpSet helpset = getHelpSet("help/connection/connection.hs");
		// Get HelpBroker associated with helpset
		HelpBroker helpBroker = helpset.createHelpBroker();
		helpButton = new JButton("help");
		CSH.setHelpIDString(helpButton, "top");
		helpButton.addActionListener(new CSH.DisplayHelpFromSource(helpBroker));

		buttonPanel = new JPanel();
		buttonPanel.add(connectButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(helpButton);
		constraintsBuilder = new buildconstraints();

		// tnsPanel spans the top of the form; the label and field pairs follow on rows 1, 4, 5 and
		// 6, and the buttons come last on row 8.
		GridBagConstraints constraints1 = constraintsBuilder.setconstraints(0, 0, 2, 1, 30D, 10D,
				"N", "W", 5, 5, 0, 0);
		layout.setConstraints(tnsPanel, constraints1);
		mainPanel.add(tnsPanel);
		constraints1 = constraintsBuilder.setconstraints(0, 1, 1, 1, 30D, 10D,
				"N", "W", 5, 5, 0, 0);
		layout.setConstraints(tnsEntryLabel, constraints1);
		mainPanel.add(tnsEntryLabel);
		constraints1 = constraintsBuilder.setconstraints(1, 1, 1, 1, 30D, 0,
				"N", "W", 5, 0, 0, 0);
		layout.setConstraints(ocijcb, constraints1);
		mainPanel.add(ocijcb);
		constraints1 = constraintsBuilder.setconstraints(0, 4, 1, 1, 0, 10D,
				"N", "W", 0, 5, 0, 0);
		layout.setConstraints(userLabel, constraints1);
		mainPanel.add(userLabel);
		constraints1 = constraintsBuilder.setconstraints(1, 4, 1, 1, 0, 0,
				"N", "W", 0, 0, 0, 0);
		layout.setConstraints(ocijt4, constraints1);
		mainPanel.add(ocijt4);
		constraints1 = constraintsBuilder.setconstraints(0, 5, 1, 1, 0, 10D,
				"N", "W", 0, 5, 0, 0);
		layout.setConstraints(passwordLabel, constraints1);
		mainPanel.add(passwordLabel);
		constraints1 = constraintsBuilder.setconstraints(1, 5, 1, 1, 0, 0,
				"N", "W", 0, 0, 0, 0);
		layout.setConstraints(ocijt5, constraints1);
		mainPanel.add(ocijt5);
		constraints1 = constraintsBuilder.setconstraints(0, 6, 1, 1, 0, 10D,
				"N", "W", 0, 5, 0, 0);
		layout.setConstraints(connectAsLabel, constraints1);
		mainPanel.add(connectAsLabel);
		constraints1 = constraintsBuilder.setconstraints(1, 6, 1, 1, 0, 0,
				"N", "W", 0, 0, 0, 0);
		layout.setConstraints(ocijs1, constraints1);
		mainPanel.add(ocijs1);
		constraints1 = constraintsBuilder.setconstraints(0, 8, 2, 1, 0, 10D,
				"N", "C", 10, 0, 0, 0);
		layout.setConstraints(buttonPanel, constraints1);
		mainPanel.add(buttonPanel);

		 tabbedPane = new JTabbedPane();
		tabbedPane.add("OCI", mainPanel);

		getContentPane().add(tabbedPane);

		String s1 = "ssicon.png";
		// getResource resolves the icon name relative to this class's package.
		ImageIcon imageicon = new ImageIcon(getClass().getResource(s1));
		Image image = imageicon.getImage();
		setIconImage(image);

		// pack sizes the frame first, so the null-relative placement can centre the window on the
		// screen.
		pack();
		setLocationRelativeTo((Component) null);
		setVisible(true);
		addWindowFocusListener(this);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	} // End constructor

	public void setconnectioncombo() // To get the connection names from
										// connectionFille
	{
		// Removing the listener before the model swap and adding it back after keeps it registered
		// once and away from any events the swap raises.
		connectionCombo.removeActionListener(comboListener);
		try {
			connectionNames = connectionProcessor.query(connectionFile);
		} catch (JDOMException jdomexception) {
			javax.swing.JOptionPane.showMessageDialog(new JFrame(),
					jdomexception.getMessage());
		} catch (IOException ioexception) {
			javax.swing.JOptionPane.showMessageDialog(new JFrame(),
					ioexception.getMessage());
		}
		// DefaultComboBoxModel preselects the first element, so this blank entry keeps any saved
		// connection from being preselected.
		connectionNames.add(0, "   "); // inserting dummy entry at beginning
										// of vector
		connectionComboModel = new DefaultComboBoxModel(connectionNames);
		connectionCombo.setModel(connectionComboModel);
		connectionCombo.addActionListener(comboListener);
	}

	public void accesstnsnames() // reads tnsnames.ora and fills comboboxt for
									// tns selection
	{
		ociv1 = new Vector();
		try {
			FileReader fr = new FileReader(tnsPath);
			BufferedReader reader = new BufferedReader(fr);
			String s;
			while ((s = reader.readLine()) != null)
				if (s.matches("[^(]*[a-zA-Z].*=.*")) {
					int j = s.indexOf("=");
					s = s.substring(0, j);
					ociv1.add(s.trim());
				}
			reader.close();
			fr.close();
		} catch (java.io.IOException ie) {
			// A missing or unreadable file leaves a single blank alias instead of an empty list.
			ociv1.add("       ");
		} finally {
			// Runs on success and on failure, so the combo always reflects the latest read.
			ocijcb.setModel(new DefaultComboBoxModel(ociv1));
		}
	}

	public void windowGainedFocus(WindowEvent windowevent) {
	}

	public void windowLostFocus(WindowEvent windowevent) {
		// Explicitly making the window comes to front
		requestFocus();
	}

	/*------------------Oci connnection ------------*/
	public void ociact1(ActionEvent actionevent) {
		// The four branches compare the event source with connectButton, cancelButton, ocijcb and
		// changeButton; any other source does nothing.
		if (actionevent.getSource().equals(connectButton)) {
			try {
				ociconnectionProcess();
				// ociconnectionProcess reports missing input through ErrorString rather than an
				// exception, and it leaves conn untouched in that case.
				if (ErrorString.equals(""))
					;
				else
					return;

				OracleDatabaseMetaData metadata = (OracleDatabaseMetaData) conn
						.getMetaData();
				connectionUrl = metadata.getURL();
				// For a URL such as "jdbc:oracle:oci:@ORCL" with user SCOTT, this gives
				// displaystring "ORCL:SCOTT".
				int i = connectionUrl.indexOf('@');
				connectionUrl = connectionUrl.substring(i + 1);
				connectionUrl += ":" + metadata.getUserName();
				displaystring = connectionUrl;
				dispose();
				// Fires the caller button's listeners after this frame is disposed; conn and
				// displaystring are already set by then.
				callerButton.doClick();
				return;
			} catch (SQLException sqlexception) {
				JOptionPane.showMessageDialog(new JFrame(), "Connection Error"
						+ sqlexception.getErrorCode() + " "
						+ sqlexception.getMessage());
				return;
			} catch (UnsatisfiedLinkError unsatisfiedlinkerror) {
				JOptionPane
						.showMessageDialog(
								new JFrame(),
								"Oracle Client is missing \n"
										+ "For OCI connection, please install Oracle client\n"
										+ "Else you may choose the JDBC connection instead"
										+ unsatisfiedlinkerror.getMessage());
			} // unsatisfiedlinkerror
			return;
		} else if (actionevent.getSource().equals(cancelButton)) {
			dispose();
			return;
		} else if (actionevent.getSource().equals(ocijcb)) {
			JComboBox jcombobox = (JComboBox) actionevent.getSource();
			// The selection is only read here; connect takes it again from ocijcb.
			jcombobox.getSelectedItem();

			return;
		} else if (actionevent.getSource().equals(changeButton)) {
			// The combo is reloaded from the new path before the path is saved, so a failed save
			// still leaves the refreshed list.
			tnsPath = tnsPathField.getText();
			accesstnsnames();
			try {
				tnsnamesProcessor.add(tnsLocationFile, tnsPathField.getText());
			} catch (JDOMException jdomexception) {
				JOptionPane.showMessageDialog(new JFrame(), jdomexception
						.getMessage());
			} catch (IOException ioexception) {
				JOptionPane.showMessageDialog(new JFrame(), ioexception
						.getMessage());
			}
			return;
		}
	}

	public void ociconnectionProcess() throws SQLException {
		// Reset on every call so a previous failure does not block a retry.
		ErrorString = "";

		if (ocijt4.getText().equals("")) {
			ErrorString += " Username";
		}

		if (ocijt5.getPassword().length == 0) {
			ErrorString += " Password";
		}

		// With both fields blank, the message reads "Please enter values for -  Username
		// Password", and no connection is attempted.
		if (!ErrorString.equals("")) {
			javax.swing.JOptionPane.showMessageDialog(new JFrame(),
					"Please enter values for - " + ErrorString);
			return;
		}

		Properties properties = new Properties();
		properties.put("user", ocijt4.getText());
		properties.put("password", String.valueOf(ocijt5.getPassword()));
		// The spinner only offers normal, sysoper or sysdba, so this cast holds.
		properties.put("internal_logon", (String) ocijs1.getValue());
		ods = new OracleDataSource();
		// The oci driver type resolves the TNS entry name below through the local Oracle client
		// rather than a host and port.
		ods.setDriverType("oci");

//		 this is where the user selected tns-entry in the combo gets converted
		 ods.setTNSEntryName((String)ocijcb.getSelectedItem());
		 ods.setConnectionProperties(properties);
		 // A failure here surfaces as SQLException or UnsatisfiedLinkError, and ociact1 handles
		 // both.
		 conn = ods.getConnection();
	}

	/*--------------------------------------------------------------------------------------*/
	public HelpSet getHelpSet(String s) {
		HelpSet helpset = null;
		ClassLoader classloader = getClass().getClassLoader();

		try {
			// findHelpSet searches the class loader's resources for the relative name.
			URL url = HelpSet.findHelpSet(classloader, s);
			helpset = new HelpSet(null, url);
		} catch (Exception exception) {
			System.out.println("HelpSet: " + exception.getMessage());
			System.out.println("HelpSet: " + s + " not found");
			// not pop up error dialogue
		}
		// Returns null when the help set cannot be found or loaded; the reason is printed to
		// standard output only.
		return helpset;
	}

}
