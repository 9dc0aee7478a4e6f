package app.timeouts;

import y9.s0_2;
import y9.w_2;

import yj.m_2;

/**
 * Defers the source.f0() read until invoke, rereading it on every call.
 */
final class ProviderJ extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderJ(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final s0_2 invoke() {
        return this.source.f0();
    }
}
