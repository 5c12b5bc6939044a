/*
 * Builds the PL/SQL blocks that change a resource manager consumer group's comment and CPU method.
 * preparesql sets default clauses and requests pane 0, tab 0, whose COMMENT and CPU_MTH rows
 * replace the defaults in performalteractionsforrowfortranspose. It then queues four blocks:
 * create a pending area, update the group, validate and submit.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

public class ALTERCONSUMER_GROUP extends objectaction
    implements TableModelListener
{

    public ALTERCONSUMER_GROUP(Connection connection, String objectType, String nodeName, String schemaName, String objectName, JButton actionButton, String title)
    {
        super(title);
        this.connection = connection;
        this.objectType = objectType;
        this.actionType = nodeName;
        this.owner = schemaName;
        this.objectName = objectName;
        this.actionButton = actionButton;
        getlayout(this.connection, this.objectType, this.actionType, this.owner, this.objectName);
    }

    /**
     * Builds the header as one label of type and name, e.g. CONSUMER_GROUP : BATCH_GROUP, with no
     * owner part.
     */
    public void showownerobjectforalter()
    {
        ownerobjectpane = new JPanel();
        ownerLabel = new JLabel((new StringBuilder()).append(objectType).append(" : ").append(objectName).toString());
        ownerobjectpane.add(ownerLabel);
    }

    public void preparesql()
    {
        paneIndex = 0;
        // Defaults are set before the template request, so a missing COMMENT row sends a null
        // comment and a missing CPU_MTH row sends ROUND-ROBIN.
        consumerGroupClause = (new StringBuilder()).append("consumer_group =>'").append(quoteLiteral(objectName)).append("'").toString();
        commentClause = "new_comment => null";
        cpuMethodClause = "new_cpu_mth => 'ROUND-ROBIN'";
        getaltertemplatefortranspose(paneIndex, 0);
        // The update must sit between creating and submitting the pending area, so the four blocks
        // are added in this order.
        sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;");
        sqlStatements.add((new StringBuilder()).append(" BEGIN DBMS_RESOURCE_MANAGER.UPDATE_CONSUMER_GROUP (").append(consumerGroupClause).append(",").append(commentClause).append(",").append(cpuMethodClause).append("); END;").toString());
        sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;");
        sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;");
    }

    public void performalteractionsforrowfortranspose(int i, int j, int row, String name, String value)
    {
        if(i == 0 && j == 0)
        {
            if(name.equals("COMMENT"))
            {
                // A comment such as it's nightly becomes new_comment =>'it''s nightly'.
                commentClause = (new StringBuilder()).append("new_comment =>'").append(quoteLiteral(value)).append("'").toString();
            } else
            if(name.equals("CPU_MTH"))
            {
                cpuMethodClause = (new StringBuilder()).append("new_cpu_mth =>'").append(quoteLiteral(value)).append("'").toString();
            }
        }
    }

    // Doubles single quotes so the value can sit inside a PL/SQL string literal
    private static String quoteLiteral(String value)
    {
        // A null value stays null, and appending it to a StringBuilder writes the word null inside
        // the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    private JLabel label;
    private JComboBox combo;
    private String consumerGroupClause;
    private String commentClause;
    private String cpuMethodClause;
    private Connection connection;
}
