/*
 * Builds the list of Inspection objects to run for one spec version and stability level, split
 * into four groups by the four public collect methods. Each public method first requires the
 * version to be below Spec.Version's limit, then picks a table of (Info, factory) pairs for that
 * version, and hands it to collect. collect calls createIfMatching for each pair, which calls the
 * factory, and so the Inspections handler getter, only when the Info accepts both the stability
 * level and the version. The object holds no state, so calls can come in any order, and each
 * result keeps the table's order. The V1 and core groups replace the caller's stability with
 * UNIQUE when the version is V_1; the latest and extra groups pass it through unchanged.
 */
package app.timeouts;

import kotlin.Pair;
import kotlin.TuplesKt;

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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import spec.Spec;

import stability.StabilityLevel;

/**
 * Singleton with no fields besides INSTANCE: every method works only on its arguments, so one
 * shared instance serves all callers.
 */
public final class InspectionProvider {
    /**
     * The only instance, since the constructor is private; the public methods also call their
     * helpers through it.
     */
    public static final InspectionProvider INSTANCE = new InspectionProvider();

    /**
     * Private so no second instance can be made outside this class.
     */
    private InspectionProvider() {
    }

    /**
     * Returns null, not an empty value, when the entry is filtered out; callers must treat null as
     * "skip". The stability test runs before the version test, and the factory runs only after
     * both pass, so a handler getter is never called for an entry that is filtered out.
     */
    private final Inspection createIfMatching(
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability,
            @NotNull Inspection.Info checkInfo,
            @NotNull Function0<? extends Inspection> factory
    ) {
        // The test asks whether the entry's own stability includes the requested level, not the
        // other way round; an entry whose stability does not include the requested one is dropped
        // here.
        if (!checkInfo.getStability().includes(stability)) {
            return null;
        }
        // Both bounds come from the entry's Info, so each inspection states on its own which
        // versions it applies to, independent of the per-version tables below.
        if (!TimeBounds.isWithinBounds(version, checkInfo.getLowerBound(), checkInfo.getUpperBound())) {
            return null;
        }
        // The inspection is built lazily at this point. Whatever the handler getter returns is
        // passed back unchanged, including null.
        return factory.invoke();
    }

    // Creates only the inspections whose info matches the stability level and version
    private List<Inspection> collect(
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability,
            @NotNull List<Pair<Inspection.Info, Function0<Inspection>>> pairs
    ) {
        // A new mutable list on every call; if no pair matches, the caller gets an empty list,
        // never null.
        List<Inspection> inspections = new ArrayList<>();
        // Entries are checked in table order, and matches are appended in that same order.
        for (Pair<Inspection.Info, Function0<Inspection>> pair : pairs) {
            Inspection inspection = INSTANCE.createIfMatching(version, stability, pair.getFirst(), pair.getSecond());
            // Drops both filtered entries and any factory that returned null, so the list never
            // holds null.
            if (inspection != null) {
                inspections.add(inspection);
            }
        }
        return inspections;
    }

