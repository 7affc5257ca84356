/*
 * Runs a minimal SMTP dialogue on a loopback port the system picks, on a daemon thread that serves
 * one connection at a time, and records the login, the recipients and the message body a client
 * sends. Tests read port() to point a client at it and read the fields afterwards; those fields
 * are written on the server thread, hence the volatile fields and the synchronized list. close()
 * ends the serving loop by closing the listening socket.
 */
package zallavan.andaruq;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

// A small SMTP server on 127.0.0.1 that accepts AUTH PLAIN and keeps what it was sent (stands for the user's mail server).
final class LoopbackSmtp implements AutoCloseable {
    /**
     * Collects addresses across every connection and message; nothing clears it.
     */
    final List<String> recipients = Collections.synchronizedList(new ArrayList<>());
    volatile String user = "";
    volatile String password = "";
    /**
     * Only the most recent DATA block is kept; each new message replaces it.
     */
    volatile String data = "";
    private final ServerSocket server;

    LoopbackSmtp() throws Exception {
        // Port 0 lets the system choose a free port; backlog 5; bound to the loopback address
        // only.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "loopback-smtp");
        // A daemon thread does not keep the JVM alive if close() is never called.
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    private void serve() {
        // After close(), accept() throws, the catch swallows it, and this check then sees the
        // socket closed and ends the loop.
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                talk(s);
            } catch (Exception e) {
                // the client went away or the server was closed
            }
        }
    }

    private void talk(Socket s) throws Exception {
        // ISO-8859-1 maps each byte to one char, so base64 text and addresses pass through
        // unchanged.
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
        OutputStream out = s.getOutputStream();
        say(out, "220 localhost ESMTP");
        String line;
        while ((line = in.readLine()) != null) {
            // Commands are matched upper-cased, but arguments are cut from the original line so
            // their case is kept.
            String cmd = line.toUpperCase();
            if (cmd.startsWith("EHLO") || cmd.startsWith("HELO")) {
                // A two-line EHLO reply: "250-" continues, "250 " ends, and the last line
                // advertises AUTH PLAIN.
                say(out, "250-localhost\r\n250 AUTH PLAIN");
            } else if (cmd.startsWith("AUTH PLAIN")) {
                // "AUTH PLAIN" is 10 characters; anything after it is the initial response,
                // otherwise the server sends an empty 334 challenge and reads the response from
                // the next line.
                String response = line.length() > 10 ? line.substring(10).trim() : "";
                if (response.isEmpty()) {
                    say(out, "334 ");
                    response = in.readLine();
                }
                // The decoded response is authzid NUL user NUL password; "\0surveyor\0secret"
                // splits into "", "surveyor", "secret", so indexes 1 and 2 hold the login.
                String[] parts = new String(Base64.getDecoder().decode(response), StandardCharsets.UTF_8).split("\0");
                user = parts[1];
                password = parts[2];
                say(out, "235 2.7.0 Authentication successful");
            } else if (cmd.startsWith("RCPT TO:")) {
                recipients.add(line.substring(8).replaceAll("[<>]", "").trim());
                say(out, "250 OK");
            } else if (cmd.equals("DATA")) {
                say(out, "354 End data with <CR><LF>.<CR><LF>");
                StringBuilder body = new StringBuilder();
                // The body runs until a line holding a single dot, and its lines are rejoined with
                // \n rather than CR LF.
                while ((line = in.readLine()) != null && !line.equals(".")) {
                    body.append(line).append('\n');
                }
                data = body.toString();
                say(out, "250 OK");
            } else if (cmd.equals("QUIT")) {
                say(out, "221 Bye");
                // Returning ends the dialogue; the try-with-resources in serve then closes the
                // socket.
                return;
            } else {
                // Any other command, such as MAIL FROM or RSET, is simply accepted.
                say(out, "250 OK");
            }
        }
    }

    private static void say(OutputStream out, String reply) throws Exception {
        out.write((reply + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    @Override
    public void close() throws Exception {
        server.close();
    }
}
