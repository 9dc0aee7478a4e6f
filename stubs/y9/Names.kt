// Stand-in for the obfuscated names (y9.*) under which the library behind app.timeouts is seen by the
// Provider classes: the handler w_2 with the 39 getters they read, and the 39 types those return.
// They can't be matched to the clear names of the inspections library, so they are names only.
package y9

class a0_2
class a_2
class b0_2
class b_2
class c0_2
class c_2
class d0_2
class d_2
class f0_2
class g0_2
class g_2
class h0_2
class h_2
class i0_2
class i_2
class j0_2
class j_2
class k0_2
class k_2
class l_2
class m0_2
class m_2
class n0_2
class o0_2
class o_2
class p_2
class q0_2
class q_2
class r_2
class s0_2
class t0_2
class t_2
class u0_2
class v0_2
class w0_2
class x0_2
class y
class y0
class z_2

interface w_2 {
    fun N(): a0_2
    fun p(): a_2
    fun O(): b0_2
    fun q(): b_2
    fun m0(): c0_2
    fun r(): c_2
    fun P(): d0_2
    fun s(): d_2
    fun R(): f0_2
    fun S(): g0_2
    fun v(): g_2
    fun T(): h0_2
    fun w(): h_2
    fun U(): i0_2
    fun x(): i_2
    fun V(): j0_2
    fun y(): j_2
    fun W(): k0_2
    fun z(): k_2
    fun A(): l_2
    fun Y(): m0_2
    fun B(): m_2
    fun Z(): n0_2
    fun a0(): o0_2
    fun D(): o_2
    fun E(): p_2
    fun d0(): q0_2
    fun F(): q_2
    fun G(): r_2
    fun f0(): s0_2
    fun g0(): t0_2
    fun I(): t_2
    fun h0(): u0_2
    fun i0(): v0_2
    fun j0(): w0_2
    fun k0(): x0_2
    fun L(): y
    fun l0(): y0
    fun M(): z_2
}
