/*
 * Sends HTTP requests built from named forms and keeps the last response in static fields. A
 * caller fills a form with configure, post and clear, then calls execute. execute URL-encodes the
 * form's parameters, putting them in the URL for GET and in the body for POST, and sends them to
 * the configured server with the address as the path. execute overwrites the response fields that
 * the getters read. All methods share one class lock, so a response is never read half-written.
 */
package fr.pcsoft.wdjava.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.net.NetworkException;

/**
 * Client HTTP : formulaires (paramètres nommés), envoi, et dernière réponse reçue.<br>
 * Toutes les requêtes partent vers le serveur nommé par la propriété système {@link #SERVER_PROPERTY}
 * (par défaut la boucle locale) ; l'adresse donnée par le code voyage comme chemin de la requête.
 */
public class HttpManager {

	/** Propriété système : serveur des requêtes HTTP (schéma://hôte:port). */
	public static final String SERVER_PROPERTY = "discret.http.server";
	private static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

	/** Méthodes HTTP, par code (1 = GET, 2 = POST). */
	private static final String[] METHODS = { "GET", "POST" };

	/**
	 * Maps each form name to its parameters; LinkedHashMap keeps them in the order first posted,
	 * which is the order they are encoded.
	 */
	private static final Map<String, Map<String, String>> forms = new HashMap<>();
	private static byte[] responseContent = new byte[0];
	private static String responseHeader = "";
	private static int responseCode;

	/**
	 * Démarre un formulaire vide.
	 * @param form nom du formulaire
	 */
	public static synchronized void configure(String form) {
		// Replaces any existing form of that name with an empty one.
		forms.put(form, new LinkedHashMap<>());
	}

	/**
	 * Vide les paramètres d'un formulaire.
	 * @param form nom du formulaire
	 */
	public static synchronized void clear(String form) {
		Map<String, String> params = forms.get(form);
		if (params != null) {
			params.clear();
		}
	}

	/**
	 * Ajoute (ou remplace) un paramètre d'un formulaire.
	 * @param form nom du formulaire
	 * @param name nom du paramètre
	 * @param value valeur du paramètre
	 */
	public static synchronized void post(String form, String name, WDObjet value) {
		// Creates the form if needed. Posting an existing name replaces its value but keeps its
		// position, and the string is captured at call time.
		forms.computeIfAbsent(form, k -> new LinkedHashMap<>()).put(name, value.getString());
	}

	/**
	 * Envoie un formulaire et garde la réponse.
	 * @param form nom du formulaire
	 * @param address adresse de la requête (chemin sur le serveur)
	 * @param method code de la méthode (1 = GET, 2 = POST)
	 * @param auth valeur de l'en-tête Authorization, ou null
	 * @param extraHeaders lignes d'en-tête supplémentaires "Nom: valeur", ou null
	 * @param sslCertId certificat client (non géré)
	 * @param certFile certificat client (non géré)
	 * @param certBytes certificat client (non géré)
	 * @return true si le serveur a répondu
	 * @throws NetworkException si la méthode est inconnue ou si la requête échoue
	 */
	public static synchronized boolean execute(String form, String address, int method, String auth, String extraHeaders,
			String sslCertId, String certFile, String certBytes) {
		// Only codes 1 and 2 are accepted; they map to METHODS[method - 1].
		if (method < 1 || method > METHODS.length) {
			throw new NetworkException("Méthode HTTP inconnue : " + method);
		}
		Map<String, String> params = forms.get(form);
		StringBuilder query = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Pairs are UTF-8 encoded and joined with "&", so a="x y" and b="é" give
				// "a=x+y&b=%C3%A9".
				query.append(query.length() == 0 ? "" : "&")
						.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
			}
		}
		boolean get = method == 1;
		// une requête qui échoue n'a pas de réponse
		responseContent = new byte[0];
		responseHeader = "";
		responseCode = 0;
		try {
			URI server = URI.create(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
			String url = new URI(server.getScheme(), null, server.getHost(), server.getPort(), "/" + address, null, null)
					.toASCIIString();
			if (get && query.length() > 0) {
				url += "?" + query;
			}
			HttpURLConnection cnx = (HttpURLConnection) URI.create(url).toURL().openConnection();
			cnx.setRequestMethod(METHODS[method - 1]);
			if (auth != null) {
				cnx.setRequestProperty("Authorization", auth);
			}
			if (extraHeaders != null) {
				// Accepts LF or CRLF line ends and ignores any line without a colon or starting
				// with one; "X-Trace: 42" sets header X-Trace to 42.
				for (String line : extraHeaders.split("\r?\n")) {
					int colon = line.indexOf(':');
					if (colon > 0) {
						cnx.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
					}
				}
			}
			if (!get) {
				byte[] body = query.toString().getBytes(StandardCharsets.UTF_8);
				cnx.setDoOutput(true);
				cnx.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream out = cnx.getOutputStream()) {
					out.write(body);
				}
			}
			responseCode = cnx.getResponseCode();
			StringBuilder header = new StringBuilder();
			// Index 0 is the status line, whose key is null, so it is written without a name; the
			// loop stops at the first missing field.
			for (int i = 0; cnx.getHeaderField(i) != null; i++) {
				String key = cnx.getHeaderFieldKey(i);
				header.append(key == null ? "" : key + ": ").append(cnx.getHeaderField(i)).append("\r\n");
			}
			responseHeader = header.toString();
			// Codes 400 and above are read from the error stream, which may be null and then gives
			// an empty body.
			try (InputStream in = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? cnx.getErrorStream() : cnx.getInputStream()) {
				responseContent = in == null ? new byte[0] : in.readAllBytes();
			} finally {
				cnx.disconnect();
			}
			return true;
		} catch (IOException | URISyntaxException | IllegalArgumentException e) {
			// Fields set before the failure stay set; for example, responseCode is kept when only
			// the body read fails.
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * @return le corps de la dernière réponse.
	 */
	public static synchronized byte[] getResponseContent() {
		// Returns the stored array itself, not a copy.
		return responseContent;
	}

	/**
	 * @return l'en-tête de la dernière réponse (ligne d'état et champs, séparés par CRLF).
	 */
	public static synchronized String getResponseHeader() {
		return responseHeader;
	}

	/**
	 * @return le code d'état HTTP de la dernière réponse.
	 */
	public static synchronized WDObjet getInfoObject() {
		// The code is 0 after a request that failed before a status code was read.
		return new WDEntier4(responseCode);
	}
}
