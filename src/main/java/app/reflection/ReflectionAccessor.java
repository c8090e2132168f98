/*
 * Picks one shared reflection accessor at class load time, based on the SDK version, and declares
 * the operation that makes a reflected member accessible.
 */
package app.reflection;

import challenge.ChallengeInteractor;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    // Versions below 9 use the legacy implementation.
    public static final ReflectionAccessor accessor =
            ChallengeInteractor.sdkVersion < 9
                    ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject ao);

}
