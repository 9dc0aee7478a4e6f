package app.timeouts;

import y9.d0_2;
import y9.w_2;

import yj.m_2;

/**
 * Defers the source.P() read until invoke, rereading it on every call.
 */
final class ProviderI2 extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderI2(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final d0_2 invoke() {
        return this.source.P();
    }
}
