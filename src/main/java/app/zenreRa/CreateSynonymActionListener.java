/*
 * Passes each action event straight on to actpublic of the CREATESYNONYM given at construction,
 * adding no behaviour of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateSynonymActionListener
    implements ActionListener
{
	private CREATESYNONYM synonym;
    CreateSynonymActionListener(CREATESYNONYM createsynonym)
    {
    	synonym = createsynonym;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        synonym.actpublic(actionevent);
    }
}
