/*
 * Holds the application's timers and finds one by identifier with a linear scan; a missing list or
 * identifier gives -1 from indexOf and 0 elapsed milliseconds.
 */
package fr.pcsoft.wdjava.core.context;

import java.util.List;

import fr.pcsoft.wdjava.core.utils.Chrono;

/** Les chronomètres 4GL de l'application. */
public class ChronoContext
{
    public List<Chrono> timers;

    /** Position du chronomètre d'identifiant id dans timers, -1 s'il n'existe pas. */
    public int indexOf(int id)
    {
        if (timers != null)
        {
            for (int i = 0; i < timers.size(); i++)
            {
                // When several timers share an identifier, the first one wins.
                if (timers.get(i).id == id)
                {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Temps écoulé (ms) du chronomètre id, 0 s'il n'existe pas. */
    public long getElapsedTime(int id)
    {
        int i = indexOf(id);
        return i < 0 ? 0 : timers.get(i).getElapsedTime();
    }
}
