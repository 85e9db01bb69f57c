/*
 * Checks that ContextManager.enter and WDContexte.leave keep a stack of call contexts, with
 * WDAppelContexte.getContexte giving the innermost one. It also checks that WDErreurManager
 * records a non-fatal error and lets the call go on, but throws a fatal one as WDException.
 */
package fr.pcsoft.wdjava.core.erreur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;

public class ContextPairingTest
{
    /** enter puis leave rend le contexte précédent ; une erreur entre les deux passe par WDErreurManager. */
    @Test
    public void enterLeaveEtErreur()
    {
        assertNull(WDAppelContexte.getContexte());
        WDContexte externe = ContextManager.enter("Externe");
        WDContexte interne = ContextManager.enter("Interne", 4);
        try
        {
            // erreur non fatale : mémorisée, l'appel continue
            WDErreurManager.reportError(interne, "refus", 7);
            assertEquals("refus", WDErreurManager.getLastMessage());
            // erreur fatale : levée
            WDErreurManager.reportError(new String[] { "%1 absent", "fichier" });
            throw new AssertionError();
        }
        catch (WDException e)
        {
            assertEquals("fichier absent", e.getMessage());
        }
        finally
        {
            // The inner context is left even though the fatal error was thrown, which the checks
            // on the outer context below rely on.
            interne.leave();
        }
        // Leaving the inner context makes the outer one current again; leaving that one too brings
        // the current context back to null.
        assertSame(externe, WDAppelContexte.getContexte());
        externe.leave();
        assertNull(WDAppelContexte.getContexte());
    }
}
