package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.pano.platform.c.d;
import com.baidu.pano.platform.c.h;
import com.baidu.pano.platform.d.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Plain stand-in for the Baidu panorama SDK's view (not the real SDK, no image rendering). It
 * shows a dark background and the helper view (shade while loading, error message on failure),
 * keeps what the app sets (panorama id, uid, heading, pitch, level, image definition, topo-link
 * flag), and loads a panorama's description from the stub server: setPanorama(pid) asks
 * {base}baidu/panorama?qt=pid&pid=.., setPanoramaByUid(uid, type) asks
 * {base}baidu/panorama?qt=uid&uid=..&type=.. (base from the system property
 * "pelvobex.api.url"). The request runs on a background thread and its outcome is delivered on
 * the main looper, unless a newer load started or the view was destroyed. A horizontal drag turns
 * the heading; a tap walks, as a topo link would, to the nearest other panorama
 * ({base}baidu/panorama?qt=walk&pid=..), between onMoveStart and onMoveEnd.
 */
public class PanoramaView extends FrameLayout {
    /** onMessage code for a heading change. */
    private static final int MESSAGE_HEADING = 8213;
    /** setPanoramaByUid type of an indoor panorama: the POI's indoor id is shown if it has one. */
    private static final int TYPE_INDOOR = 65537;
    private static final float DEGREES_PER_PIXEL = 0.25f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final a helper;
    private PanoramaViewListener listener;
    private String pid;
    private String uid;
    private float heading;
    private float pitch;
    private int level;
    private ImageDefinition imageDefinition = ImageDefinition.ImageDefinitionHigh;
    private boolean showTopoLink;
    private int loadCount;
    private boolean destroyed;
    private boolean moving;
    private float downX;
    private boolean turning;

    public enum ImageDefinition {
        ImageDefinitionHigh
    }

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
        helper = new a(context);
        addView(helper.a(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Nothing renders in the background, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing renders in the background, so there is nothing to pause. */
    public void onPause() {
    }

    /** Drops the listener; loads still running deliver nothing. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setShowTopoLink(boolean show) {
        showTopoLink = show;
    }

    public void setPanoramaPitch(float pitch) {
        this.pitch = pitch;
    }

    /** Keeps the heading in [0, 360) and reports it with onMessage(json, 8213). */
    public void setPanoramaHeading(float heading) {
        this.heading = ((heading % 360f) + 360f) % 360f;
        if (listener != null) {
            listener.onMessage("{\"heading\":" + this.heading + "}", MESSAGE_HEADING);
        }
    }

    public float getPanoramaHeading() {
        return heading;
    }

    public void setPanoramaLevel(int level) {
        this.level = level;
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
        imageDefinition = definition;
    }

    public void setPanorama(String pid) {
        this.pid = pid;
        this.uid = null;
        String url = pid == null || pid.isEmpty() ? null
                : baseUrl() + "baidu/panorama?qt=pid&pid=" + encode(pid) + "&" + h.a(getContext());
        load(url, false);
    }

    public void setPanoramaByUid(String uid, int type) {
        this.uid = uid;
        String url = uid == null || uid.isEmpty() ? null
                : baseUrl() + "baidu/panorama?qt=uid&uid=" + encode(uid) + "&type=" + type + "&"
                + h.a(getContext());
        load(url, type == TYPE_INDOOR);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                turning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (turning || Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    turning = true;
                    downX = event.getX();
                    setPanoramaHeading(heading - dx * DEGREES_PER_PIXEL);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!turning && pid != null && !pid.isEmpty()) {
                    moving = true;
                    if (listener != null) {
                        listener.onMoveStart();
                    }
                    load(baseUrl() + "baidu/panorama?qt=walk&pid=" + encode(pid) + "&" + h.a(getContext()), false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void load(String url, boolean indoor) {
        int thisLoad = ++loadCount;
        if (listener != null) {
            listener.onLoadPanoramaBegin();
        }
        helper.a(false);
        helper.a(true, 0);
        Context context = getContext();
        new Thread(() -> {
            JSONObject description = url == null ? null : describe(d.a(context).b(url), indoor);
            mainHandler.post(() -> deliver(thisLoad, description));
        }, "panorama-load").start();
    }

    private void deliver(int thisLoad, JSONObject description) {
        if (destroyed || thisLoad != loadCount) {
            return;
        }
        helper.a(false, 0);
        if (description == null) {
            moving = false;
            helper.a(true);
            if (listener != null) {
                listener.onLoadPanoramaError("no panorama found");
            }
            return;
        }
        pid = description.optString("ID");
        String json = description.toString();
        if (moving && listener != null) {
            listener.onMoveEnd();
        }
        moving = false;
        if (listener != null) {
            listener.onDescriptionLoadEnd(json);
        }
        if (listener != null) {
            listener.onLoadPanoramaEnd(json);
        }
    }

    /**
     * Reads {"result":{"error":0},"content":[first]} where first is {"ID","X","Y","Rname"} or
     * {"poiinfo":{"PID","IID","X","Y","name"}}; returns {"ID","X","Y","Rname"}, or null when the
     * body is missing, malformed, an error, or has no id.
     */
    private static JSONObject describe(String body, boolean indoor) {
        if (body == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(body);
            JSONArray content = json.optJSONArray("content");
            if (json.getJSONObject("result").getInt("error") != 0 || content == null
                    || content.length() == 0) {
                return null;
            }
            JSONObject first = content.getJSONObject(0);
            String id;
            String name;
            if (first.has("poiinfo")) {
                first = first.getJSONObject("poiinfo");
                String iid = first.optString("IID", "");
                id = indoor && !iid.isEmpty() ? iid : first.optString("PID", "");
                name = first.optString("name", "");
            } else {
                id = first.optString("ID", "");
                name = first.optString("Rname", "");
            }
            if (id.isEmpty()) {
                return null;
            }
            return new JSONObject()
                    .put("ID", id)
                    .put("X", first.optInt("X", 0))
                    .put("Y", first.optInt("Y", 0))
                    .put("Rname", name);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String baseUrl() {
        return System.getProperty("pelvobex.api.url", "https://api.example/");
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
