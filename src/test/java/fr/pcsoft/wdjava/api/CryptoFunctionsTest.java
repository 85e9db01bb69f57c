/*
 * Checks CryptoFunctions.hashBuffer. Algorithm 0 must give the same bytes as MD4Digest applied to
 * the seed, and an unknown algorithm number gives an empty buffer.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.crypto.MD4Digest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's key derivation: a hash of the message seed. */
@RunWith(RobolectricTestRunner.class)
public class CryptoFunctionsTest {

    @Test
    public void algorithmZeroHashesWithTheInternalDigestAndAnUnknownOneIsReported() {
        // The seed is the concatenation of the two strings, built with the framework's opPlus so
        // its binary form is exactly what hashBuffer receives.
        WDObjet seed = new WDChaineA("1234").opPlus("constant");
        // the algorithm names are blanked strings: the blank name is the internal digest's
        assertArrayEquals(new MD4Digest().digest(seed.getDonneeBinaire()),
                CryptoFunctions.hashBuffer(0, seed).getDonneeBinaire());
        // An unknown algorithm such as 99 yields zero bytes rather than an exception.
        assertEquals(0, CryptoFunctions.hashBuffer(99, seed).getDonneeBinaire().length);
    }
}
