package app.timeouts;

import y9.p_2;
import y9.w_2;

import yj.m_2;

/**
 * Defers the source.E() read until invoke, rereading it on every call.
 */
final class ProviderM0 extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderM0(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final p_2 invoke() {
        return this.source.E();
    }
}
