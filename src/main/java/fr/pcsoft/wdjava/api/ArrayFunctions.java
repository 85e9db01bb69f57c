/*
 * Exposes array operations to the runtime: clearing a collection, adding an entry to an indexed
 * array and counting elements. clear, getCount and the four-argument addEntry each enter a context
 * named from NOMS_ENCODES before their try block and call leave in finally, so the context closes
 * even when an error is reported or thrown. getArray is the shared check that turns a WDObjet into
 * the requested AbstractTableau subtype and reports failures through WDErreurManager. The names in
 * NOMS_ENCODES are built once, during class initialization, by passing each literal through
 * toChars and then decode.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.AbstractTableau;
import fr.pcsoft.wdjava.core.types.collection.tableau.TableauIndexe;

public class ArrayFunctions
	{
		/**
		 * Built in declaration order when the class initializes, before any method can read it;
		 * methods pick entries by fixed index (5, 11, 16, 23), so inserting or reordering entries
		 * changes the name each call site receives.
		 */
		private static final String[]	NOMS_ENCODES			= {
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars("")),
																decode(toChars(""))
															};

		/**
		 * Returns pTableau as pClass, or null when pTableau is null or checkType finds no match,
		 * in which case an error is reported. With pForce true, an array that exists but is not
		 * valid is also reported, with the message at index 5; addEntry passes true and getCount
		 * passes false, so counting skips the validity check.
		 */
		private static final <T extends AbstractTableau> T getArray(final WDObjet pTableau,final Class<T> pClass,final boolean pForce)
			{
				String[] vErreurs = null;
				AbstractTableau vTableau = null;
				if(pTableau!=null)
					vTableau = pTableau.checkType(pClass);
				if(vTableau==null)
					vErreurs = new String[] { };
				else
					{
						if(pForce && !vTableau.isValide())
							WDErreurManager.reportError(MessageFormatter.format(NOMS_ENCODES[5],new String[] { }));
					}
				if(vErreurs!=null)
					WDErreurManager.reportError(vErreurs);
				// The cast to T relies on vTableau having come from checkType(pClass).
				return (T)vTableau;
			}

		/**
		 * Décode un nom chiffré par un XOR à clef tournante.
		 * @param pNom
		 * @return le nom décodé.
		 */
		private static String decode(char[] pNom)
			{
				// Each character is XORed with the key entry at i modulo 5, so the key repeats
				// every five characters: characters 0 and 5 both use 79, character 6 uses 64. The
				// array is changed in place, which is why toChars hands over its own copy from
				// toCharArray; intern returns the canonical String instance.
				int[] vClef = new int[] { 79,64,110,66,0x36 };
				char[] vMot = pNom;
				for(int i=0,nb= vMot.length;nb>i;i++)
					vMot[i] ^= vClef[i%vClef.length];

				return new String(vMot).intern();
			}

		/**
		 * For a one-character name c, the character is XORed with 0x36 here and then with 79 in
		 * decode, giving c ^ 0x36 ^ 79; longer names reach decode unchanged.
		 */
		private static char[] toChars(String pNom)
			{
				char[] vMot = pNom.toCharArray();
				// Nom de moins de deux caractères : on masque le premier caractère.
				if(vMot.length == 1)
					vMot[0] ^= 0x36;
				return vMot;
			}
	
		/**
		 * Supprime tous les éléments du tableau <source>
		 */
		public static void clear(final WDObjet pTableau)
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[23]);
				WDCollection vCollection = null;
				try
					{
						WDCollection vObjet = null;
						if(pTableau!=null)
							vObjet = pTableau.checkType(WDCollection.class);
						// Unlike getArray, any WDCollection is accepted here, not only
						// AbstractTableau subtypes, and its validity is checked with the message
						// at index 5 before clearing.
						if(vObjet!=null)
							{
								if(!vObjet.isValide())
									WDErreurManager.reportError(MessageFormatter.format(NOMS_ENCODES[5],new String[] { }));
								vCollection = vObjet;
							}
						else
							WDErreurManager.reportError(new String[] { });
						vCollection.clear();
					}
				finally
					{
						vContexte.leave();
					}
			}

		/**
		 * Ajoute un élément au tableau
		 */
		public static void addEntry(final WDObjet pValeur,final WDObjet pTableau,final String pCritere)
			{
				// Delegates with an empty index string.
				addEntry(pValeur,pTableau,pCritere,"");
			}

		/**
		 * Ajoute la chaîne <valeur> au tableau
		 */
		public static void addEntry(final WDObjet pValeur,final WDObjet pTableau,final String pCritere,final String pIndice)
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[16]);
				try
					{
						// pForce is true, so an invalid array is reported before the value is
						// stored; the value goes in as its string form with pCritere and pIndice.
						TableauIndexe vTableau = getArray(pTableau,TableauIndexe.class,true);

						vTableau.ajoute(pValeur.getString(),pCritere,pIndice);
					}
				finally
					{
						vContexte.leave();
					}
			}

	
		/**
		 * Nombre d'éléments du tableau
		 */
		public static WDEntier4 getCount(final WDObjet pTableau)
			{
				WDContexte vContexte = ContextManager.enter(NOMS_ENCODES[11]);
				try
					{
						// Collections that are not AbstractTableau report their size through
						// getNbElements; arrays go through getArray without the validity check and
						// use getOccurrence. A plain collection with 3 elements yields 3 directly.
						WDCollection vObjet = pTableau!=null ? pTableau.checkType(WDCollection.class) : null;
						if(vObjet!=null && !(vObjet instanceof AbstractTableau))
							return new WDEntier4(vObjet.getNbElements());
						return new WDEntier4(getArray(pTableau,AbstractTableau.class,false).getOccurrence());
					}
				finally
					{
						vContexte.leave();
					}
			}

	}
