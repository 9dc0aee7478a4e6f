package app.timeouts;

import y9.j_2;
import y9.w_2;

import yj.m_2;

/**
 * Defers the source.y() read until invoke, rereading it on every call.
 */
final class ProviderR1 extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderR1(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final j_2 invoke() {
        return this.source.y();
    }
}
