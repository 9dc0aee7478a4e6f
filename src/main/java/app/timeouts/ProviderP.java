package app.timeouts;

import y9.w_2;

import yj.m_2;

/**
 * Defers the source.r() read until invoke, rereading it on every call.
 */
final class ProviderP extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderP(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final y9.c_2 invoke() {
        return this.source.r();
    }
}
