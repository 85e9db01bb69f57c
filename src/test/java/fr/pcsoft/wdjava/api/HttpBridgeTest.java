/*
 * Runs HttpBridge against a JDK HttpServer on loopback that records each request's method, URI and
 * body and answers ESTADO:OK. The server address reaches HttpManager through a system property.
 * Requests are built on a named form F, which keeps its parameters between sends until
 * configureHttp starts it again. Method 2 posts the form as a URL-encoded body, and method 1
 * appends it as a query string.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.net.http.HttpManager;

@RunWith(RobolectricTestRunner.class)
public class HttpBridgeTest {

	@Test
	public void formPostedToTheServerAndItsAnswerReadBack() throws Exception {
		List<String> recu = new ArrayList<>();
		// Port 0 lets the system choose a free port, which is read back below to build the
		// property.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			recu.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " "
					+ new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] reponse = "ESTADO:OK".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, reponse.length);
			ex.getResponseBody().write(reponse);
			ex.close();
		});
		server.start();
		System.setProperty(HttpManager.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
		try {
			// as the app does: start the form, clear it, add parameters, send with method 2, read absTexteDefaut(getInfo(2))
			HttpBridge.configureHttp("F");
			HttpBridge.clearRequest("F");
			HttpBridge.postData("F", "imei", new WDChaineA("35 12"));
			HttpBridge.postData("F", "grupo", new WDChaineA("TT"));
			assertTrue(HttpBridge.sendHttpRequest("F", "A1B2", 2).getBoolean());
			// The space in 35 12 is encoded as +, and parameters keep the order in which they were
			// added.
			assertEquals(List.of("POST /A1B2 imei=35+12&grupo=TT"), recu);
			assertEquals("ESTADO:OK", ConversionFunctions.absTexteDefaut(HttpBridge.getInfo(2)).getString());
			// Info 1 holds the status line and info 2 the response body.
			assertTrue(HttpBridge.getInfo(1).getString().startsWith("HTTP/1.1 200"));

			// method 1 sends the form in the query; a started form is empty again
			recu.clear();
			HttpBridge.postData("F", "g", new WDChaineA("x"));
			// The form still holds imei and grupo from the first send, so g is appended after
			// them.
			assertTrue(HttpBridge.sendHttpRequest("F", "Q", 1).getBoolean());
			HttpBridge.configureHttp("F");
			assertTrue(HttpBridge.sendHttpRequest("F", "R", 1).getBoolean());
			// A GET logs an empty body, hence the trailing space in each entry.
			assertEquals(List.of("GET /Q?imei=35+12&grupo=TT&g=x ", "GET /R "), recu);

			// no server: the send answers false (the error is not fatal, so the app can try its second address)
			server.stop(0);
			// With the server stopped, the send returns false rather than throwing.
			assertFalse(HttpBridge.sendHttpRequest("F", "A1B2", 2).getBoolean());
			// and has no answer
			assertEquals("", HttpBridge.getInfo(2).getString());
		} finally {
			// Stopping again in finally cleans up the server and clears the property even when an
			// assertion fails, so the address cannot leak into other tests.
			server.stop(0);
			System.clearProperty(HttpManager.SERVER_PROPERTY);
		}
	}
}
