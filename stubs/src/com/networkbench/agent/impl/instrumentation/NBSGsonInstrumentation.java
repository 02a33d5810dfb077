// Stand-in for the Tingyun (NetworkBench) APM agent (service not served here): its Gson wrapper,
// which parses for real through Gson.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

public class NBSGsonInstrumentation {

    public static <T> T fromJson(Gson gson, String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
