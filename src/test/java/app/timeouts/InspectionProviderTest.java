/*
 * Pins down how InspectionProvider chooses checks by spec version and stability level, drawing
 * every time from one shared Inspections set. It checks which group each collect method returns,
 * how many checks are in it and, where lists are compared whole, their order. Results become class
 * simple names so lists read plainly. Some groups give the same list at any level the caller
 * passes, while others shrink to nothing at EXPERIMENTAL. The version returned as the companion's
 * limit makes every collector throw.
 */
package app.timeouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import inspections.Inspection;
import inspections.Inspections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import spec.Spec;

import stability.StabilityLevel;

public class InspectionProviderTest {
    /**
     * INSTANCE is the Kotlin object's single instance, so every test calls the same provider with
     * the same handlers.
     */
    private final InspectionProvider provider = InspectionProvider.INSTANCE;
    private final Inspections handlers = new Inspections();

    /**
     * Keeps list order and duplicates and strips every "Inspection" substring, so a class named
     * LegacySyntaxInspection becomes "LegacySyntax".
     */
    private static List<String> names(List<Inspection> inspections) {
        List<String> names = new ArrayList<>();
        for (Inspection inspection : inspections) {
            names.add(inspection.getClass().getSimpleName().replace("Inspection", ""));
        }
        return names;
    }

    @Test
    public void v1FiltersItsOwnGroupAndCoreAtUniqueAndTheOthersAtTheCallersLevel() {
        Spec.Version v1 = Spec.Version.V_1;
        List<String> first = names(provider.collectV1Checks(handlers, v1, StabilityLevel.STABLE));
        assertEquals(22, first.size());
        assertTrue(first.containsAll(Arrays.asList("LegacySyntax", "LegacyKeyword", "LegacyLiteral")));
        assertTrue(!first.contains("ModernSyntax"));
        // The latest group for V_1 holds 7 checks at STABLE and none at EXPERIMENTAL below, which
        // shows the caller's level filters it.
        assertEquals(7, provider.collectLatestChecks(handlers, v1, StabilityLevel.STABLE).size());
        assertEquals(Arrays.asList("Metrics"), names(provider.collectExtraChecks(handlers, v1, StabilityLevel.STABLE)));

        // No check is experimental: V_1's own group and core still take UNIQUE, the others the caller's level.
        StabilityLevel experimental = StabilityLevel.EXPERIMENTAL;
        // The same 22 names in the same order at EXPERIMENTAL as at STABLE show this group does
        // not follow the caller's level.
        assertEquals(first, names(provider.collectV1Checks(handlers, v1, experimental)));
        assertEquals(Arrays.asList("Syntax"), names(provider.collectCoreChecks(handlers, v1, experimental)));
        assertEquals(0, provider.collectLatestChecks(handlers, v1, experimental).size());
        assertEquals(0, provider.collectExtraChecks(handlers, v1, experimental).size());
        // For V_2 the same EXPERIMENTAL call gives no core checks, unlike V_1's Syntax above, so
        // the core result also depends on the version.
        assertEquals(0, provider.collectCoreChecks(handlers, Spec.Version.V_2, experimental).size());
    }

    @Test
    public void laterVersionsTakeTheirListsAndV2ThroughV3TheShorterLatestList() {
        // The V1 collector asked for V_2 still gives 22 checks, but its last three, indexes 19 to
        // 21, are the modern ones and the legacy ones are gone.
        List<String> first = names(provider.collectV1Checks(handlers, Spec.Version.V_2, StabilityLevel.STABLE));
        assertEquals(22, first.size());
        assertEquals(Arrays.asList("ModernSyntax", "TrailingComma", "Lambda"), first.subList(19, 22));
        assertTrue(!first.contains("LegacySyntax"));
        // For V_3 the core group holds Semantic after Syntax, where V_1 at EXPERIMENTAL gave
        // Syntax alone.
        assertEquals(Arrays.asList("Syntax", "Semantic"),
                names(provider.collectCoreChecks(handlers, Spec.Version.V_3, StabilityLevel.STABLE)));
        assertEquals(Arrays.asList("Complexity", "Nesting", "MethodLength", "ClassSize", "Coupling", "Cohesion"),
                names(provider.collectExtraChecks(handlers, Spec.Version.V_4, StabilityLevel.UNIQUE)));

        List<String> shorter = Arrays.asList("UnusedVariable", "UnusedParameter", "UnreachableCode", "RedundantCast",
                "EmptyBlock", "DuplicateBranch", "ConstantCondition", "Nullability", "Shadowing", "Deprecation",
                "Visibility", "ResourceLeak", "Recursion");
        // V_2 and V_3 get the same 13 names, compared whole, so both content and order count.
        assertEquals(shorter, names(provider.collectLatestChecks(handlers, Spec.Version.V_2, StabilityLevel.STABLE)));
        assertEquals(shorter, names(provider.collectLatestChecks(handlers, Spec.Version.V_3, StabilityLevel.STABLE)));
        // V_4 gets a larger list of 15; only its size and the names at indexes 5 and 8 are pinned.
        List<String> larger = names(provider.collectLatestChecks(handlers, Spec.Version.V_4, StabilityLevel.STABLE));
        assertEquals(15, larger.size());
        assertEquals("ImplicitConversion", larger.get(5));
        assertEquals("ApiUsage", larger.get(8));
    }

    @Test
    public void theLimitIsRefused() {
        // Java reaches the Kotlin companion's limit through Companion.getLimit(), and each of the
        // four collectors must throw IllegalArgumentException for it rather than return a list.
        Spec.Version limit = Spec.Version.Companion.getLimit();
        StabilityLevel level = StabilityLevel.STABLE;
        assertThrows(IllegalArgumentException.class, () -> provider.collectV1Checks(handlers, limit, level));
        assertThrows(IllegalArgumentException.class, () -> provider.collectLatestChecks(handlers, limit, level));
        assertThrows(IllegalArgumentException.class, () -> provider.collectCoreChecks(handlers, limit, level));
        assertThrows(IllegalArgumentException.class, () -> provider.collectExtraChecks(handlers, limit, level));
    }
}
