package app.timeouts;

import y9.w_2;

import yj.m_2;

/**
 * Defers the source.p() read until invoke, rereading it on every call.
 */
final class ProviderT1 extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderT1(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final y9.a_2 invoke() {
        return this.source.p();
    }
}
