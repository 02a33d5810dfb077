// Compile-only stand-in for LuaJava (Kepler; not served, JNI): nothing in the app runs it; every call
// reports that the native Lua state is not available.
package org.keplerproject.luajava;

public class LuaState {
    public static final Integer LUA_GLOBALSINDEX = -10002;

    LuaState() { }

    /**
     * Every method throws this, where LuaJava calls native Lua.
     */
    private static UnsupportedOperationException unavailable() {
        return new UnsupportedOperationException("LuaJava native library is not available");
    }

    public void openLibs() { throw unavailable(); }

    public int LdoString(String str) { throw unavailable(); }

    public void getField(int idx, String k) { throw unavailable(); }

    public void setField(int idx, String k) { throw unavailable(); }

    public void getGlobal(String name) { throw unavailable(); }

    public void call(int nArgs, int nResults) { throw unavailable(); }

    public String toString(int idx) { throw unavailable(); }
}
