package com.ralmetix.dISCRET.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server (registration and licence status, group lookups, messages), which is
 * not here. An HTTP server on loopback; the app reaches it through the setting discret.http.server.
 * The app's addresses and field names are hidden strings, so a request is read by its shape: the
 * values of its form fields, in order, whatever their names and the request's path.
 * <ul>
 * <li>5 fields (device, phone, constant, user, group): a registration, kept by device;</li>
 * <li>1 non-empty field (group): a group lookup, answered with the users registered in it, one a line;</li>
 * <li>8 fields (device, id, attempt, recipient, group, seconds, receipt, text): a message, taken once
 * per device and id, answered with its id;</li>
 * <li>2 fields (device, phone): the next message for that registered device - sent to its group or to
 * its user, not yet handed to it, not its own - answered as lines: sender, id, seconds, then the text;
 * an empty answer when there is none;</li>
 * <li>anything else (the licence and status queries): "0", a refused licence. No answer grants one.</li>
 * </ul>
 */
public final class DiscretServer {
    private static final String REFUSED = "0";

    private final HttpServer http;
    /** device -> {phone, user, group} */
    private final Map<String, String[]> registrations = new LinkedHashMap<>();
    /** {device, id, attempt, recipient, group, seconds, receipt, text} */
    private final List<String[]> messages = new ArrayList<>();
    /** per message, the devices it was handed to */
    private final List<Set<String>> handed = new ArrayList<>();

    private DiscretServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on a loopback port (0: any free one). */
    public static DiscretServer start(int port) throws IOException {
        return new DiscretServer(port);
    }

    /** The value of discret.http.server that points the app here. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // the app posts its forms (method 2)
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        List<String> fields = new ArrayList<>();
        if (!form.isEmpty()) {
            for (String field : form.split("&", -1)) {
                fields.add(URLDecoder.decode(field.substring(field.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] answer = answer(fields).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized String answer(List<String> f) {
        switch (f.size()) {
            case 5:
                registrations.put(f.get(0), new String[] {f.get(1), f.get(3), f.get(4)});
                break;
            case 1:
                if (!f.get(0).isEmpty()) {
                    return members(f.get(0));
                }
                break;
            case 8:
                return take(f.toArray(new String[0]));
            case 2:
                return handOut(f.get(0));
            default:
                break;
        }
        return REFUSED;
    }

    private String members(String group) {
        StringBuilder users = new StringBuilder();
        for (String[] r : registrations.values()) {
            if (r[2].equals(group)) {
                users.append(users.length() == 0 ? "" : "\n").append(r[1]);
            }
        }
        return users.toString();
    }

    private String take(String[] m) {
        for (String[] known : messages) {
            if (known[0].equals(m[0]) && known[1].equals(m[1])) {
                return m[1];
            }
        }
        messages.add(m);
        handed.add(new HashSet<>());
        return m[1];
    }

    private String handOut(String device) {
        String[] r = registrations.get(device);
        for (int i = 0; r != null && i < messages.size(); i++) {
            String[] m = messages.get(i);
            if (!m[0].equals(device) && (m[4].equals(r[2]) || m[3].equals(r[1])) && handed.get(i).add(device)) {
                String[] sender = registrations.get(m[0]);
                return (sender == null ? m[0] : sender[1]) + "\n" + m[1] + "\n" + m[5] + "\n" + m[7];
            }
        }
        return "";
    }
}
