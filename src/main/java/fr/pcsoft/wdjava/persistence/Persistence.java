/*
 * Contract for storing and reading back string content, addressed either by a UI field (Champ) or
 * by a plain string key.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.ui.champs.Champ;

public interface Persistence {
    public String load(Champ widget);

    public void save(Champ widget, String content);

    public String load(String key);

    public void save(String key, String content);
}
