// Stand-in for the bafenyi SDK's BFYMethodListener: the callback of the tense-city lookup.
package com.bafenyi.zh.bafenyilib;

public class BFYMethodListener {
    public interface ITenseCityCallback {
        void onShowResult(boolean success, boolean show, String message, String code);
    }
}
