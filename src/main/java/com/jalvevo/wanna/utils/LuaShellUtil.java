/*
 * Runs a Lua script from external storage through LuaJava. callLuaShell creates a state with the
 * standard libraries and loads the text that readFile returns. It then calls the global sayHello
 * with no arguments and logs its one result. Any exception is caught and printed, so nothing
 * reaches the caller.
 */
package com.jalvevo.wanna.utils;

import android.os.Environment;
import android.util.Log;

import java.io.FileInputStream;

import org.apache.http.util.EncodingUtils;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class LuaShellUtil {

    private void callLuaShell(){
        try {
            LuaState mLuaState = LuaStateFactory.newLuaState();
            mLuaState.openLibs();

            String scriptString = readFile(Environment.getExternalStorageDirectory() + "/wannaApp/shell/test.lua");

            mLuaState.LdoString(scriptString);

            // Pushes the global sayHello onto the stack; call(0, 1) then pops it and leaves
            // exactly one return value in its place.
            mLuaState.getField(LuaState.LUA_GLOBALSINDEX, "sayHello");

            // call the lua function
            mLuaState.call(0, 1);

            // get result
            String resultKey = "resultKey";
            // setField pops that return value into the global resultKey, and getGlobal pushes it
            // back, so index -1 holds the result for toString.
            mLuaState.setField(LuaState.LUA_GLOBALSINDEX, resultKey);
            mLuaState.getGlobal(resultKey);

            // immediately after exec lua script, get it
            String ret = mLuaState.toString(-1);

            LogUtil.i(ret);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file as UTF-8, sizing the buffer from available(), and logs the text before
     * returning it; an open or read failure propagates to callLuaShell.
     */
    private String readFile(String fileName) throws Exception {

        String res = "";
        FileInputStream fIn = null;
        try {
            fIn = new FileInputStream(fileName);
            int length = fIn.available();
            byte[] buffer = new byte[length];
            fIn.read(buffer);
            res = EncodingUtils.getString(buffer, "UTF-8");
            Log.i("YILI", res);
            fIn.close();
        } finally {
            if (fIn != null) {
                fIn.close();
            }
        }
        return res;
    }


}
