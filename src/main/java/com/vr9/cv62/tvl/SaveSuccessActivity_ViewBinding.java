/*
 * Looks up SaveSuccessActivity's views in the inflated layout and assigns them to its fields.
 * Clicks on the home button, the share icon and the back icon are routed to onViewClicked. The
 * three clickable views are kept so that unbind can remove their listeners and null every field.
 * unbind clears target first, so calling it a second time throws.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveSuccessActivity_ViewBinding implements Unbinder {
    public SaveSuccessActivity target;
    public View tvGoHomeView;
    public View ivShareView;
    public View ivBackView;

    @UiThread
    public SaveSuccessActivity_ViewBinding(final SaveSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // tv_go_home is both a field and a click target, so it is found once, cast to TextView and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tv_go_home' and method 'onViewClicked'");
        target.tv_go_home = Utils.castView(view, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
        tvGoHomeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, in addition to the isFastClick
        // check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back is used only for clicks and never assigned to a field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveSuccessActivity target = this.target;
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.tv_go_home = null;
        target.iv_src = null;
        target.iv_share = null;

        // Clearing the listeners breaks the link from the views to the activity that the anonymous
        // listeners hold.
        tvGoHomeView.setOnClickListener(null);
        tvGoHomeView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
