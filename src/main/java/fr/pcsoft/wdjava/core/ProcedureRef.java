package fr.pcsoft.wdjava.core;

/**
 * Référence à une procédure 4GL.<br>
 * Une valeur 4GL peut servir de référence : sa valeur chaîne est le nom de la procédure
 * ("Collection.Procedure" ou "Procedure"), cherchée dans le projet par {@link WDCallback#find(ProcedureRef)}.
 */
public interface ProcedureRef {

	/**
	 * @return le nom de la procédure référencée.
	 */
	String getString();
}
