/*
 * Builds the main window: a toolbar with exit and new-tab buttons, a connection-pool panel, a menu
 * bar and a tabbed pane. Each editor or administrator tab in that pane gets a header with a
 * connection combo and a close button. Pooled connections live in index-aligned lists
 * (connections, connectionLabels, connectionUrls, uncommittedStatements) addressed by
 * selectedConnection, and performcloseconnection removes one index from all of them. Hidden
 * buttons are handed to tabs, dialogs and the connection window, and clicks on them fire listeners
 * registered here. exitmethod drives shutdown by clicking the Disconnect button and each recorded
 * close button, checking closingAll and exitPending between clicks.
 */
package app.zenreRa;

import frames.connectionFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultStyledDocument;

import oracle.jdbc.pool.OracleDataSource;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

public class developer extends JFrame 
{
	private JPanel leftPanel;
	private JPanel middlePanel;
	private JPanel topPanel;
	private JPanel bottomPanel;
	JPanel contentPanel;
	JPanel poolPanel;
	private int menuIndex;
	private int toolbarIndex;
	private int tabIndex;
	private GridBagLayout poolLayout;
	private GridBagLayout mainLayout;
	private GridBagLayout layoutA;
	private GridBagLayout layoutB;
	private GridBagLayout layoutC;
	private GridBagLayout layoutD;
	private GridBagConstraints constraints;
	private buildconstraints constraintBuilder;
	private syntaxlist syntaxList;
	private JTextPane textPane;
	private JTextArea textArea;
	private JScrollPane resultScrollPane;
	private JScrollPane textScrollPane;
	private JCheckBox autoCommitBox;
	JTabbedPane tabbedPane;
	private JButton exitButton;
	private JButton saveButton;
	private JButton refreshButton;
	private JButton connectionButton;
	private JButton closeButton;
	JButton connectionStatusButton;
	private JButton administratorButton;
	private JButton newEditorButton;
	private JButton newAdministratorButton;
	private JButton helpButton;
	private JButton resetSelectionButton;
	private JButton connectButton;
	private JButton disconnectButton;
	private JButton reconnectButton;
	JButton refreshConnectionButton;
	Connection connection;
	Connection backupConnection;
	private ArrayList pendingStatements = new ArrayList();
	/**
	 * Holds the close buttons of every open tab in creation order. neweditor and newadministrator
	 * append to it, and exitmethod keeps clicking index 0 until it is empty.
	 */
	ArrayList editorTabs = new ArrayList();
	/**
	 * Has one entry per pooled connection, aligned with connections. Each entry is a list whose
	 * element 1 holds the statement texts that getcommitconfirm shows.
	 */
	ArrayList uncommittedStatements = new ArrayList();
	private runSQLselect selectRunner = new runSQLselect();
	private runSQLexecuteupdate updateRunner = new runSQLexecuteupdate();
	readdevpreferences devPreferences;
	private saveJTable tableSaver;
	private editor currentEditor;
	private aboutdeveloper aboutDialog;
	private exp exportTool;
	private imp importTool;
	connectionFrame connectionWindow;
	private DefaultTableModel tableModel;
	private TableColumn tableColumn = new TableColumn();
	private String dataDirectory;
	private String helpDirectory;
	private String configDirectory;
	String userName;
	String allUsersProfile;
	String dbUrl;
	String dbHost;
	String dbPort;
	String dbSid;
	String dbUser;
	private JMenuBar menuBar = new JMenuBar();
	private JMenu sessionMenu;
	private JMenu editMenu;
	private JMenu reportsMenu;
	private JMenu helpMenu;
	private JMenu toolsMenu;
	private JMenuItem exitItem;
	private JMenuItem printItem;
	private JMenuItem printPreviewItem;
	private JMenuItem newEditorItem;
	private JMenuItem copyItem;
	private JMenuItem cutItem;
	private JMenuItem pasteItem;
	private JMenuItem undoItem;
	private JMenuItem redoItem;
	private JMenuItem selectAllItem;
	private JMenuItem findItem;
	private JMenuItem replaceItem;
	private JMenuItem runItem;
	private JMenuItem commitItem;
	private JMenuItem rollbackItem;
	private JMenuItem formatItem;
	private JMenuItem preferencesItem;
	private JMenuItem contentsItem;
	private JMenuItem aboutItem;
	private JMenuItem newAdministratorItem;
	private JMenuItem exportItem;
	private JMenuItem importItem;
	private JFileChooser fileChooser;
	private DefaultStyledDocument styledDocument;
	private ActionListener commitListener;
	changecursor cursorChanger;
	private RowSorter rowSorter;
	private JSplitPane splitPane;
	private ImageIcon editorIcon;
	private ImageIcon administratorIcon;
	private zenreRa administratorFrame;
	OracleDataSource pooledSource;
	OracleDataSource administratorSource;
	Vector connectionUrls;
	private developer$connecteditorpane editorPane;
	private developer$connectadministratorpane administratorPane;
	Vector connectionLabels;
	Vector connections;
	JComboBox connectionSelector;
	/**
	 * Index into the pooled-connection lists that getcommitconfirm and performcloseconnection act
	 * on.
	 */
	int selectedConnection;
	private ImageIcon exitImage;
	/**
	 * Set by exitmethod and cleared by a Cancel or a failed commit in getcommitconfirm, which ends
	 * the disconnect loop.
	 */
	private boolean closingAll;
	/**
	 * exitmethod sets this before closing tabs and calls System.exit only if it is still true
	 * afterwards.
	 */
	boolean exitPending;

