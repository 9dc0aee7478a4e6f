package app.timeouts;

import y9.d_2;
import y9.w_2;

import yj.m_2;

/**
 * Defers the source.s() read until invoke, rereading it on every call.
 */
final class ProviderZ extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderZ(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final d_2 invoke() {
        return this.source.s();
    }
}
