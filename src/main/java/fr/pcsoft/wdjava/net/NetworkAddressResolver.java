/*
 * Finds the device's address by walking the network interfaces, keeping only those that are up,
 * not loopback, and carry an IPv4 address.
 */
package fr.pcsoft.wdjava.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Adresse réseau de l'appareil.
 */
public class NetworkAddressResolver {

	/**
	 * Renvoie l'adresse de la première interface active qui n'est pas la boucle locale.
	 * @param infoType 1 : adresse IP (IPv4), 2 : adresse MAC
	 * @return l'adresse, chaîne vide si aucune
	 */
	public static String getAddress(int infoType) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp() || ni.isLoopback()) {
					continue;
				}
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// Interfaces with only IPv6 addresses are skipped, even when the MAC address
					// is asked for.
					if (!(address instanceof Inet4Address)) {
						continue;
					}
					if (infoType == 1) {
						return address.getHostAddress();
					}
					if (infoType == 2) {
						byte[] mac = ni.getHardwareAddress();
						StringBuilder sb = new StringBuilder();
						for (int i = 0; mac != null && i < mac.length; i++) {
							// Each byte becomes an upper-case hex pair, joined by colons; bytes
							// 0x0A and 0xFF give "0A:FF". A null hardware address gives an empty
							// string.
							sb.append(i == 0 ? "" : ":").append(String.format("%02X", mac[i]));
						}
						return sb.toString();
					}
				}
			}
		} catch (SocketException e) {
			throw new NetworkException(e.getMessage());
		}
		// Also reached for any infoType other than 1 or 2.
		return "";
	}
}
