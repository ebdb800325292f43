/*
 * Looks up MainActivity's views in the inflated layout, assigns them to its fields, and routes
 * clicks on the two tab containers and the middle image to onViewClicked. The clickable views are
 * kept in their own fields so that unbind can detach their listeners. unbind can run only once,
 * because it clears target and then throws on any later call.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    public View ivMainTwoView;
    public View rlMainHomeView;
    public View rlMainThreeView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
        // iv_main_two is both a bound field and a click target, so it is found once, cast to
        // ImageView and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_main_two, "field 'iv_main_two' and method 'onViewClicked'");
        target.iv_main_two = Utils.castView(view, R.id.iv_main_two, "field 'iv_main_two'", ImageView.class);
        ivMainTwoView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not switch
        // tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rbt_main_three = Utils.findRequiredViewAsType(source, R.id.rbt_main_three, "field 'rbt_main_three'", RadioButton.class);
        target.iv_guide_tips = Utils.findRequiredViewAsType(source, R.id.iv_guide_tips, "field 'iv_guide_tips'", ImageView.class);
        // rl_main_home is used only for clicks and never assigned to a field on the activity.
        view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
        rlMainHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_three, "method 'onViewClicked'");
        rlMainThreeView = view;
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
        MainActivity target = this.target;
        // A second unbind fails here because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbt_main_home = null;
        target.iv_main_two = null;
        target.rbt_main_three = null;
        target.iv_guide_tips = null;

        // Clearing the listeners breaks the link from the views to the activity that the anonymous
        // listeners hold.
        ivMainTwoView.setOnClickListener(null);
        ivMainTwoView = null;
        rlMainHomeView.setOnClickListener(null);
        rlMainHomeView = null;
        rlMainThreeView.setOnClickListener(null);
        rlMainThreeView = null;

    }
}
