// Stand-in for the spec library behind app.timeouts (not served): the spec versions, each with the
// int level that TimeBounds compares, and the limit that no real version reaches. Called members only.
package spec

class Spec {
    enum class Version(val level: Int) {
        V_1(1), V_2(2), V_3(3), V_4(4), LIMIT(5);

        companion object {
            val limit get() = LIMIT
        }
    }
}
