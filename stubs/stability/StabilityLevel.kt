// Stand-in for the stability library behind app.timeouts (not served). A level includes itself and
// every level declared before it. Called members only.
package stability

enum class StabilityLevel {
    UNIQUE, STABLE, EXPERIMENTAL;

    fun includes(level: StabilityLevel) = level <= this
}
