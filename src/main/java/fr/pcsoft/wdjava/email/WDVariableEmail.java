/*
 * Holds the single application-wide Email message as static 4GL objects: a growable recipient
 * list, its count, the subject and the body. EmailSender reads them, and nothing here clears them
 * after sending.
 */
package fr.pcsoft.wdjava.email;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Variable globale Email du 4GL : le message que l'application prépare avant de l'envoyer.
 */
public class WDVariableEmail {

	/** Destinataires (indices à partir de 1) ; un indice au-delà du dernier ajoute les destinataires manquants. */
	private static final WDObjet destinataire = new WDObjet() {
		private final List<WDChaine> elements = new ArrayList<>();

		@Override
		public WDObjet get(int indice) {
			while (elements.size() < indice) {
				elements.add(new WDChaine(""));
			}
			// get(3) on an empty list adds three empty strings and returns the third; an index of
			// 0 or below makes ArrayList throw.
			return elements.get(indice - 1);
		}
	};
	/**
	 * The count is kept apart from the list size, and EmailSender relies on it to know how many
	 * recipients to read.
	 */
	private static final WDEntier4 nbDestinataire = new WDEntier4(0);
	private static final WDChaine sujet = new WDChaine("");
	private static final WDChaine message = new WDChaine("");

	public static WDObjet getDestinataire() {
		return destinataire;
	}

	public static WDObjet getNbDestinataire() {
		return nbDestinataire;
	}

	public static WDObjet getSujet() {
		return sujet;
	}

	public static WDObjet getMessage() {
		return message;
	}
}
