// Stand-in for the bfy ad library's SplashAdCallback: told when the splash ad is skipped.
package com.bfy.adlibrary.impl;

public interface SplashAdCallback {
    void onSkip();
}