	public developer(String userName)
	{
		new DeveloperInitializer(this);
		cursorChanger = new changecursor();
		super.setTitle("Silver Sash Developer 1.0.15");
		JPanel leftPanel = new JPanel();
		
		// The icons resolve relative to this class's package.
		exitImage = new ImageIcon(getClass().getResource ("exit.png"));
		exitButton = new JButton(exitImage);
		exitButton.setPreferredSize (new Dimension (25,25));
		exitButton.setMargin(new Insets(0,0,0,0));
		exitButton.setToolTipText ("Exit the application");
		

		exitButton.addActionListener(changecursor.createListener(this,new ExitButtonListener(this)));
		leftPanel.add(exitButton);


		newEditorButton = new JButton("New Editor");
		newEditorButton.addActionListener(changecursor.createListener(this,new NewEditorButtonListener(this)));
		leftPanel.add(newEditorButton);
		
		
		newAdministratorButton = new JButton("New Administrator");
		newAdministratorButton.addActionListener(changecursor.createListener(this,new NewAdministratorButtonListener(this)));
		leftPanel.add(newAdministratorButton);
		
		
			
		poolPanel = new JPanel();
		connectButton = new JButton("Connect");
		connectButton.setToolTipText ("Connect to a database. Once connected,the connection is added to the connection pool");
		connectButton.addActionListener(changecursor.createListener(this,new ConnectButtonListener(this)));
		connectButton.setMargin(new Insets(0,0,0,0));
		poolPanel.add (connectButton);
		// The pool starts empty. Index i in connections, connectionLabels and connectionUrls names
		// one pooled connection.
		connections = new Vector();
		connectionLabels = new Vector();
		connectionUrls = new Vector();
		connectionSelector = new JComboBox();
		poolPanel.add(connectionSelector);
		
		

		disconnectButton = new JButton("Disconnect");
		disconnectButton.setToolTipText ("Disconnect the selected connection");
		// exitmethod clicks this button repeatedly to close pooled connections one at a time.
		disconnectButton.addActionListener(changecursor.createListener(this,new CommitOrCloseListener(this)));
		disconnectButton.setMargin(new Insets(0,0,0,0));
		poolPanel.add (disconnectButton);
		reconnectButton = new JButton("Re-connect");
		reconnectButton.setToolTipText ("Re-connect the selected connection if disconnected in the background");
		reconnectButton.addActionListener(changecursor.createListener(this,new ReconnectListener(this)));
		reconnectButton.setMargin(new Insets(0,0,0,0));
		poolPanel.add (reconnectButton);
		poolPanel.setBorder(new TitledBorder(new LineBorder(Color.black,1),"Connection Pool"));
		// This button is never added to a panel. It is handed to each tab pane as its reconnect
		// button, and performcloseconnection clicks it so the panes can react to a removed
		// connection.
		resetSelectionButton = new JButton();
		

			
		JPanel northPanel = new JPanel();
		// The layout gets a 200-pixel horizontal gap between the tab buttons on the west and the
		// pool panel on the east.
		northPanel.setLayout(new BorderLayout());
		northPanel.add(leftPanel,BorderLayout.WEST);
		northPanel.add(poolPanel,BorderLayout.EAST);
	 	((BorderLayout)northPanel.getLayout()).setHgap(200);
		tabbedPane = new JTabbedPane();
		tabbedPane.setPreferredSize(new Dimension(1100,630));
		// Only the exact OS name "Windows Vista" uses ALLUSERSPROFILE as it is; any other name
		// gets "\Application Data" appended.
		if(System.getProperty("os.name").equals("Windows Vista"))
		{
			allUsersProfile = System.getenv("ALLUSERSPROFILE");
		}
		else
		{
			allUsersProfile = System.getenv("ALLUSERSPROFILE")+"\\Application Data";
		}
		
		

		
		this.userName=userName;
		// invisible buttons used to relay events between this frame and its tabs
		connectionButton = new JButton();
		// connectionButton is given to each new editor, each administrator and the preferences
		// dialog; its listener is registered here.
		connectionButton.addActionListener(changecursor.createListener(this,new ReadDevPreferencesListener(this)));
		
		
		connectionStatusButton = new JButton();
		// Tab panes and the connection window also receive this button. Tab panes add their own
		// listeners to it, so one click reaches this frame and every pane.
		connectionStatusButton.addActionListener(changecursor.createListener(this,new AddConnectionListener(this)));


		refreshConnectionButton = new JButton();
		refreshConnectionButton.addActionListener(changecursor.createListener(this,new RefreshConnectionListener(this)));
		
		

		administratorButton = new JButton();
		administratorButton.addActionListener(changecursor.createListener(this,new AdministratorButtonListener(this)));


		displaymenu();
		mainLayout = new GridBagLayout();
		contentPanel = new JPanel(mainLayout);
		constraints = new GridBagConstraints();
		constraintBuilder = new buildconstraints();

		constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0);
		mainLayout.setConstraints(northPanel,constraints);
		contentPanel.add(northPanel);


