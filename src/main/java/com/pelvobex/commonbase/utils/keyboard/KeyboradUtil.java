/*
 * Hides the soft keyboard for the window holding the given EditText. A null view or a missing
 * input service does nothing.
 */
package com.pelvobex.commonbase.utils.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyboradUtil {

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was opened.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
