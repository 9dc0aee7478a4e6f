package app.timeouts;

import y9.k_2;
import y9.w_2;

import yj.m_2;

/**
 * Defers the source.z() read until invoke, rereading it on every call.
 */
final class ProviderL2 extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderL2(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final k_2 invoke() {
        return this.source.z();
    }
}
