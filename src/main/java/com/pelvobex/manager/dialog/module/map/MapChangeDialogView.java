/*
 * Shows a map-options dialog with normal and satellite map choices and a street-layer toggle.
 * initRender binds the views and seeds the highlight and toggle from MapManager's stored state.
 * After that, each tap updates only the on-screen state and reports the choice to the
 * IMapChangeListener; this class never writes MapManager itself. The binding class routes every
 * clickable view to the single onClick, which dispatches by view id.
 */
package com.pelvobex.manager.dialog.module.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.manager.R;
import com.pelvobex.manager.R2;
import com.pelvobex.manager.street.MapManager;
import com.pelvobex.widget.dialog.CommonDialog;
import com.pelvobex.widget.dialog.view.CommonDialogView;

public class MapChangeDialogView extends CommonDialogView<BasePresenter, IMapChangeListener> {
    @BindView(R2.id.iv_close)
    ImageView closeView;

    @BindView(R2.id.map_normal)
    RelativeLayout map_normal;
    @BindView(R2.id.ll_selected_normal)
    RelativeLayout selectedNormal;

    @BindView(R2.id.map_satellite)
    RelativeLayout map_satellite;
    @BindView(R2.id.ll_selected_satellite)
    RelativeLayout selectedSatellite;

    @BindView(R2.id.iv_street_selected)
    ImageView iv_street_selected;

    /**
     * The street layer as the toggle shows it; initRender reads the stored state.
     */
    private boolean isStreet = true;

    public MapChangeDialogView(Context context) {
        super(context);
    }

    public MapChangeDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_map_change_layout;
    }

    @Override
    public void initRender(IMapChangeListener iListener, CommonDialog dialog) {
        super.initRender(iListener, dialog);
        ButterKnife.bind(this);
        if (MapManager.getInstance().getMapType() == MapManager.MAP_TYPE_NORMAL) {
            selectedNormal.setVisibility(VISIBLE);
            selectedSatellite.setVisibility(GONE);
        } else {
            selectedNormal.setVisibility(GONE);
            selectedSatellite.setVisibility(VISIBLE);
        }
        // The toggle is seeded from stored state so the first tap flips from what MapManager
        // reports. For example, stored true shows icon_street_selected, and a tap then shows
        // icon_street_normal and sends false.
        isStreet = MapManager.getInstance().getStreetType();
        iv_street_selected.setImageResource(isStreet ? R.mipmap.icon_street_selected : R.mipmap.icon_street_normal);
    }

    @OnClick({R2.id.iv_close, R2.id.map_normal, R2.id.map_satellite, R2.id.iv_street_selected})
    void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.map_normal) {
            selectedNormal.setVisibility(VISIBLE);
            selectedSatellite.setVisibility(GONE);
            if (iListener != null) {
                iListener.onChangeMapType(MapManager.MAP_TYPE_NORMAL);
            }
        } else if (v.getId() == R.id.map_satellite) {
            selectedNormal.setVisibility(GONE);
            selectedSatellite.setVisibility(VISIBLE);
            if (iListener != null) {
                iListener.onChangeMapType(MapManager.MAP_TYPE_SATELLITE);
            }
        } else if (v.getId() == R.id.iv_street_selected) {
            if (isStreet) {
                isStreet = false;
                iv_street_selected.setImageResource(R.mipmap.icon_street_normal);
            } else {
                isStreet = true;
                iv_street_selected.setImageResource(R.mipmap.icon_street_selected);
            }
            // The listener receives the value after the flip, not the one shown before the tap.
            if (iListener != null) {
                iListener.onChangeStreetType(isStreet);
            }
        }
    }
}
