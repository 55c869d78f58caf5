package app.util.logic;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Conditional {
    // Picks ifTrue only when condition is TRUE; null counts as false.
    public static final <T> T select(@Nullable Boolean condition, T ifTrue, T ifFalse) {
        return (!Intrinsics.areEqual(condition, (Object)(true))) ? ifFalse : ifTrue;
    }
}