    /**
     * Returns the layout and syntax-style group. V_1 uses a 22-entry table that includes the three
     * Legacy* inspections. Every other version uses a 22-entry table without them that adds
     * ModernSyntax, TrailingComma and Lambda at the end. Each entry is then still filtered by its
     * own Info.
     */
    public final List<Inspection> collectV1Checks(
            @NotNull Inspections handlers,
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability
    ) {
        // Precondition: the version must be strictly below the limit. The limit itself or any
        // later version throws IllegalArgumentException with the message "Failed requirement."
        // before any table is built.
        if (!(version.compareTo(Spec.Version.Companion.getLimit()) < 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // V_1 always uses the UNIQUE stability level
        StabilityLevel checkStability = version == Spec.Version.V_1 ? StabilityLevel.UNIQUE : stability;
        List<Pair<Inspection.Info, Function0<Inspection>>> pairs;
        // A switch over the version enum with only two arms: V_1, and one shared table for every
        // other version that passes the check above.
        switch (version) {
            case V_1:
                // Table for V_1; the Legacy* entries appear only here in this method.
                pairs = CollectionsKt.listOf(
                        TuplesKt.to(HeaderInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getHeaderInspection()),
                        TuplesKt.to(FooterInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getFooterInspection()),
                        TuplesKt.to(IndentInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getIndentInspection()),
                        TuplesKt.to(SpacingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getSpacingInspection()),
                        TuplesKt.to(WrappingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getWrappingInspection()),
                        TuplesKt.to(ImportInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getImportInspection()),
                        TuplesKt.to(CommentInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getCommentInspection()),
                        TuplesKt.to(NamingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getNamingInspection()),
                        TuplesKt.to(LegacySyntaxInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getLegacySyntaxInspection()),
                        TuplesKt.to(WhitespaceInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getWhitespaceInspection()),
                        TuplesKt.to(BlankLineInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getBlankLineInspection()),
                        TuplesKt.to(BraceInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getBraceInspection()),
                        TuplesKt.to(LineLengthInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getLineLengthInspection()),
                        TuplesKt.to(ModifierInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getModifierInspection()),
                        TuplesKt.to(ParenthesisInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getParenthesisInspection()),
                        TuplesKt.to(LegacyKeywordInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getLegacyKeywordInspection()),
                        TuplesKt.to(LegacyLiteralInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getLegacyLiteralInspection()),
                        TuplesKt.to(QuoteInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getQuoteInspection()),
                        TuplesKt.to(TypeInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getTypeInspection()),
                        TuplesKt.to(KeywordInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getKeywordInspection()),
                        TuplesKt.to(OperatorInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getOperatorInspection()),
                        TuplesKt.to(AnnotationInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getAnnotationInspection())
                );
                // Ends the V_1 arm so control does not fall into the default table, which would
                // replace pairs.
                break;
            default:
                // Table for every version other than V_1. It matches the V_1 table in order except
                // for the dropped Legacy* entries and the three entries added at the end.
                pairs = CollectionsKt.listOf(
                        TuplesKt.to(HeaderInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getHeaderInspection()),
                        TuplesKt.to(FooterInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getFooterInspection()),
                        TuplesKt.to(IndentInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getIndentInspection()),
                        TuplesKt.to(SpacingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getSpacingInspection()),
                        TuplesKt.to(WrappingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getWrappingInspection()),
                        TuplesKt.to(ImportInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getImportInspection()),
                        TuplesKt.to(CommentInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getCommentInspection()),
                        TuplesKt.to(NamingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getNamingInspection()),
                        TuplesKt.to(WhitespaceInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getWhitespaceInspection()),
                        TuplesKt.to(BlankLineInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getBlankLineInspection()),
                        TuplesKt.to(BraceInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getBraceInspection()),
                        TuplesKt.to(LineLengthInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getLineLengthInspection()),
                        TuplesKt.to(ModifierInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getModifierInspection()),
                        TuplesKt.to(ParenthesisInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getParenthesisInspection()),
                        TuplesKt.to(QuoteInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getQuoteInspection()),
                        TuplesKt.to(TypeInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getTypeInspection()),
                        TuplesKt.to(KeywordInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getKeywordInspection()),
                        TuplesKt.to(OperatorInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getOperatorInspection()),
                        TuplesKt.to(AnnotationInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getAnnotationInspection()),
                        TuplesKt.to(ModernSyntaxInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getModernSyntaxInspection()),
                        TuplesKt.to(TrailingCommaInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getTrailingCommaInspection()),
                        TuplesKt.to(LambdaInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getLambdaInspection())
                );
                // Leaves the switch with pairs set; both arms set it, so the compiler treats pairs
                // as definitely assigned below.
                break;
        }
        // Passes checkStability, not stability. For V_1 this filters with UNIQUE whatever the
        // caller asked for; for other versions it is the caller's level.
        return INSTANCE.collect(version, checkStability, pairs);
    }

    /**
     * Returns the code-analysis group. Unlike collectV1Checks and collectCoreChecks, the caller's
     * stability is used for every version, V_1 included. There are three tables: one for V_1, one
     * for versions from V_2 through V_3, and one for all others.
     */
    public final List<Inspection> collectLatestChecks(
            @NotNull Inspections handlers,
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability
    ) {
        // Same precondition as the other collectors: only versions strictly below the limit are
        // accepted.
        if (!(version.compareTo(Spec.Version.Companion.getLimit()) < 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        List<Pair<Inspection.Info, Function0<Inspection>>> pairs;
        switch (version) {
            // V_1 gets seven entries: unused-variable, unused-parameter, unreachable-code,
            // redundant-cast, empty-block, duplicate-branch and constant-condition.
            case V_1:
                pairs = CollectionsKt.listOf(
                        TuplesKt.to(UnusedVariableInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getUnusedVariableInspection()),
                        TuplesKt.to(UnusedParameterInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getUnusedParameterInspection()),
                        TuplesKt.to(UnreachableCodeInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getUnreachableCodeInspection()),
                        TuplesKt.to(RedundantCastInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getRedundantCastInspection()),
                        TuplesKt.to(EmptyBlockInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getEmptyBlockInspection()),
                        TuplesKt.to(DuplicateBranchInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getDuplicateBranchInspection()),
                        TuplesKt.to(ConstantConditionInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getConstantConditionInspection())
                );
                break;
            default:
                // Because the version is an enum used in a switch, compareTo follows declaration
                // order. A version before V_2 or after V_3 takes the 15-entry table; V_2, V_3 and
                // anything declared between them take the 13-entry table in the else arm. Example:
                // V_2 gives "V_2 < V_2" false and "V_2 > V_3" false, so it goes to the else arm.
                if ((version.compareTo(Spec.Version.V_2) < 0 || version.compareTo(Spec.Version.V_3) > 0)) {
                    // The 15-entry table is the V_1 list plus ImplicitConversion, ApiUsage,
                    // Shadowing, Nullability, Recursion, Deprecation, Visibility and ResourceLeak.
                    pairs = CollectionsKt.listOf(
                            TuplesKt.to(UnusedVariableInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getUnusedVariableInspection()),
                            TuplesKt.to(UnusedParameterInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getUnusedParameterInspection()),
                            TuplesKt.to(UnreachableCodeInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getUnreachableCodeInspection()),
                            TuplesKt.to(RedundantCastInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getRedundantCastInspection()),
                            TuplesKt.to(EmptyBlockInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getEmptyBlockInspection()),
                            TuplesKt.to(ImplicitConversionInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getImplicitConversionInspection()),
                            TuplesKt.to(DuplicateBranchInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getDuplicateBranchInspection()),
                            TuplesKt.to(ConstantConditionInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getConstantConditionInspection()),
                            TuplesKt.to(ApiUsageInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getApiUsageInspection()),
                            TuplesKt.to(ShadowingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getShadowingInspection()),
                            TuplesKt.to(NullabilityInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getNullabilityInspection()),
                            TuplesKt.to(RecursionInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getRecursionInspection()),
                            TuplesKt.to(DeprecationInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getDeprecationInspection()),
                            TuplesKt.to(VisibilityInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getVisibilityInspection()),
                            TuplesKt.to(ResourceLeakInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getResourceLeakInspection())
                    );
                    // This break leaves the whole switch from inside the if arm; the else arm
                    // reaches the break further down instead.
                    break;
                } else {
                    // The 13-entry table for V_2 through V_3 leaves out ImplicitConversion and
                    // ApiUsage. Its order also differs: Nullability comes before Shadowing and
                    // Recursion is last, so results for these versions come in that order.
                    pairs = CollectionsKt.listOf(
                            TuplesKt.to(UnusedVariableInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getUnusedVariableInspection()),
                            TuplesKt.to(UnusedParameterInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getUnusedParameterInspection()),
                            TuplesKt.to(UnreachableCodeInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getUnreachableCodeInspection()),
                            TuplesKt.to(RedundantCastInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getRedundantCastInspection()),
                            TuplesKt.to(EmptyBlockInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getEmptyBlockInspection()),
                            TuplesKt.to(DuplicateBranchInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getDuplicateBranchInspection()),
                            TuplesKt.to(ConstantConditionInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getConstantConditionInspection()),
                            TuplesKt.to(NullabilityInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getNullabilityInspection()),
                            TuplesKt.to(ShadowingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getShadowingInspection()),
                            TuplesKt.to(DeprecationInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getDeprecationInspection()),
                            TuplesKt.to(VisibilityInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getVisibilityInspection()),
                            TuplesKt.to(ResourceLeakInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getResourceLeakInspection()),
                            TuplesKt.to(RecursionInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getRecursionInspection())
                    );
                }
                // Ends the default arm for the else path; both paths leave pairs assigned.
                break;
        }
        // Filters with the caller's stability unchanged, so a V_1 call here can return entries
        // that collectV1Checks would drop under UNIQUE.
        return INSTANCE.collect(version, stability, pairs);
    }

    /**
     * Returns the core group: Syntax only for V_1, filtered with UNIQUE, and Syntax then Semantic
     * for every other accepted version, filtered with the caller's level.
     */
    public final List<Inspection> collectCoreChecks(
            @NotNull Inspections handlers,
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability
    ) {
        // Rejects the limit version and anything after it, before any Info is read.
        if (!(version.compareTo(Spec.Version.Companion.getLimit()) < 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // V_1 always uses the UNIQUE stability level
        StabilityLevel checkStability = version == Spec.Version.V_1 ? StabilityLevel.UNIQUE : stability;
        List<Pair<Inspection.Info, Function0<Inspection>>> pairs;
        switch (version) {
            case V_1:
                // A one-entry list built with the one-element listOf; the multi-entry lists use the vararg one. Keep
                // that split if entries are added.
                pairs = CollectionsKt.listOf(
                        TuplesKt.to(SyntaxInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getSyntaxInspection())
                );
                break;
            default:
                // Syntax stays first for every version, so it always comes before Semantic in the
                // result when both pass their filters.
                pairs = CollectionsKt.listOf(
                        TuplesKt.to(SyntaxInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getSyntaxInspection()),
                        TuplesKt.to(SemanticInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getSemanticInspection())
                );
                break;
        }
        // Uses checkStability, so for V_1 the lone Syntax entry is kept only if its Info's
        // stability includes UNIQUE.
        return INSTANCE.collect(version, checkStability, pairs);
    }

    /**
     * Returns the metrics group. The V_1 and non-V_1 tables share no entry: Metrics appears only
     * for V_1, and the six size and structure inspections appear only for the other versions. The
     * caller's stability is used in both cases.
     */
    public final List<Inspection> collectExtraChecks(
            @NotNull Inspections handlers,
            @NotNull Spec.Version version,
            @NotNull StabilityLevel stability
    ) {
        // Same strict below-limit precondition; failing it throws before either table is built.
        if (!(version.compareTo(Spec.Version.Companion.getLimit()) < 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        List<Pair<Inspection.Info, Function0<Inspection>>> pairs;
        switch (version) {
            case V_1:
                // For V_1 the result holds at most one inspection, Metrics, or is empty if its
                // Info rejects the level or the version.
                pairs = CollectionsKt.listOf(
                        TuplesKt.to(MetricsInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getMetricsInspection())
                );
                break;
            default:
                // Six entries: complexity, nesting, method length, class size, coupling and
                // cohesion, kept in this order in the result.
                pairs = CollectionsKt.listOf(
                        TuplesKt.to(ComplexityInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getComplexityInspection()),
                        TuplesKt.to(NestingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getNestingInspection()),
                        TuplesKt.to(MethodLengthInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getMethodLengthInspection()),
                        TuplesKt.to(ClassSizeInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getClassSizeInspection()),
                        TuplesKt.to(CouplingInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getCouplingInspection()),
                        TuplesKt.to(CohesionInspection.Companion.getInfo(), (Function0<Inspection>) () -> handlers.getCohesionInspection())
                );
                break;
        }
        // Uses the caller's stability directly. Each entry's own version bounds still apply, so an
        // accepted version outside an entry's bounds leaves that entry out.
        return INSTANCE.collect(version, stability, pairs);
    }
}
