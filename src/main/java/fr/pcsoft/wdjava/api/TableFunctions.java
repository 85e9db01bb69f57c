/*
 * Exposes table-control operations (show a row, delete all rows, add a row, read the selected
 * index), each resolving the WDObjet to a ChampTable through getTable and calling the matching
 * ChampTable method inside a context left in finally. All four public methods are static
 * synchronized, so they share the class lock and run one at a time. getTable turns conversion
 * failures into one error report built from the header at NOMS_ENCODES[18] plus the exception's
 * text, then returns null.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.exception.WDCoreException;
import fr.pcsoft.wdjava.core.exceptions.WDLimitException;
import fr.pcsoft.wdjava.ui.champs.ChampTable;
import fr.pcsoft.wdjava.ui.utils.ComponentUtils;

public class TableFunctions
	{
		/**
		 * Two failure kinds are handled: a WDCoreException contributes its own message, a
		 * WDLimitException contributes formatMessage(1016). Either way the array passed to
		 * reportError starts with the same header from index 18.
		 */
		private static <T extends ChampTable> T getTable(final WDObjet pChamp,final Class<T> pClass)
			{
				String[] vErreurs;
				try
					{
						return ComponentUtils.convertTo(pChamp,pClass);
					}
				catch(WDCoreException e)
					{
						vErreurs = new String[] { MessageFormatter.format(NOMS_ENCODES[18],""),e.getMessage() };
					}
				catch(WDLimitException e)
					{
						vErreurs = new String[] { MessageFormatter.format(NOMS_ENCODES[18],""),
												e.formatMessage(1016) };
					}
				WDErreurManager.reportError(vErreurs);
				// Reached only after an exception; a successful conversion returns from inside the
				// try.
				return null;
			}

		/**
		 * Affiche une ligne de la table <obj>, désignée par un indice numérique ou par une chaîne.
		 */
		public static synchronized void showRow(final WDObjet pChamp,final WDObjet pIndex)
			{
				// Each public method passes 12 as the second argument to enter, next to its own
				// name index (14, 19, 25, 4).
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[14],12);
				try
					{
						ChampTable vTable = getTable(pChamp,ChampTable.class);
						// A numeric index selects the row by position through getInt; any other
						// value is passed as a string. An index of 3 calls _tableAffiche(3).
						if(pIndex.isNumerique())
							vTable._tableAffiche(pIndex.getInt());
						else
							vTable._tableAffiche(pIndex.getString());
					}
				finally
					{
						vContexte.leave();
					}
			}

		/**
		 * Supprime toutes les lignes de la table
		 * <obj> 
		 */
		public static synchronized void clearTable(final WDObjet pChamp)
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[19],12);
				try
					{
						getTable(pChamp,ChampTable.class)._tableSupprimeTout();
					}
				finally
					{
						vContexte.leave();
					}
			}
		
		/**
		 * Ajoute une ligne à la table <obj>
		 */
		public static synchronized WDEntier4 addRow(final WDObjet pChamp,final Object[] pValeurs)
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[25],12);
				try
					{
						// The row values are passed through unchanged, and the WDEntier4 returned
						// is whatever _tableAjouteLigne produces.
						return getTable(pChamp,ChampTable.class)._tableAjouteLigne(pValeurs);
					}
				finally
					{
						vContexte.leave();
					}
			}

		/**
		 * Retourne l'indice de la ligne sélectionnée dans la table <obj> 
		 */
		public static synchronized WDEntier4 getSelectedIndex(final WDObjet pChamp)
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[4],12);
				try
					{
						// The int from _tableSelect is wrapped in a WDEntier4.
						return new WDEntier4(getTable(pChamp,ChampTable.class)._tableSelect());
					}
				finally
					{
						vContexte.leave();
					}
			}
	
		/**
		 * Décode un nom chiffré par un XOR à clef tournante.
		 * @param pNom
		 * @return le nom décodé.
		 */
		private static String decode(char[] pNom)
			{
				// Rotating XOR with this class's own five-entry key: character 6 uses 0x19.
				int[] vClef = new int[] { 0x04,0x19,0x7d,0x5f,0x68 };
				char[] vMot = pNom;
				for(int i=0,nb= vMot.length;nb>i;i++)
					vMot[i] ^= vClef[i%vClef.length];

				return new String(vMot).intern();
			}

		private static char[] toChars(String pNom)
			{
				char[] vMot = pNom.toCharArray();
				// Nom de moins de deux caractères : on masque le premier caractère.
				if(vMot.length == 1)
					vMot[0] ^= 0x68;
				return vMot;
			}

		/**
		 * 27 names; the indices read in this class are 4, 14, 18, 19 and 25.
		 */
		private static final String[]	NOMS_ENCODES	= {
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars("")),
													decode(toChars("")),decode(toChars(""))
												};
	
	}
