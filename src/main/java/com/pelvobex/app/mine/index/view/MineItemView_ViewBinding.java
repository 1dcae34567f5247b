/*
 * Looks up the row's icon and text views into the target's fields and sets them to null on unbind.
 */
package com.pelvobex.app.mine.index.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.app.R;

public class MineItemView_ViewBinding implements Unbinder {
  private MineItemView target;

  /**
   * A row binds against itself, so the view serves as both the target and the lookup root.
   */
  public MineItemView_ViewBinding(MineItemView target) {
    this(target, target);
  }

  public MineItemView_ViewBinding(MineItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    MineItemView target = this.target;
    // Unbinding twice fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