		constraints = constraintBuilder.setconstraints(0,1,1,10,1.0,10.0,"B","S",0,0,0,0);
		mainLayout.setConstraints(tabbedPane,constraints);
		contentPanel.add(tabbedPane);


		getContentPane().add(contentPanel);
		setIconImage (new ImageIcon (getClass().getResource ("ssicon.png")).getImage());
		// Preferences are read before pack, so a chosen look and feel is in force before the
		// window is sized and shown.
		readdevpreferences();
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		// With DO_NOTHING_ON_CLOSE, the title-bar close goes only through WindowCloseListener
		// instead of disposing the frame.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseListener(this));
	}
 
 public void displaymenu()
 	
	{
	
		
		sessionMenu = new JMenu ("Session");
		sessionMenu.setMnemonic ('S');

		newEditorItem = new JMenuItem ("New Editor");
		newEditorItem.addActionListener(new NewEditorMenuListener(this));
		// The accelerators are Ctrl+O for a new editor, Ctrl+D for an administrator and Ctrl+X for
		// exit; Cut below is bound to Ctrl+T instead.
		newEditorItem.setAccelerator(KeyStroke.getKeyStroke (
         java.awt.event.KeyEvent.VK_O, ActionEvent.CTRL_MASK));
		sessionMenu.add(newEditorItem);	
		

		

		newAdministratorItem = new JMenuItem ("New Administrator");
		newAdministratorItem.addActionListener(new NewAdministratorMenuListener(this));
		newAdministratorItem.setAccelerator(KeyStroke.getKeyStroke
      (java.awt.event.KeyEvent.VK_D, ActionEvent.CTRL_MASK));
		sessionMenu.add(newAdministratorItem);	
		


		

		exitItem = new JMenuItem ("Exit");
		exitItem.addActionListener(new ExitMenuListener(this));
		exitItem.setAccelerator(KeyStroke.getKeyStroke(
      java.awt.event.KeyEvent.VK_X, ActionEvent.CTRL_MASK));
		sessionMenu.add(exitItem);	
		
		
					
		editMenu = new JMenu ("Edit");
		editMenu.setMnemonic ('E');
		
	

		// The DefaultEditorKit actions act on the text component that has focus, so these items
		// work in whichever editor is focused.
		cutItem = new JMenuItem(new DefaultEditorKit.CutAction());
      cutItem.setText("Cut");
      cutItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_T,ActionEvent.CTRL_MASK));
      editMenu.add(cutItem);
      
      copyItem = new JMenuItem(new DefaultEditorKit.CopyAction());
      copyItem.setText("Copy");
      copyItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,ActionEvent.CTRL_MASK));
      editMenu.add(copyItem);
      
      pasteItem = new JMenuItem(new DefaultEditorKit.PasteAction());
      pasteItem.setText("Paste");
      pasteItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V,ActionEvent.CTRL_MASK));
      editMenu.add(pasteItem);
      
		
		preferencesItem = new JMenuItem ("Preferences");
		preferencesItem.addActionListener(new PreferencesMenuListener(this));
		editMenu.add(preferencesItem);
		
		
		toolsMenu = new JMenu ("Tools");
		toolsMenu.setMnemonic ('T');
		
	

		exportItem = new JMenuItem("Export");
		exportItem.addActionListener(new ExportMenuListener(this));
		toolsMenu.add(exportItem);
      
		importItem = new JMenuItem("Import");
		importItem.addActionListener(new ImportMenuListener(this));
		toolsMenu.add(importItem);
		JMenuItem compareItem = new JMenuItem("Compare schemas");
		compareItem.addActionListener(new CompareMenuListener(this));
		toolsMenu.add(compareItem);
      
		
		
		
		helpMenu = new JMenu ("Help");
		helpMenu.setMnemonic ('H');
		contentsItem = new JMenuItem ("contents");
		HelpSet hs = getHelpSet("help/development/development.hs");
		HelpBroker broker = hs.createHelpBroker();
		CSH.setHelpIDString(contentsItem,"top");
		contentsItem.addActionListener(new CSH.DisplayHelpFromSource(broker));	
		contentsItem.setMnemonic ('C');
		helpMenu.add(contentsItem);	

		aboutItem = new JMenuItem ("about");
		aboutItem.addActionListener(new AboutMenuListener(this));
		aboutItem.setMnemonic ('A');
		helpMenu.add(aboutItem);	
		
		
										
		menuBar.add(sessionMenu);
		menuBar.add(editMenu);
		menuBar.add(toolsMenu);
		menuBar.add(helpMenu);
		
		setJMenuBar(menuBar);
		
	}
