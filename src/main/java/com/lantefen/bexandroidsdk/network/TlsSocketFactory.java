/*
 * Wraps the SSLSocketFactory of a TLS SSLContext that is built from caller-supplied trust
 * managers. Every socket it creates passes through enableTls before it is returned. enableTls
 * keeps only TLS protocol versions and adds TLSv1.1 and TLSv1.2 when they are not already enabled.
 * Cipher suite queries go straight to the wrapped factory, unchanged.
 */
package com.lantefen.bexandroidsdk.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TlsSocketFactory extends SSLSocketFactory{

    /**
     * Set once in the constructor; every socket creation and cipher suite query is forwarded to
     * it.
     */
    private SSLSocketFactory delegate;
    public TlsSocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // With null key managers no client certificate is offered, and server trust is decided
        // only by the trustManagers passed in.
        context.init(null, trustManagers, new SecureRandom());

        delegate = context.getSocketFactory();
    }

    /**
     * A null socket or a non-SSL socket is returned untouched, with no protocol changes.
     */
    private Socket enableTls(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            List<String> protocols = new ArrayList<>();
            SSLSocket sslSocket = (SSLSocket) socket;
            String[] enabledProtocols = sslSocket.getEnabledProtocols();
            // Keeps only entries whose upper-cased name contains "TLS". Example: ["SSLv3","TLSv1"]
            // becomes ["TLSv1"], and the steps below extend it to ["TLSv1","TLSv1.1","TLSv1.2"].
            for (String protocol : enabledProtocols) {
                if (protocol.toUpperCase().contains("TLS")) {
                    protocols.add(protocol);
                }
            }

            // The contains checks keep duplicates out of the list. setEnabledProtocols throws
            // IllegalArgumentException for a name the socket does not support, so the socket must
            // support both versions.
            if (!protocols.contains("TLSv1.1")) {
                protocols.add("TLSv1.1");
            }
            if (!protocols.contains("TLSv1.2")) {
                protocols.add("TLSv1.2");
            }
            sslSocket.setEnabledProtocols(protocols.toArray(new String[protocols.size()]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the new socket
        // also closes s.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket, with its protocols fixed before connect is called.
        return enableTls(delegate.createSocket());
    }
}
