/*
 * Receives each remaining-seconds value of a VerifyManager countdown.
 */
package com.pelvobex.manager.verify;

public interface VerifyManagerListener {
    void onUpdateVerifyTime(int verifyTime);
}
