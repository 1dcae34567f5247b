/*
 * Receives the privacy dialog's two link taps and its confirm tap.
 */
package com.pelvobex.manager.dialog.module.privacy;

public interface IPrivacyListener {
    void onClickUserData();
    void onClickPrivacy();
    void onClickCommit();
}
