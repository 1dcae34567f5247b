package com.baidu.pano.platform.plugin.indooralbum;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbsapi.panoramaview.PanoramaView;

import java.lang.ref.WeakReference;

/**
 * Plain stand-in for the Baidu panorama SDK's indoor-album plugin (not the real SDK). It keeps
 * the callback given to init; loadAlbumView asks it for the album view and adds that view to the
 * panorama view (with the view's own layout params), replacing the album added before.
 */
public class IndoorAlbumPlugin {
    private static final IndoorAlbumPlugin INSTANCE = new IndoorAlbumPlugin();
    private IndoorAlbumCallback callback;
    private WeakReference<View> lastAlbum = new WeakReference<>(null);

    private IndoorAlbumPlugin() {
    }

    public static IndoorAlbumPlugin getInstance() {
        return INSTANCE;
    }

    public void init(IndoorAlbumCallback callback) {
        this.callback = callback;
    }

    public void loadAlbumView(PanoramaView panoramaView, IndoorAlbumCallback.EntryInfo entryInfo) {
        if (callback == null || panoramaView == null) {
            return;
        }
        View previous = lastAlbum.get();
        if (previous != null && previous.getParent() instanceof ViewGroup) {
            ((ViewGroup) previous.getParent()).removeView(previous);
        }
        View album = callback.loadAlbumView(panoramaView, entryInfo);
        lastAlbum = new WeakReference<>(album);
        if (album != null && album.getParent() == null) {
            panoramaView.addView(album);
        }
    }
}
