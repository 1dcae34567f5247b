/*
 * A clickable menu row with an icon and a label that reports its assigned index to a listener when
 * tapped. The owner calls showInfo to set the icon, text and index, and setItemViewListener to
 * receive clicks. Until showInfo runs, a tap reports index 0.
 */
package com.pelvobex.app.mine.index.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.app.R;

public class MineItemView extends FrameLayout {
    @BindView(R.id.mine_img)
    ImageView imageView;
    @BindView(R.id.mine_text)
    TextView textView;

    private int index;

    private MineItemViewListener itemViewListener;

    public void setItemViewListener(MineItemViewListener itemViewListener) {
        this.itemViewListener = itemViewListener;
    }

    public MineItemView(Context context) {
        super(context);
        // Inflating with this as root attaches the row layout as children, and binding has to
        // follow because the bound ids exist only after inflation.
        LayoutInflater.from(context).inflate(R.layout.item_mine, this);
        ButterKnife.bind(this);
        initUI();
    }

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_mine,this);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI(){
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before a listener is set are ignored.
                if (itemViewListener != null){
                    itemViewListener.onClickIndex(index);
                }
            }
        });

    }

    public void showInfo(int imageId,String text,int index){
        this.index = index;
        this.imageView.setImageResource(imageId);
        this.textView.setText(text);
    }


    public interface MineItemViewListener{
        void onClickIndex(int index);
    }
}