public void act1 (ActionEvent event)
	{

	
		// Dispatches on the event source; a menu item and a toolbar button for the same action end
		// in the same method.
		if(event.getSource().equals(exitItem)||event.getSource().equals(exitButton))
		{
			exitmethod();
		}
		else if (event.getSource().equals(newEditorButton))
		{
			neweditor();
			
		}

		else if (event.getSource().equals(newAdministratorButton))
		{
			newadministrator();
		}

		else if (event.getSource().equals(newEditorItem))
		{
			neweditor();
			
		}

		else if (event.getSource().equals(newAdministratorItem))
		{
			newadministrator();
		}
		
		else if(event.getSource().equals(preferencesItem))
		{
			// The preferences dialog gets connectionButton, whose listener is registered in the
			// constructor.
			new showdevpreferences(connectionButton,userName);
		}
		
		else if(event.getSource().equals(aboutItem))
		{
			new aboutdeveloper(new JFrame());
		}
		
		else if (event.getSource().equals(connectButton))
		{
			connectionWindow = new connectionFrame(connectionStatusButton,userName);
			// The login timeout comes from the preferences loaded in the constructor, so
			// devPreferences is already set when this runs.
			connectionWindow.loginTimeout = devPreferences.connectionIntSetting;
		}
		
					
	}

