package app.timeouts;

import ij.l_2;
import ij.q_2;

import inspections.AnnotationInspection;
import inspections.ApiUsageInspection;
import inspections.BlankLineInspection;
import inspections.BraceInspection;
import inspections.ClassSizeInspection;
import inspections.CohesionInspection;
import inspections.CommentInspection;
import inspections.ComplexityInspection;
import inspections.ConstantConditionInspection;
import inspections.CouplingInspection;
import inspections.DeprecationInspection;
import inspections.DuplicateBranchInspection;
import inspections.EmptyBlockInspection;
import inspections.FooterInspection;
import inspections.HeaderInspection;
import inspections.ImplicitConversionInspection;
import inspections.ImportInspection;
import inspections.IndentInspection;
import inspections.Inspection;
import inspections.Inspections;
import inspections.KeywordInspection;
import inspections.LambdaInspection;
import inspections.LegacyKeywordInspection;
import inspections.LegacyLiteralInspection;
import inspections.LegacySyntaxInspection;
import inspections.LineLengthInspection;
import inspections.MethodLengthInspection;
import inspections.MetricsInspection;
import inspections.ModernSyntaxInspection;
import inspections.ModifierInspection;
import inspections.NamingInspection;
import inspections.NestingInspection;
import inspections.NullabilityInspection;
import inspections.OperatorInspection;
import inspections.ParenthesisInspection;
import inspections.QuoteInspection;
import inspections.RecursionInspection;
import inspections.RedundantCastInspection;
import inspections.ResourceLeakInspection;
import inspections.SemanticInspection;
import inspections.ShadowingInspection;
import inspections.SpacingInspection;
import inspections.SyntaxInspection;
import inspections.TrailingCommaInspection;
import inspections.TypeInspection;
import inspections.UnreachableCodeInspection;
import inspections.UnusedParameterInspection;
import inspections.UnusedVariableInspection;
import inspections.VisibilityInspection;
import inspections.WhitespaceInspection;
import inspections.WrappingInspection;

import java.util.ArrayList;
import java.util.List;

import jj.o_2;

import org.jetbrains.annotations.NotNull;

import spec.Spec;

import stability.StabilityLevel;

public final class InspectionProvider {
    public static final InspectionProvider INSTANCE = new InspectionProvider();

    private InspectionProvider() {
    }

    /**
     * Returns the inspection built by factory, or null when checkInfo rules it out for this
     * stability level or version. The stability test runs first, and the factory is invoked only
     * after both tests pass, so a handler getter is never called for a check that gets filtered
     * out.
     */
    private final Inspection createIfMatching(
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability,
            @NotNull Inspection.Info checkInfo,
            @NotNull xj.a_2<? extends Inspection> factory
    ) {
        // A check passes only when its own stability includes the requested level; the caller's
        // level is never widened here.
        if (!checkInfo.getStability().includes(stability)) {
            return null;
        }
        // The version must lie within the check's own lower and upper bounds. Whether those bounds
        // are inclusive is decided by TimeBounds, not here.
        if (!TimeBounds.isWithinBounds(version, checkInfo.getLowerBound(), checkInfo.getUpperBound())) {
            return null;
        }
        return factory.invoke();
    }

    // Creates only the inspections whose info matches the stability level and version
    private List<Inspection> collect(
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability,
            @NotNull List<l_2<Inspection.Info, xj.a_2<Inspection>>> pairs
    ) {
        // Entries that pass are kept in list order, so each caller's list order is also the run
        // order. If nothing matches, the result is an empty list, not null.
        List<Inspection> inspections = new ArrayList<>();
        for (l_2<Inspection.Info, xj.a_2<Inspection>> pair : pairs) {
            Inspection inspection = INSTANCE.createIfMatching(version, stability, pair.c(), pair.d());
            if (inspection != null) {
                inspections.add(inspection);
            }
        }
        return inspections;
    }

