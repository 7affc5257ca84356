/*
 * Installs itself as the JVM-wide default proxy selector so that HTTP(S) from a test never leaves
 * the machine. install and uninstall swap it in and out; outside collects every non-loopback URI
 * for the test to inspect.
 */
package zallavan.andaruq;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a test off the real network: HTTP(S) to loopback goes direct; any other host is recorded and sent to a
 * closed loopback port, so it fails at once without a name lookup.
 */
public final class NetGuard extends ProxySelector {
    /**
     * Synchronized because select may be called from several connection threads at once.
     */
    public final List<URI> outside = Collections.synchronizedList(new ArrayList<>());
    /**
     * Captured when the guard is constructed, before install replaces the default, so uninstall
     * restores the selector that was active before.
     */
    private final ProxySelector previous = ProxySelector.getDefault();

    public static NetGuard install() {
        NetGuard guard = new NetGuard();
        ProxySelector.setDefault(guard);
        return guard;
    }

    public void uninstall() {
        ProxySelector.setDefault(previous);
    }

    @Override
    public List<Proxy> select(URI uri) {
        String host = uri.getHost();
        if ("127.0.0.1".equals(host) || "localhost".equals(host)) {
            return Collections.singletonList(Proxy.NO_PROXY);
        }
        outside.add(uri);
        // Port 1 on loopback is expected to be closed, so the connection fails at once.
        return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }
}
