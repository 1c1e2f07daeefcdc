/*
 * Links RealCustomWebView's three view fields to views found by id under a given root, and clears
 * them again. The constructor fills each field through Utils.findRequiredViewAsType, which
 * requires the view to be present and of the given type. unbind nulls the stored target before
 * clearing the fields, so a second call throws IllegalStateException instead of clearing twice.
 */
package future.feature.webview.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealCustomWebView_ViewBinding implements Unbinder {
    private RealCustomWebView target;

    public RealCustomWebView_ViewBinding(RealCustomWebView target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.customWebView = Utils.findRequiredViewAsType(source, R.id.custom_web_view, "field 'customWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        RealCustomWebView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.customWebView = null;
    }
}
