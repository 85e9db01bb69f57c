package fr.pcsoft.wdjava.core;

/**
 * Référence à une procédure WL.<br>
 * Une valeur WL peut servir de référence : sa valeur chaîne est le nom de la procédure
 * ("Collection.Procedure" ou "Procedure"), cherchée dans le projet par {@link WDCallback#find(ProcedureRef)}.
 */
public interface ProcedureRef {

	/**
	 * @return le nom de la procédure référencée.
	 */
	String getString();
}
