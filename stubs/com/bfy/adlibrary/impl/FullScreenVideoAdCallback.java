// Stand-in for the bfy ad library's FullScreenVideoAdCallback: the full-screen video ad's callbacks.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean isAdId, String msg, int code);
}
