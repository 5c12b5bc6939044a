/*
 * Shows a Swing form that collects the connection and options for an import run and prefills the
 * input file, log file and executable path from the directories passed in. Launch, Cancel, the
 * level combo box and the window close go to ImportLaunchListener, ImportCancelListener,
 * ImportLevelListener and ImportWindowListener; the input fields and importProcess are
 * package-private, reachable from those classes. logscreen is the output window whose Stop Import
 * button destroys importProcess, and StreamGobbler copies one process stream into it line by line
 * on its own thread.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// Form for Oracle's imp program, the twin of exp
public class imp extends JFrame {
    private GridBagLayout layout;
    private GridBagLayout layout2;
    private GridBagLayout layout3;
    /**
     * panel is the content pane's child: panel2 carries the tabbed form and panel3 the two
     * buttons.
     */
    private JPanel panel;
    private JPanel panel2;
    private JPanel panel3;
    private GridBagConstraints constraints;
    private JButton runButton;
    private JButton closeButton;
    private JTabbedPane tabbedPane;
    /**
     * pswField is the plain field under the "Database(tnsnames)" label; the masked password is
     * hiddenpswField.
     */
    JTextField userField;
    JTextField pswField;
    JPasswordField hiddenpswField;
    private buildconstraints bc;
    private FormLayout FLayout;
    private PanelBuilder builder;
    private CellConstraints cc;
    JTextField bufferField;
    /**
     * fileField, logfileField and exepathField start with the paths built by
     * applyreadcmnpreferences.
     */
    JTextField fileField;
    JTextField logfileField;
    JTextField parametersField;
    JTextField indexfileField;
    JTextField recordlengthField;
    JTextField exepathField;
    JCheckBox showBox;
    JCheckBox ignoreBox;
    JCheckBox importgrantsBox;
    JCheckBox importindexesBox;
    JCheckBox dataRowsBox;
    JCheckBox importConstraintsBox;
    JCheckBox commitBox;
    JCheckBox compileBox;
    JComboBox levelBox;
    JComboBox loginBox;
    JLabel fromuserLabel;
    JLabel touserLabel;
    JLabel tablesLabel;
    JTextField fromuserField;
    JTextField touserField;
    JTextField tablesField;
    /**
     * Null until assigned; StopImportListener checks for null before destroying it.
     */
    Process importProcess;
    /**
     * Directory prefixes joined directly to fixed file names, so each should end with a path
     * separator.
     */
    private String workDir;
    private String logDir;
    private String exeDir;

    public imp(String user, String database, String workDir, String logDir, String exeDir) {
        super.setTitle("Import");
        this.layout = new GridBagLayout();
        this.panel = new JPanel(this.layout);
        this.layout2 = new GridBagLayout();
        this.panel2 = new JPanel(this.layout2);
        this.layout3 = new GridBagLayout();
        this.panel3 = new JPanel(this.layout3);
        this.bc = new buildconstraints();
        this.workDir = workDir;
        this.logDir = logDir;
        this.exeDir = exeDir;
        this.tabbedPane = new JTabbedPane();
        // The tab starts with a null component; setComponentAt fills it once the form panel is
        // built.
        this.tabbedPane.addTab("Import", null);
        this.runButton = new JButton("Launch");
        this.runButton.addActionListener(new ImportLaunchListener(this));
        this.closeButton = new JButton("Cancel");
        this.closeButton.addActionListener(new ImportCancelListener(this));
        this.panel3.add(this.runButton);
        this.panel3.add(this.closeButton);
        // Seven columns: label, 3dlu gap, 80dlu field, 20dlu gap between the halves, label, gap,
        // field. Rows alternate a preferred-height row with a 3dlu gap; rows 10 and 11 are both
        // gaps, so components sit on odd rows up to 9 and on even rows from 12 to 40.
        this.FLayout = new FormLayout("left:100dlu,3dlu,left:80dlu,20dlu,left:100dlu,3dlu,80dlu",
                "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        this.builder = new PanelBuilder(this.FLayout);
        this.builder.setDefaultDialogBorder();
        this.cc = new CellConstraints();
        // xyw spans three columns, the left label, gap and field; xy takes one cell.
        this.builder.addSeparator("Connection parameters", this.cc.xyw(1, 1, 3));
        this.builder.addLabel("User", this.cc.xy(1, 3));
        this.userField = new JTextField(20);
        this.builder.add(this.userField, this.cc.xyw(3, 3, 1));
        this.builder.addLabel("Password", this.cc.xy(1, 5));
        this.hiddenpswField = new JPasswordField(20);
        // Typed characters show as '*'.
        this.hiddenpswField.setEchoChar('*');
        this.builder.add(this.hiddenpswField, this.cc.xyw(3, 5, 1));
        this.builder.addLabel("Database(tnsnames)", this.cc.xy(1, 7));
        this.pswField = new JTextField(20);
        this.builder.add(this.pswField, this.cc.xyw(3, 7, 1));
        this.builder.addLabel("Login as", this.cc.xy(1, 9));
        // The three login modes, with normal preselected.
        this.loginBox = new JComboBox(new String[]{"normal", "sysoper", "sysdba"});
        this.loginBox.setSelectedItem("normal");
        this.builder.add(this.loginBox, this.cc.xyw(3, 9, 1));
        // Spans all seven columns.
        this.builder.addSeparator("Import parameters", this.cc.xyw(1, 12, 7));
        this.builder.addLabel("Buffer size", this.cc.xy(1, 14));
        // Buffer size starts at 4096.
        this.bufferField = new JTextField("4096", 20);
        this.builder.add(this.bufferField, this.cc.xyw(3, 14, 1));
        this.builder.addLabel("Input file", this.cc.xy(1, 16));
        this.fileField = new JTextField(20);
        this.builder.add(this.fileField, this.cc.xyw(3, 16, 1));
        this.builder.addLabel("Log file", this.cc.xy(1, 18));
        this.logfileField = new JTextField(20);
        this.builder.add(this.logfileField, this.cc.xyw(3, 18, 1));
        this.builder.addLabel("Parameter file", this.cc.xy(1, 20));
        this.parametersField = new JTextField(20);
        this.builder.add(this.parametersField, this.cc.xyw(3, 20, 1));
        this.builder.addLabel("Index file", this.cc.xy(1, 22));
        this.indexfileField = new JTextField(20);
        this.builder.add(this.indexfileField, this.cc.xyw(3, 22, 1));
        this.showBox = new JCheckBox("Just list file contents", false);
        this.builder.add(this.showBox, this.cc.xy(1, 24));
        this.ignoreBox = new JCheckBox("Ignore create errors", false);
        this.builder.add(this.ignoreBox, this.cc.xy(1, 26));
        this.importgrantsBox = new JCheckBox("Import grants", true);
        this.builder.add(this.importgrantsBox, this.cc.xy(1, 28));
        this.importindexesBox = new JCheckBox("Import indexes", true);
        this.builder.add(this.importindexesBox, this.cc.xy(1, 30));
        this.dataRowsBox = new JCheckBox("Import data rows", true);
        this.builder.add(this.dataRowsBox, this.cc.xy(1, 32));
        this.importConstraintsBox = new JCheckBox("Import constraints", true);
        this.builder.add(this.importConstraintsBox, this.cc.xy(1, 34));
        this.commitBox = new JCheckBox("Commit array insert", false);
        this.builder.add(this.commitBox, this.cc.xy(1, 36));
        this.compileBox = new JCheckBox("Compile procedures, packages, functions", true);
        // Spans three columns to fit its longer label.
        this.builder.add(this.compileBox, this.cc.xyw(1, 38, 3));
        this.builder.addLabel("Database/Users/Tables", this.cc.xy(5, 14));
        // The first entry is blank, so no level is chosen at first.
        this.levelBox = new JComboBox(new String[]{"             ", "Import entire file", "Users", "Tables"});
        this.builder.add(this.levelBox, this.cc.xy(7, 14));
        this.fromuserLabel = new JLabel("From users, separated by comma");
        this.builder.add(this.fromuserLabel, this.cc.xyw(5, 16, 3));
        this.fromuserField = new JTextField(20);
        this.builder.add(this.fromuserField, this.cc.xyw(5, 18, 3));
        this.touserLabel = new JLabel("To users, separated by comma");
        this.builder.add(this.touserLabel, this.cc.xyw(5, 20, 3));
        this.touserField = new JTextField(20);
        this.builder.add(this.touserField, this.cc.xyw(5, 22, 3));
        this.tablesLabel = new JLabel("List of tables separated by comma");
        // tablesLabel and tablesField take the same cells, rows 16 and 18 of column 5, as
        // fromuserLabel and fromuserField.
        this.builder.add(this.tablesLabel, this.cc.xyw(5, 16, 3));
        this.tablesField = new JTextField(20);
        this.builder.add(this.tablesField, this.cc.xyw(5, 18, 3));
        // All six start hidden, so the form opens with no level-specific fields showing.
        this.fromuserLabel.setVisible(false);
        this.fromuserField.setVisible(false);
        this.touserLabel.setVisible(false);
        this.touserField.setVisible(false);
        this.tablesLabel.setVisible(false);
        this.tablesField.setVisible(false);
        // Level changes from here on go to ImportLevelListener.
        this.levelBox.addActionListener(new ImportLevelListener(this));
        this.builder.addLabel("Record length", this.cc.xy(5, 26));
        this.recordlengthField = new JTextField(20);
        this.builder.add(this.recordlengthField, this.cc.xyw(7, 26, 1));
        this.builder.addLabel("executable path", this.cc.xy(1, 40));
        this.exepathField = new JTextField(55);
        // Spans columns 3 to 7 to fit its 55-column width.
        this.builder.add(this.exepathField, this.cc.xyw(3, 40, 5));
        // Replaces the null placeholder of tab 0 with the built form.
        this.tabbedPane.setComponentAt(0, this.builder.getPanel());
        this.panel2.add(this.tabbedPane);
        this.constraints = this.bc.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        this.layout.setConstraints(this.panel2, this.constraints);
        this.panel.add(this.panel2);
        this.constraints = this.bc.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        this.layout.setConstraints(this.panel3, this.constraints);
        this.panel.add(this.panel3);
        this.getContentPane().add(this.panel);
        // Runs before pack so the window opens with the default paths filled in.
        this.applyreadcmnpreferences();
        this.pack();
        this.setLocationRelativeTo(null);
        this.setVisible(true);
        // 0 is WindowConstants.DO_NOTHING_ON_CLOSE: the title bar close does nothing by itself,
        // and ImportWindowListener handles it.
        this.setDefaultCloseOperation(0);
        this.addWindowListener(new ImportWindowListener(this));
    }

    /**
     * Disposes the form only; importProcess is not destroyed here.
     */
    public void finishup() {
        this.dispose();
    }

    /**
     * Example: workDir "C:\\work\\" gives "C:\\work\\expdat.dmp"; a null directory gives text
     * starting with "null", as string concatenation prints null that way. Any text typed in these
     * three fields is overwritten.
     */
    public void applyreadcmnpreferences() {
        this.fileField.setText(this.workDir + "expdat.dmp");
        this.logfileField.setText(this.logDir + "imp.log");
        this.exepathField.setText(this.exeDir + "imp.exe");
    }

    // Window showing the output of imp
    public static class logscreen extends JFrame {
        /**
         * Package-private so StreamGobbler can append output lines to it.
         */
        JTextArea outputArea;
        private JPanel mainPanel;
        private JScrollPane scrollPane;
        private buildconstraints bc = new buildconstraints();
        private GridBagConstraints constraints = new GridBagConstraints();
        private GridBagLayout layout;

        /**
         * Takes the form whose process the Stop button ends; the window packs, centres and shows
         * itself at the end.
         */
        public logscreen(final imp parent) {
            super.setTitle("Import");
            this.outputArea = new JTextArea();
            this.scrollPane = new JScrollPane(this.outputArea);
            this.scrollPane.setPreferredSize(new Dimension(500, 500));
            this.layout = new GridBagLayout();
            this.mainPanel = new JPanel(this.layout);
            // Stop goes through StopImportListener; Close gets CloseLogListener with both this
            // window and the form.
            final JButton button = new JButton("Stop Import");
            button.setToolTipText("Stops the import process");
            button.addActionListener(new StopImportListener(parent));
            final JButton button2 = new JButton("Close");
            button2.setToolTipText("Close this window. Does not stop the import");
            button2.addActionListener(new CloseLogListener(this, parent));
            this.constraints = this.bc.setconstraints(0, 0, 2, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
            this.layout.setConstraints(this.scrollPane, this.constraints);
            this.mainPanel.add(this.scrollPane);
            this.constraints = this.bc.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
            this.layout.setConstraints(button, this.constraints);
            this.mainPanel.add(button);
            this.constraints = this.bc.setconstraints(1, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
            this.layout.setConstraints(button2, this.constraints);
            this.mainPanel.add(button2);
            this.getContentPane().add(this.mainPanel);
            this.pack();
            this.setLocationRelativeTo(null);
            this.setVisible(true);
        }
    }

    // Copies one output stream of imp into the log window
    public static class StreamGobbler implements Runnable {
        /**
         * description names the stream in the error dialog.
         */
        private String description;
        private InputStream inputstream;
        private logscreen mylog;

        public StreamGobbler(final String description, final InputStream inputstream, final logscreen mylog) {
            this.description = description;
            this.inputstream = inputstream;
            this.mylog = mylog;
        }

        /**
         * Copies on a new thread so reading the stream never blocks the caller.
         */
        public void start() {
            new Thread(this).start();
        }

        public void run() {
            try {
                String line = null;
                // Decodes the output with the platform default charset.
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.inputstream));
                // readLine returns null at end of stream, once the process closes that output.
                while ((line = bufferedReader.readLine()) != null) {
                    this.mylog.outputArea.append(line + "\n");
                }
                // Closed after the end of stream is reached.
                this.inputstream.close();
            } catch (Exception ex) {
                // A read failure shows a dialog with the stream's description followed by the
                // message, and copying stops there.
                JOptionPane.showMessageDialog(new JFrame(), "Stream reading problem for "
                        + this.description + ex.getMessage());
            }
        }
    }
}
