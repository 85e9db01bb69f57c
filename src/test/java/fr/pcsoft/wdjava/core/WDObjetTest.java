/*
 * Pins down the value rules of WDObjet that the app's procedures depend on: how text and numbers
 * compare, how an assignment converts to the variable's own type, when + adds or concatenates, and
 * that arrays start at index 1. Each test builds the framework's value types directly and drives
 * them through the same operators, so a change in a conversion shows up here first.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/** Les règles de valeurs sur lesquelles reposent les traitements de l'application. */
public class WDObjetTest
{
    /** win_Principal.cargaNum : une valeur lue comme texte, vide, Null ou 0, retombe à 10. */
    private static WDObjet cargaNum(String lu)
    {
        // num is a text variable, so the value read in stays text until the fallback replaces it.
        WDObjet num = new WDChaineA();
        num.setValeur(new WDChaineA(lu));
        // The single | evaluates all three tests, with no short-circuit. Traced: "" matches the
        // first and "0" matches opEgal(0), so both become 10, while "25" matches none and is kept.
        if (num.opEgal("") | num.isNull() | num.opEgal(0))
        {
            // Assigning the number 10 to a text variable stores its text, so getString gives "10".
            num.setValeur(10);
        }
        return num;
    }

    @Test
    public void comparaisonTexteEtNombre()
    {
        assertEquals("10", cargaNum("").getString());
        assertEquals("10", cargaNum("0").getString());
        assertEquals("25", cargaNum("25").getString());
        // un nombre face à une chaîne : par son texte
        assertFalse(new WDEntier4(0).opEgal(""));
        assertTrue(new WDEntier4(12).opEgal("12"));
        assertTrue(new WDChaineA("abc").opDiff("abd"));
        // entre nombres : numériquement (pas 9 > 10 comme en texte)
        assertTrue(new WDEntier4(9).opInf(10));
        // win_Edicion : numIni > -1, un nombre venu d'un texte
        WDObjet numIni = new WDEntier4();
        // The text "3" is converted to the integer 3 on assignment, so the comparison with -1 is
        // numeric: 3 > -1 holds, and after "-1" is assigned, -1 > -1 fails.
        numIni.setValeur(new WDChaineA("3"));
        assertTrue(numIni.isNotNull() && numIni.opSup(-1));
        numIni.setValeur(new WDChaineA("-1"));
        assertFalse(numIni.opSup(-1));
        assertTrue(new WDBooleen(true).opEgal(true));
        // The shared unallocated-variable reference counts as Null.
        assertTrue(WDVarNonAllouee.ref.isNull());
    }

    /** enviar : le compteur d'essais va de 1 à 7 au plus. */
    @Test
    public void compteurEssais()
    {
        WDObjet essai = new WDEntier4();
        essai.setValeur(1);
        int appels = 1;
        // appels starts at 1 for the attempt made before the loop. Traced: essai goes from 1 to 7
        // in six increments, each one counted, so the loop ends with 7 calls and essai at 7.
        while (essai.opInf(7))
        {
            essai.opInc();
            appels++;
        }
        assertEquals(7, appels);
        assertEquals(7, essai.getInt());
        // opInfEgal takes either a framework value or a plain int: 7 <= 7 holds and 7 <= 6 does
        // not.
        assertTrue(essai.opInfEgal(new WDEntier4(7)));
        assertFalse(essai.opInfEgal(6));
    }

    /** Une variable garde son type : l'affectation convertit vers lui, les accesseurs convertissent en sortie. */
    @Test
    public void affectationGardeLeType()
    {
        WDObjet entier = new WDEntier4();
        // The text "12" is converted to the integer 12, and getString turns it back into "12".
        entier.setValeur("12");
        assertEquals(12, entier.getInt());
        assertEquals("12", entier.getString());
        WDObjet chaine = new WDChaineA();
        chaine.setValeur(10);
        assertEquals("10", chaine.getString());
        assertEquals(10L, chaine.getLong());
        // A text holding "2.5" reads as the double 2.5.
        assertEquals(2.5, new WDChaineA("2.5").getDouble(), 0);
        WDObjet booleen = new WDBooleen();
        booleen.setValeur(new WDChaineA("true"));
        assertTrue(booleen.getBoolean());
        WDObjet buffer = new WDBuffer();
        buffer.setValeur(new byte[] { 1, 2 });
        assertArrayEquals(new byte[] { 1, 2 }, buffer.getDonneeBinaire());
        // checkType gives the object itself when it is of the asked class, and null otherwise.
        assertEquals(chaine, chaine.checkType(WDChaineA.class));
        assertEquals(null, chaine.checkType(WDEntier4.class));
    }

    /** + : addition entre nombres, concaténation dès qu'un côté est une chaîne. */
    @Test
    public void plusAdditionneOuConcatene()
    {
        // 3 + "/" already yields the text "3/", so adding 5 concatenates to "3/5" instead of
        // adding.
        assertEquals("3/5", new WDEntier4(3).opPlus("/").opPlus(new WDEntier4(5)).getString());
        assertEquals("ab7", new WDChaineA("ab").opPlus(new WDEntier4(7)).getString());
        WDObjet somme = new WDEntier4(3).opPlus(4);
        assertTrue(somme.isNumerique());
        assertEquals(7, somme.getInt());
        WDObjet tiempo = new WDEntier4();
        tiempo.setValeur(new WDChaineA("30"));
        // tiempo + 0 stays the integer 30, so this assignment keeps tiempo numeric after it was
        // filled from text.
        tiempo.setValeur(tiempo.opPlus(0));
        assertEquals(30, tiempo.getInt());
    }

    /** Tableaux : remplis par une suite de valeurs, indices à partir de 1. */
    @Test
    public void tableauBase1()
    {
        // The array, made with dimensions {0}, takes its elements from the series on assignment.
        // get accepts either a plain int or a framework integer as the index.
        WDObjet tab = new WDTableauSimple(new int[] { 0 });
        tab.setValeur(new WDSerie(new WDObjet[] { new WDChaineA("a"), new WDChaineA("b") }));
        assertEquals("a", tab.get(1).getString());
        assertEquals("b", tab.get(new WDEntier4(2)).getString());
        try
        {
            // Index 0 is outside a base-1 array and throws WDException; reaching the next line
            // fails the test.
            tab.get(0);
            throw new AssertionError();
        }
        catch (WDException attendue)
        {
            // indice hors du tableau : erreur 4GL
        }
    }
}
