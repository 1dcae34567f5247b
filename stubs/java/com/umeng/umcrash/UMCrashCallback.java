// Small stand-in for the Umeng crash SDK (not the library itself): supplies extra text (here the
// user id) to attach to a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {

    String onCallback();
}
