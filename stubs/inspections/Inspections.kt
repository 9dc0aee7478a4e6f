// Stand-in for the inspections library behind app.timeouts (not served): the inspection type with its
// Info (stability and version bounds), the handler whose getters make each inspection, and the 49
// inspections. Each Info follows what InspectionProvider's comments say: the Legacy* checks and
// Metrics belong to V_1 only; ModernSyntax, TrailingComma, Lambda, Semantic and the six checks that
// replace Metrics come after it; the others hold from V_1 on. Called members only.
package inspections

import spec.Spec.Version
import stability.StabilityLevel

interface Inspection {
    class Info(val stability: StabilityLevel, val lowerBound: Version, val upperBound: Version? = null)
}

private val fromV1 = Inspection.Info(StabilityLevel.STABLE, Version.V_1)
private val v1Only = Inspection.Info(StabilityLevel.STABLE, Version.V_1, Version.V_2)
private val afterV1 = Inspection.Info(StabilityLevel.STABLE, Version.V_2)

/** Each getter makes its inspection when called. */
class Inspections {
    val annotationInspection get() = AnnotationInspection()
    val apiUsageInspection get() = ApiUsageInspection()
    val blankLineInspection get() = BlankLineInspection()
    val braceInspection get() = BraceInspection()
    val classSizeInspection get() = ClassSizeInspection()
    val cohesionInspection get() = CohesionInspection()
    val commentInspection get() = CommentInspection()
    val complexityInspection get() = ComplexityInspection()
    val constantConditionInspection get() = ConstantConditionInspection()
    val couplingInspection get() = CouplingInspection()
    val deprecationInspection get() = DeprecationInspection()
    val duplicateBranchInspection get() = DuplicateBranchInspection()
    val emptyBlockInspection get() = EmptyBlockInspection()
    val footerInspection get() = FooterInspection()
    val headerInspection get() = HeaderInspection()
    val implicitConversionInspection get() = ImplicitConversionInspection()
    val importInspection get() = ImportInspection()
    val indentInspection get() = IndentInspection()
    val keywordInspection get() = KeywordInspection()
    val lambdaInspection get() = LambdaInspection()
    val legacyKeywordInspection get() = LegacyKeywordInspection()
    val legacyLiteralInspection get() = LegacyLiteralInspection()
    val legacySyntaxInspection get() = LegacySyntaxInspection()
    val lineLengthInspection get() = LineLengthInspection()
    val methodLengthInspection get() = MethodLengthInspection()
    val metricsInspection get() = MetricsInspection()
    val modernSyntaxInspection get() = ModernSyntaxInspection()
    val modifierInspection get() = ModifierInspection()
    val namingInspection get() = NamingInspection()
    val nestingInspection get() = NestingInspection()
    val nullabilityInspection get() = NullabilityInspection()
    val operatorInspection get() = OperatorInspection()
    val parenthesisInspection get() = ParenthesisInspection()
    val quoteInspection get() = QuoteInspection()
    val recursionInspection get() = RecursionInspection()
    val redundantCastInspection get() = RedundantCastInspection()
    val resourceLeakInspection get() = ResourceLeakInspection()
    val semanticInspection get() = SemanticInspection()
    val shadowingInspection get() = ShadowingInspection()
    val spacingInspection get() = SpacingInspection()
    val syntaxInspection get() = SyntaxInspection()
    val trailingCommaInspection get() = TrailingCommaInspection()
    val typeInspection get() = TypeInspection()
    val unreachableCodeInspection get() = UnreachableCodeInspection()
    val unusedParameterInspection get() = UnusedParameterInspection()
    val unusedVariableInspection get() = UnusedVariableInspection()
    val visibilityInspection get() = VisibilityInspection()
    val whitespaceInspection get() = WhitespaceInspection()
    val wrappingInspection get() = WrappingInspection()
}

class AnnotationInspection : Inspection { companion object { val info = fromV1 } }
class ApiUsageInspection : Inspection { companion object { val info = fromV1 } }
class BlankLineInspection : Inspection { companion object { val info = fromV1 } }
class BraceInspection : Inspection { companion object { val info = fromV1 } }
class ClassSizeInspection : Inspection { companion object { val info = afterV1 } }
class CohesionInspection : Inspection { companion object { val info = afterV1 } }
class CommentInspection : Inspection { companion object { val info = fromV1 } }
class ComplexityInspection : Inspection { companion object { val info = afterV1 } }
class ConstantConditionInspection : Inspection { companion object { val info = fromV1 } }
class CouplingInspection : Inspection { companion object { val info = afterV1 } }
class DeprecationInspection : Inspection { companion object { val info = fromV1 } }
class DuplicateBranchInspection : Inspection { companion object { val info = fromV1 } }
class EmptyBlockInspection : Inspection { companion object { val info = fromV1 } }
class FooterInspection : Inspection { companion object { val info = fromV1 } }
class HeaderInspection : Inspection { companion object { val info = fromV1 } }
class ImplicitConversionInspection : Inspection { companion object { val info = fromV1 } }
class ImportInspection : Inspection { companion object { val info = fromV1 } }
class IndentInspection : Inspection { companion object { val info = fromV1 } }
class KeywordInspection : Inspection { companion object { val info = fromV1 } }
class LambdaInspection : Inspection { companion object { val info = afterV1 } }
class LegacyKeywordInspection : Inspection { companion object { val info = v1Only } }
class LegacyLiteralInspection : Inspection { companion object { val info = v1Only } }
class LegacySyntaxInspection : Inspection { companion object { val info = v1Only } }
class LineLengthInspection : Inspection { companion object { val info = fromV1 } }
class MethodLengthInspection : Inspection { companion object { val info = afterV1 } }
class MetricsInspection : Inspection { companion object { val info = v1Only } }
class ModernSyntaxInspection : Inspection { companion object { val info = afterV1 } }
class ModifierInspection : Inspection { companion object { val info = fromV1 } }
class NamingInspection : Inspection { companion object { val info = fromV1 } }
class NestingInspection : Inspection { companion object { val info = afterV1 } }
class NullabilityInspection : Inspection { companion object { val info = fromV1 } }
class OperatorInspection : Inspection { companion object { val info = fromV1 } }
class ParenthesisInspection : Inspection { companion object { val info = fromV1 } }
class QuoteInspection : Inspection { companion object { val info = fromV1 } }
class RecursionInspection : Inspection { companion object { val info = fromV1 } }
class RedundantCastInspection : Inspection { companion object { val info = fromV1 } }
class ResourceLeakInspection : Inspection { companion object { val info = fromV1 } }
class SemanticInspection : Inspection { companion object { val info = afterV1 } }
class ShadowingInspection : Inspection { companion object { val info = fromV1 } }
class SpacingInspection : Inspection { companion object { val info = fromV1 } }
class SyntaxInspection : Inspection { companion object { val info = fromV1 } }
class TrailingCommaInspection : Inspection { companion object { val info = afterV1 } }
class TypeInspection : Inspection { companion object { val info = fromV1 } }
class UnreachableCodeInspection : Inspection { companion object { val info = fromV1 } }
class UnusedParameterInspection : Inspection { companion object { val info = fromV1 } }
class UnusedVariableInspection : Inspection { companion object { val info = fromV1 } }
class VisibilityInspection : Inspection { companion object { val info = fromV1 } }
class WhitespaceInspection : Inspection { companion object { val info = fromV1 } }
class WrappingInspection : Inspection { companion object { val info = fromV1 } }
