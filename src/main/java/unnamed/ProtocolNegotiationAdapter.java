/*
 * Sets and reads TLS application protocols on an SSLSocket through two reflected methods supplied
 * at construction. The setter is invoked on the socket's SSLParameters, and the getter is invoked
 * on the socket. configureProtocols turns the NegotiatedProtocol list into name strings, writes
 * them into the parameters object and applies that object back to the socket. getProtocolLevel
 * reads back the selected name. Reflection failures are passed to ErrorReporter2 instead of being
 * thrown.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class ProtocolNegotiationAdapter extends ProtocolAdapter {
    public final Method getApplicationProtocolMethod;
    public final Method setApplicationProtocolsMethod;

    public ProtocolNegotiationAdapter(Provider provider, Method setMethod, Method getMethod) {
        super(provider);
        this.setApplicationProtocolsMethod = setMethod;
        this.getApplicationProtocolMethod = getMethod;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String s, List protocols) {
        SSLParameters sslParameters = socket.getSSLParameters();
        ArrayList names = new ArrayList(protocols.size());
        for(Object protocol: protocols) {
            // HTTP/1.0 is left out of the advertised list
            if(protocol == NegotiatedProtocol.HTTP_1_0) {
                continue;
            }

            names.add(((NegotiatedProtocol)protocol).value);
        }

        try {
            // The String[] is wrapped in an Object[] so that invoke passes it as the single
            // argument instead of spreading it into separate arguments.
            this.setApplicationProtocolsMethod.invoke(sslParameters, new Object[]{names.toArray(new String[names.size()])});
        }
        catch(IllegalAccessException illegalAccessException) {
            ErrorReporter2.report(illegalAccessException);
            // Returning here skips setSSLParameters, so the socket keeps its previous parameters.
            return;
        }
        catch(InvocationTargetException invocationTargetException) {
            ErrorReporter2.report(invocationTargetException);
            return;
        }

        socket.setSSLParameters(sslParameters);
    }

    @Override
    public final String getProtocolLevel(SSLSocket socket) {
        try {
            // Called with no arguments. If reflection fails, the method returns null.
            return (String)this.getApplicationProtocolMethod.invoke(socket, null);
        }
        catch(IllegalAccessException illegalAccessException) {
            ErrorReporter2.report(illegalAccessException);
            return null;
        }
        catch(InvocationTargetException invocationTargetException) {
            ErrorReporter2.report(invocationTargetException);
            return null;
        }
    }

    @Override
    public final int getVariant() {
        return 1;
    }
}
