package app.util.logic;

import h.b.a.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class Conditional {
    // Picks ifTrue only when condition is TRUE; null counts as false.
    public static final <T> T select(@e_2 Boolean condition, T ifTrue, T ifFalse) {
        return (!Intrinsics.areEqual(condition, (Object)(true))) ? ifFalse : ifTrue;
    }
}
