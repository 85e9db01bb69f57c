/*
 * 4GL notification value. The getters return the same WDChaine objects every time, and id is the
 * Android id that NotificationManager sets and clears.
 */
package fr.pcsoft.wdjava.notification;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Variable Notification du 4GL : titre et message affichés dans la barre de notification.
 */
public class WDNotification extends WDObjet {

	private final WDChaine titre = new WDChaine("");
	private final WDChaine message = new WDChaine("");
	/** Identifiant Android de la notification affichée, 0 si elle ne l'est pas. */
	int id;

	public WDObjet getTitre() {
		return titre;
	}

	public WDObjet getMessage() {
		return message;
	}
}
