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

	/**
	 * @return la procédure référencée, à appeler avec ses paramètres ; null, erreur signalée, si elle est introuvable.
	 * @see WDCallback#find(ProcedureRef)
	 */
	static java.util.function.Function<WDObjet[], WDObjet> find(ProcedureRef ref) {
		WDCallback procedure = WDCallback.find(ref);
		return procedure == null ? null : procedure::execute;
	}
}