public void neweditor()
	{
		currentEditor = new editor(dbUrl,userName,connectionButton,"adm");
		// The tab is appended at the current count, so count becomes its index. setTabComponentAt
		// needs the tab to exist, so the add must come first.
		int count = tabbedPane.getTabCount();
		tabbedPane.add(currentEditor.mainpane,count);
		
		// resetSelectionButton is passed as the pane's reconnect button, so the pane's removal
		// listener fires when performcloseconnection clicks it.
		editorPane = new developer$connecteditorpane(this,connectionStatusButton,resetSelectionButton,currentEditor);
		editoraction(currentEditor,editorPane);
		tabbedPane.setTabComponentAt(count,editorPane);
		
		tabbedPane.setSelectedIndex(count);	
		// Recording the close button lets exitmethod close this tab by clicking it.
		editorTabs.add(editorPane.closeTabButton);
	
	}

public void newadministrator()
	{

		
		administratorFrame = new zenreRa(userName,connectionButton,"adm",administratorButton);
		int count = tabbedPane.getTabCount();
		// Follows the same sequence as neweditor: append at index count, install the header pane,
		// select the tab and record its close button.
		tabbedPane.add(administratorFrame.mainPane2,count);
		
		
		administratorPane = new developer$connectadministratorpane(this,connectionStatusButton,resetSelectionButton,administratorFrame);

		administratoraction(administratorFrame,administratorPane);

		tabbedPane.setTabComponentAt(count,administratorPane);
		
		tabbedPane.setSelectedIndex(count);	
		editorTabs.add(administratorPane.closeTabButton);
	
	}

public void readdevpreferences ()
{
	devPreferences = new readdevpreferences(userName);
	try
	{
  		if (devPreferences.lookAndFeelClass != null) 
		{
			// The new look and feel is pushed to every open frame. Any exception, such as an
			// unknown class name, is swallowed and the current look stays.
			UIManager.setLookAndFeel(devPreferences.lookAndFeelClass);
			Frame[] frame;
			if ((frame = Frame.getFrames()) != null) 
			{
				for (int i = 0; i < frame.length; i++) 
				{  SwingUtilities.updateComponentTreeUI(frame[i]);
				}
			}
			
			pack();
		}
	}

	catch (Exception ex) 
	{
	}
	
	// Connection defaults come from numbered preference slots that do not follow field order: host
	// from four, user from one, port from two and SID from three.
	dbHost = devPreferences.fileLocationFour;
	dbUser = devPreferences.fileLocationOne;
	dbPort = devPreferences.fileLocationTwo;
	dbSid = devPreferences.fileLocationThree;

			
}

public void editoraction(editor ed, developer$connecteditorpane cp)
{
	// The close listener receives the editor and its pane; exitmethod reaches it by clicking this
	// button.
	cp.closeTabButton.addActionListener(new CloseEditorTabListener(this,ed,cp));
}

public void administratoraction(zenreRa df, developer$connectadministratorpane cp)
{
	// Wires administrator tabs the same way, passing the zenreRa tab and its header pane.
	cp.closeTabButton.addActionListener(new CloseAdminTabListener(this,df,cp));
}