    /**
     * Builds the first group of checks for a version. The V_1 list is the only one with the
     * Legacy* checks. All other versions drop those and add ModernSyntax, TrailingComma and Lambda
     * instead.
     */
    public final List<Inspection> collectV1Checks(
            @NotNull Inspections handlers,
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability
    ) {
        // The version must be strictly below the limit. Passing the limit itself also throws, so
        // callers must use a real version.
        if (!(version.compareTo(Spec.Version.Companion.getLimit()) < 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // V_1 always uses the UNIQUE stability level
        StabilityLevel checkStability = version == Spec.Version.V_1 ? StabilityLevel.UNIQUE : stability;
        List<l_2<Inspection.Info, xj.a_2<Inspection>>> pairs;
        // The lambdas below only wrap the handler getters. No inspection is created until collect
        // accepts its info.
        switch (version) {
            case V_1:
                pairs = o_2.m(
                        q_2.a(HeaderInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getHeaderInspection()),
                        q_2.a(FooterInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getFooterInspection()),
                        q_2.a(IndentInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getIndentInspection()),
                        q_2.a(SpacingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getSpacingInspection()),
                        q_2.a(WrappingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getWrappingInspection()),
                        q_2.a(ImportInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getImportInspection()),
                        q_2.a(CommentInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getCommentInspection()),
                        q_2.a(NamingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getNamingInspection()),
                        q_2.a(LegacySyntaxInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getLegacySyntaxInspection()),
                        q_2.a(WhitespaceInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getWhitespaceInspection()),
                        q_2.a(BlankLineInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getBlankLineInspection()),
                        q_2.a(BraceInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getBraceInspection()),
                        q_2.a(LineLengthInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getLineLengthInspection()),
                        q_2.a(ModifierInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getModifierInspection()),
                        q_2.a(ParenthesisInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getParenthesisInspection()),
                        q_2.a(LegacyKeywordInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getLegacyKeywordInspection()),
                        q_2.a(LegacyLiteralInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getLegacyLiteralInspection()),
                        q_2.a(QuoteInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getQuoteInspection()),
                        q_2.a(TypeInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getTypeInspection()),
                        q_2.a(KeywordInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getKeywordInspection()),
                        q_2.a(OperatorInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getOperatorInspection()),
                        q_2.a(AnnotationInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getAnnotationInspection())
                );
                break;
            default:
                pairs = o_2.m(
                        q_2.a(HeaderInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getHeaderInspection()),
                        q_2.a(FooterInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getFooterInspection()),
                        q_2.a(IndentInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getIndentInspection()),
                        q_2.a(SpacingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getSpacingInspection()),
                        q_2.a(WrappingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getWrappingInspection()),
                        q_2.a(ImportInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getImportInspection()),
                        q_2.a(CommentInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getCommentInspection()),
                        q_2.a(NamingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getNamingInspection()),
                        q_2.a(WhitespaceInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getWhitespaceInspection()),
                        q_2.a(BlankLineInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getBlankLineInspection()),
                        q_2.a(BraceInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getBraceInspection()),
                        q_2.a(LineLengthInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getLineLengthInspection()),
                        q_2.a(ModifierInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getModifierInspection()),
                        q_2.a(ParenthesisInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getParenthesisInspection()),
                        q_2.a(QuoteInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getQuoteInspection()),
                        q_2.a(TypeInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getTypeInspection()),
                        q_2.a(KeywordInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getKeywordInspection()),
                        q_2.a(OperatorInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getOperatorInspection()),
                        q_2.a(AnnotationInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getAnnotationInspection()),
                        q_2.a(ModernSyntaxInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getModernSyntaxInspection()),
                        q_2.a(TrailingCommaInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getTrailingCommaInspection()),
                        q_2.a(LambdaInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getLambdaInspection())
                );
                break;
        }
        // Uses checkStability rather than stability, so for V_1 the caller's level is ignored for
        // every check in this group.
        return INSTANCE.collect(version, checkStability, pairs);
    }

    /**
     * Unlike collectV1Checks and collectCoreChecks, this method filters with the caller's
     * stability even for V_1.
     */
    public final List<Inspection> collectLatestChecks(
            @NotNull Inspections handlers,
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability
    ) {
        // Same requirement as the other collectors: the version must be strictly below the limit.
        if (!(version.compareTo(Spec.Version.Companion.getLimit()) < 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        List<l_2<Inspection.Info, xj.a_2<Inspection>>> pairs;
        // There are three lists: one for V_1, one for versions from V_2 through V_3 inclusive, and
        // one for every other version.
        switch (version) {
            case V_1:
                pairs = o_2.m(
                        q_2.a(UnusedVariableInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getUnusedVariableInspection()),
                        q_2.a(UnusedParameterInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getUnusedParameterInspection()),
                        q_2.a(UnreachableCodeInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getUnreachableCodeInspection()),
                        q_2.a(RedundantCastInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getRedundantCastInspection()),
                        q_2.a(EmptyBlockInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getEmptyBlockInspection()),
                        q_2.a(DuplicateBranchInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getDuplicateBranchInspection()),
                        q_2.a(ConstantConditionInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getConstantConditionInspection())
                );
                break;
            default:
                // This is true for versions after V_1 but before V_2, and for versions after V_3.
                // Those get the larger list, which includes ImplicitConversion and ApiUsage. For
                // example, V_2 and V_3 themselves fail this test and take the else branch.
                if ((version.compareTo(Spec.Version.V_2) < 0 || version.compareTo(Spec.Version.V_3) > 0)) {
                    pairs = o_2.m(
                            q_2.a(UnusedVariableInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getUnusedVariableInspection()),
                            q_2.a(UnusedParameterInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getUnusedParameterInspection()),
                            q_2.a(UnreachableCodeInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getUnreachableCodeInspection()),
                            q_2.a(RedundantCastInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getRedundantCastInspection()),
                            q_2.a(EmptyBlockInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getEmptyBlockInspection()),
                            q_2.a(ImplicitConversionInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getImplicitConversionInspection()),
                            q_2.a(DuplicateBranchInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getDuplicateBranchInspection()),
                            q_2.a(ConstantConditionInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getConstantConditionInspection()),
                            q_2.a(ApiUsageInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getApiUsageInspection()),
                            q_2.a(ShadowingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getShadowingInspection()),
                            q_2.a(NullabilityInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getNullabilityInspection()),
                            q_2.a(RecursionInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getRecursionInspection()),
                            q_2.a(DeprecationInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getDeprecationInspection()),
                            q_2.a(VisibilityInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getVisibilityInspection()),
                            q_2.a(ResourceLeakInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getResourceLeakInspection())
                    );
                    // This break sits inside the if, so the else branch relies on the break
                    // further down to leave the switch.
                    break;
                } else {
                    // Versions from V_2 through V_3 get neither ImplicitConversion nor ApiUsage.
                    // Nullability, Shadowing and Recursion also come in a different order than in
                    // the larger list, which changes the run order.
                    pairs = o_2.m(
                            q_2.a(UnusedVariableInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getUnusedVariableInspection()),
                            q_2.a(UnusedParameterInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getUnusedParameterInspection()),
                            q_2.a(UnreachableCodeInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getUnreachableCodeInspection()),
                            q_2.a(RedundantCastInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getRedundantCastInspection()),
                            q_2.a(EmptyBlockInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getEmptyBlockInspection()),
                            q_2.a(DuplicateBranchInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getDuplicateBranchInspection()),
                            q_2.a(ConstantConditionInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getConstantConditionInspection()),
                            q_2.a(NullabilityInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getNullabilityInspection()),
                            q_2.a(ShadowingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getShadowingInspection()),
                            q_2.a(DeprecationInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getDeprecationInspection()),
                            q_2.a(VisibilityInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getVisibilityInspection()),
                            q_2.a(ResourceLeakInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getResourceLeakInspection()),
                            q_2.a(RecursionInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getRecursionInspection())
                    );
                }
                break;
        }
        // Filters with the caller's stability for all versions, V_1 included.
        return INSTANCE.collect(version, stability, pairs);
    }

    /**
     * Builds the core group. V_1 gets only the syntax check; every later version adds the semantic
     * check after it.
     */
    public final List<Inspection> collectCoreChecks(
            @NotNull Inspections handlers,
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability
    ) {
        // The version must be strictly below the limit, as in the other collectors.
        if (!(version.compareTo(Spec.Version.Companion.getLimit()) < 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // V_1 always uses the UNIQUE stability level
        StabilityLevel checkStability = version == Spec.Version.V_1 ? StabilityLevel.UNIQUE : stability;
        List<l_2<Inspection.Info, xj.a_2<Inspection>>> pairs;
        switch (version) {
            case V_1:
                // A one-entry list built with o_2.d, while the multi-entry lists use o_2.m. Keep
                // that split if entries are added.
                pairs = o_2.d(
                        q_2.a(SyntaxInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getSyntaxInspection())
                );
                break;
            default:
                pairs = o_2.m(
                        q_2.a(SyntaxInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getSyntaxInspection()),
                        q_2.a(SemanticInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getSemanticInspection())
                );
                break;
        }
        // Uses checkStability, so V_1 core checks are always filtered at UNIQUE.
        return INSTANCE.collect(version, checkStability, pairs);
    }

    /**
     * Builds the extra group. V_1 has only the metrics check. Later versions replace it with six
     * separate checks and do not include metrics at all.
     */
    public final List<Inspection> collectExtraChecks(
            @NotNull Inspections handlers,
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability
    ) {
        // The version must be strictly below the limit.
        if (!(version.compareTo(Spec.Version.Companion.getLimit()) < 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        List<l_2<Inspection.Info, xj.a_2<Inspection>>> pairs;
        switch (version) {
            case V_1:
                pairs = o_2.d(
                        q_2.a(MetricsInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getMetricsInspection())
                );
                break;
            default:
                pairs = o_2.m(
                        q_2.a(ComplexityInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getComplexityInspection()),
                        q_2.a(NestingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getNestingInspection()),
                        q_2.a(MethodLengthInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getMethodLengthInspection()),
                        q_2.a(ClassSizeInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getClassSizeInspection()),
                        q_2.a(CouplingInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getCouplingInspection()),
                        q_2.a(CohesionInspection.Companion.getInfo(), (xj.a_2<Inspection>) () -> handlers.getCohesionInspection())
                );
                break;
        }
        // Filters with the caller's stability even for V_1, like collectLatestChecks.
        return INSTANCE.collect(version, stability, pairs);
    }
}
