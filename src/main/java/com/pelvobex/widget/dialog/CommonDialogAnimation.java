/*
 * Source-only IntDef annotation that limits an int to one of three dialog animation codes, so lint
 * flags any other value; it is not kept in compiled classes.
 */
package com.pelvobex.widget.dialog;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DEFAULT,
        CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DOWN_UP,
        CommonDialogAnimation.COMMON_DIALOG_ANIMATION_SCALE})
public @interface CommonDialogAnimation {
    int COMMON_DIALOG_ANIMATION_DEFAULT = 0;
    int COMMON_DIALOG_ANIMATION_DOWN_UP = 1;
    int COMMON_DIALOG_ANIMATION_SCALE = 2;
}
