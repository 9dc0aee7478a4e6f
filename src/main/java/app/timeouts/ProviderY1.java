package app.timeouts;

import y9.o0_2;
import y9.w_2;

import yj.m_2;

/**
 * Defers the source.a0() read until invoke, rereading it on every call.
 */
final class ProviderY1 extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderY1(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final o0_2 invoke() {
        return this.source.a0();
    }
}
