/*
 * Drives the shadow ConnectivityManager through three states and checks NetworkStatus.isConnected
 * and NetworkFunctions.getNetworkStatus. No active network gives false and 0, a connected Wi-Fi
 * network gives true and 1, and a disconnected one gives false again.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {

	@Test
	public void networkStateFollowsConnectivityManager() {
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		// null means no active network at all, which is a different case from a network that is
		// present but disconnected.
		cm.setActiveNetworkInfo(null);
		assertFalse(NetworkStatus.isConnected().getBoolean());
		assertEquals(0, NetworkFunctions.getNetworkStatus().getInt());

		cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(NetworkStatus.isConnected().getBoolean());
		assertEquals(1, NetworkFunctions.getNetworkStatus().getInt());

		// The network type stays Wi-Fi and only the state changes, so isConnected must look at the
		// state, not just at whether a network exists.
		cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(NetworkStatus.isConnected().getBoolean());
	}
}
