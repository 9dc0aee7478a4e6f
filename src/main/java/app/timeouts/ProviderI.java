package app.timeouts;

import y9.q0_2;
import y9.w_2;

import yj.m_2;

/**
 * Defers the source.d0() read until invoke, rereading it on every call.
 */
final class ProviderI extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderI(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final q0_2 invoke() {
        return this.source.d0();
    }
}
