package com.baidu.pano.platform.plugin.indooralbum;

import android.view.View;

import com.baidu.lbsapi.panoramaview.PanoramaView;

/**
 * Plain stand-in for the Baidu panorama SDK's indoor-album callback (not the real SDK): the app
 * builds the album view for a panorama view and an entry.
 */
public interface IndoorAlbumCallback {
    View loadAlbumView(PanoramaView panoramaView, EntryInfo entryInfo);

    /** The entry the album opens at: the panorama id it starts from. */
    class EntryInfo {
        private String enterPid;

        public void setEnterPid(String enterPid) {
            this.enterPid = enterPid;
        }

        public String getEnterPid() {
            return enterPid;
        }
    }
}
