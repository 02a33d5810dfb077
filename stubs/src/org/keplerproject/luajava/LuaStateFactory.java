// Compile-only stand-in for LuaJava (Kepler; not served, JNI): see LuaState.
package org.keplerproject.luajava;

public final class LuaStateFactory {
    private LuaStateFactory() { }

    /**
     * Registers nothing, unlike LuaJava's indexed state list.
     */
    public static LuaState newLuaState() { return new LuaState(); }
}
