/*
 * Hands each action event to actpublic of the ALTERSYNONYM window given at construction. The
 * listener holds no other state.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PublicSynonymActionListener
    implements ActionListener
{
	private ALTERSYNONYM synonym;
    PublicSynonymActionListener(ALTERSYNONYM altersynonym)
    {
    	synonym = altersynonym;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        synonym.actpublic(actionevent);
    }
}
