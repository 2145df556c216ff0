// Stand-in for the Mintegral (mbridge) ads SDK: the start-status listener its mediation adapter implements.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
