/*
 * Holds one package-name string with two uses: it is the query returned by sql(), and, with a dot
 * appended, it is checked against an SSL socket's class name in a(). For a socket, d() climbs to
 * its OpenSSLSocketImpl class and wraps that class in f_2. bindTo binds nothing.
 */
package app.db;

import V6.j_2;

import javax.net.ssl.SSLSocket;

import y7.f_2;
import y7.k_2;
import y7.m_2;

import j6.Intrinsics;

public final class ConscryptSocketMatcher implements SqlQuery, k_2 {
    public final String query;

    public ConscryptSocketMatcher() {
        this("com.google.android.gms.org.conscrypt");
    }

    @Override
    public final void bindTo(StatementBinder statement) {
    }

    // Walks up the socket's class hierarchy until it reaches OpenSSLSocketImpl.
    @Override
    public final m_2 d(SSLSocket socket) {
        Class cls;
        Class socketClass = cls = socket.getClass();
        // If getSuperclass goes past Object and returns null, the AssertionError names the
        // socket's original class, kept in socketClass.
        while (!Intrinsics.areEqual(cls.getSimpleName(), "OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new f_2(cls);
    }

    @Override
    public final String sql() {
        return query;
    }

    public ConscryptSocketMatcher(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    @Override
    public final boolean a(SSLSocket socket) {
        return j_2.H0(socket.getClass().getName(), query + ".", false);
    }
}
