/*
 * Lists free streets by name in item_street rows, and a tap on a row opens that street's panorama
 * through StreetActivityManager.
 */
package com.pelvobex.app.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.app.R;
import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;
import com.pelvobex.manager.street.MapManager;
import com.pelvobex.manager.street.StreetActivityManager;

/**
 * The streets of a search tab; a tap opens the street's panorama.
 */
public class StreetListAdapter extends BaseQuickAdapter<StreetFreeInfoBean.FreeInfo, BaseViewHolder> {

    public StreetListAdapter() {
        super(R.layout.item_street);
        // The listener is set once and reads the tapped item from the current data, so it still
        // works after the list is replaced.
        setOnItemClickListener((adapter, view, position) -> {
            StreetFreeInfoBean.FreeInfo info = getItem(position);
            // The one coordinate string is parsed twice by MapManager, once for each axis. The
            // name, panorama id, uid and both angles are passed on unchanged.
            StreetActivityManager.getInstance().startByUid(MapManager.getInstance().parseLat(info.getCoordinate()),
                    MapManager.getInstance().parseLnt(info.getCoordinate()), info.getName(),
                    info.getPanorama_id(), info.getPanorama_uid(), info.getPitch_angle(), info.getYaw_angle(), false);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, StreetFreeInfoBean.FreeInfo info) {
        holder.setText(R.id.tv_street_name, info.getName());
    }
}