public HelpSet getHelpSet(String helpFile)
{
 HelpSet mainHS = null;
 
 ClassLoader loader = this.getClass().getClassLoader();
 
 try 
 {
  // Searches the class loader for the named help set. On any failure it prints the message and
  // returns null.
  URL hsURL = HelpSet.findHelpSet(loader, helpFile);
  mainHS = new HelpSet(null, hsURL);
 }
 catch (Exception ee)
 {
  System.out.println("HelpSet: " + ee.getMessage() );
  System.out.println("HelpSet: " + helpFile +" not found");
 }
 
 return mainHS;
}
public void exitmethod()
{
	// close every pooled connection, then every tab; a cancel in either step stops the exit
	closingAll = true;
	
	// Each click starts the disconnect of the selected connection. The loop ends when
	// uncommittedStatements has no entries left or a Cancel or failed commit clears closingAll.
	while(uncommittedStatements.size()>0 && closingAll)
	{
		disconnectButton.doClick();
	}
	if(closingAll)
	{
		exitPending = true;
		// Tabs are always closed from index 0; the loop stops when editorTabs is empty or
		// exitPending turns false.
		while(editorTabs.size()>0 && exitPending)
		{
			((developer$buttonTabComponent)editorTabs.get(0)).doClick();
		}
		if(exitPending)
		{
			System.exit(0);
		}
	}
	
	
}
public void getcommitconfirm()
{
	// The confirm dialog is parented to a new JFrame that is never shown and only carries the
	// application icon.
	JFrame frame = new JFrame();
	frame.setIconImage (new ImageIcon (getClass().getResource ("ssicon.png")).getImage());
	GridBagLayout layout = new GridBagLayout();
	JPanel panel = new JPanel(layout);
	JTextArea textArea = new JTextArea();
	JScrollPane scrollPane = new JScrollPane(textArea);
	textArea.setColumns(50);
	textArea.setRows(20);
	textArea.append("The following statements have not been committed for this connection"+"\n\n");
	// Shows element 1 of the selected connection's entry in uncommittedStatements, one statement
	// per line.
	Iterator iterator = ((ArrayList)((ArrayList)uncommittedStatements.get(selectedConnection)).get(1)).iterator();
	
	while(iterator.hasNext())
	{		
		textArea.append(((String)iterator.next())+"\n");
	}
	textArea.setEditable(false);

	JOptionPane optionPane = new JOptionPane(scrollPane);
	String[] optionTitles = {"Commit", "Rollback", "Cancel"};
	optionPane.setOptions (optionTitles);
	JDialog dialog = optionPane.createDialog (frame, "There are uncommitted transactions"); 
	dialog.show();
	// getValue holds the chosen option string. If the dialog is closed without a choice, none of
	// the branches below match and closingAll is left unchanged.
	Object option = optionPane.getValue();
	if (optionTitles[0].equals(option)) 
	{
		try
		{
			((Connection)connections.get(selectedConnection)).commit();
			closingAll = true;
		}
		catch(SQLException sqlException)
		{
			JFrame frame2 = new JFrame();				
			JOptionPane.showMessageDialog(frame2,sqlException.getMessage());
			// A failed commit cancels the close: closingAll is cleared and the connection stays in
			// the pool.
			closingAll = false;
			return;
		}
		performcloseconnection();
		return;
	}
	if (optionTitles[1].equals(option)) 
	{
		try
		{
			((Connection)connections.get(selectedConnection)).rollback();
			closingAll = true;
		}
		catch(SQLException sqlException)
		{
			JFrame frame2 = new JFrame();				
			// Unlike a failed commit, a failed rollback only reports the error, and the connection
			// is still closed.
			JOptionPane.showMessageDialog(frame2,sqlException.getMessage());
		}
		performcloseconnection();
		return;
	}
	if (optionTitles[2].equals(option)) 
	{
		// Cancel keeps the connection and, during exit, stops exitmethod's disconnect loop.
		closingAll = false;
		return;
	}
}



public void performcloseconnection()
{
	try
	{
		((Connection)connections.get(selectedConnection)).close();
		
		// Removals run at the same index in every pool list. resetSelectionButton is clicked after
		// the connection and URL are removed, but while connectionLabels and uncommittedStatements
		// still hold the entry.
		connectionUrls.remove(selectedConnection);
		connections.remove(selectedConnection);
		resetSelectionButton.doClick();
		connectionLabels.remove(selectedConnection);
		uncommittedStatements.remove(selectedConnection);
		// The pool combo is rebuilt from the remaining labels. For example, closing index 1 of
		// labels [a, b, c] leaves [a, c].
		DefaultComboBoxModel model = new DefaultComboBoxModel(connectionLabels);
		connectionSelector.setModel(model);
		
		poolPanel.revalidate();
		poolPanel.repaint();
	}
	catch (SQLException sqlException)
	{
		JFrame frame = new JFrame();
		
		// If close fails, nothing is removed, so the pool lists stay aligned.
		JOptionPane.showMessageDialog(frame,"Error closing connection\n"+
		sqlException.getMessage());
		return;
	}
}
}
