package app.timeouts;

import y9.w0_2;
import y9.w_2;

import yj.m_2;

/**
 * Defers the source.j0() read until invoke, rereading it on every call.
 */
final class ProviderY extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderY(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final w0_2 invoke() {
        return this.source.j0();
    }
}
