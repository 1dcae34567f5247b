/*
 * Shows a row of indoor panorama entries for one place. Call setControlView first with the
 * panorama view and address text that taps will drive. startLoad then fetches the album on a new
 * thread and posts the body back to the main thread. There showAlbum rebuilds the row with one
 * text item per entry.
 */
package com.pelvobex.app.street.albym;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.pano.platform.c.d;
import com.baidu.pano.platform.c.n;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumCallback;
import com.pelvobex.app.R;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内景相册: the indoor panoramas of the entry's place, in a row. Tapping one shows it in the
 * panorama view and its name in the address text.
 */
public class AlbumContainer extends LinearLayout {
    private PanoramaView panoramaView;
    private TextView addressText;

    public AlbumContainer(Context context) {
        super(context);
    }

    public AlbumContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setControlView(PanoramaView panoramaView, TextView addressText) {
        this.panoramaView = panoramaView;
        this.addressText = addressText;
    }

    /**
     * Asks for the album of the entry's panorama off the main thread and lists its entries.
     */
    public void startLoad(Context context, IndoorAlbumCallback.EntryInfo entryInfo) {
        // The entry's panorama id is appended as the pid query parameter.
        String url = n.f + "&pid=" + entryInfo.getEnterPid();
        new Thread(() -> {
            String body = d.a(context).b(url);
            // Views may be changed only on the main thread, so the body is handed over through a
            // handler on the main looper.
            new Handler(Looper.getMainLooper()).post(() -> showAlbum(body));
        }).start();
    }

    private void showAlbum(String body) {
        // Old items are removed first, so each load replaces the row instead of adding to it.
        removeAllViews();
        try {
            JSONArray entries = new JSONObject(body).getJSONArray("content");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                String pid = entry.getString("PID");
                String name = entry.getString("name");
                TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_album_entry, this, false);
                item.setText(name);
                // pid and name are new locals on each pass, so each listener keeps its own entry's
                // values.
                item.setOnClickListener(v -> {
                    panoramaView.setPanorama(pid);
                    addressText.setText(name);
                });
                addView(item);
            }
        } catch (JSONException | NullPointerException e) {
            AsyncBaseLogs.makeELog("内景相册加载失败");
        }
    }
}
