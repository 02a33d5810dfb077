// Stand-in for the Tingyun (NetworkBench) APM agent (service not served here): the click trace hook
// its plugin injected. Nothing is traced.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTrace {

    /**
     * This body is empty, so no click is recorded, whereas the agent's own hook records each click
     * for its traces.
     */
    public static void onClickEvent(View v) {
    }
}
