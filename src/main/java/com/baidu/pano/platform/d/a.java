/*
 * Inflates the panorama helper layout and keeps references to its shade, banner, toast, toast
 * image and error views. It wires click listeners to the banner and error views. Every public
 * setter posts a task to the matching child view instead of changing it directly, so the change
 * runs on that view's UI thread. A child view missing from the layout makes its setter a no-op.
 * The private a(Context) opens bubble links either through an app intent or as a web page.
 */
package com.baidu.pano.platform.d;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.R;

public class a {
    final View a;
    final TextView c;
    View f;
    ImageView g;
    final TextView b;
    TextView e;
    private final View d;

    public a(Context context) {
        // The root is inflated without a parent; callers attach it themselves through a().
        this.d = View.inflate(context, R.layout.pano_sdk_helper_view, null);
        this.a = this.d.findViewById(R.id.shader_view);
        this.c = (TextView) this.d.findViewById(R.id.banner_view);
        this.f = this.d.findViewById(R.id.toast_layout);
        this.g = (ImageView) this.d.findViewById(R.id.toast_image);
        this.e = (TextView) this.d.findViewById(R.id.error);
        // findViewById returns null when the layout lacks an id, so each child is null-checked
        // before use.
        if (this.c != null) {
            this.c.setOnClickListener(new b(this, context));
        }
        if (this.e != null) {
            this.e.setOnClickListener(new c(this));
        }
        this.b = (TextView) this.d.findViewById(R.id.toast_view);
    }

    public View a() {
        return this.d;
    }

    public void a(boolean visible, boolean isCollection) {
        if (this.f != null) {
            // post queues the task on the view's message queue, so this may be called from any
            // thread.
            this.f.post(new d(this, visible, isCollection));
        }
    }

    public void a(boolean bShow, int resId) {
        if (this.a != null) {
            this.a.post(new e(this, bShow, resId));
        }
    }

    public void a(boolean visibility) {
        if (this.e != null) {
            this.e.post(new f(this, visibility));
        }
    }

    public void b(boolean visibility) {
        if (this.c != null) {
            this.c.post(new g(this, visibility));
        }
    }

    /**
     * Does nothing unless the bubble links and both of their strings are present.
     */
    private void a(Context context) {
        com.baidu.lbsapi.model.a bubbleLinks = com.baidu.pano.platform.c.g.d();
        if (bubbleLinks != null && bubbleLinks.b() != null && bubbleLinks.a() != null) {
            String appIntent;
            String webUrl;
            if (bubbleLinks.c()) {
                // When c() is true, every occurrence of d() in both strings is replaced with
                // g.e(); String.replace matches literally, not as a regex.
                appIntent = bubbleLinks.b().replace(bubbleLinks.d(), com.baidu.pano.platform.c.g.e());
                webUrl = bubbleLinks.a().replace(bubbleLinks.d(), com.baidu.pano.platform.c.g.e());
            } else {
                appIntent = bubbleLinks.b();
                webUrl = bubbleLinks.a();
            }
            Intent intent;
            // If b.a returns true for that package name, the app string goes into an Intent with
            // no action as its data. Otherwise the web string is opened with ACTION_VIEW.
            if (com.baidu.pano.platform.c.b.a(context, "com.baidu.BaiduMap")) {
                intent = new Intent();
                intent.setData(Uri.parse(appIntent));
            } else {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
            }
            context.startActivity(intent);
        }
    }
}
