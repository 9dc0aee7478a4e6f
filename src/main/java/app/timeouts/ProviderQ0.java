package app.timeouts;

import y9.w_2;

import yj.m_2;

/**
 * Defers the source.q() read until invoke, rereading it on every call.
 */
final class ProviderQ0 extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderQ0(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final y9.b_2 invoke() {
        return this.source.q();
    }
}
