/*
 * Wires AnimalResultActivity's layout to its fields and click handler. The constructor looks up
 * each required view and stores four of them in the activity's fields. It sends clicks on the home
 * view and on the save and share containers to onViewClick through debouncing listeners. unbind
 * clears those fields and listeners and may run only once.
 */
package com.melrario.module_animal.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_animal.R;

public class AnimalResultActivity_ViewBinding implements Unbinder {
    private AnimalResultActivity target;

    private View viewHome;

    private View viewSave;

    private View viewShare;

    @UiThread
    public AnimalResultActivity_ViewBinding(AnimalResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnimalResultActivity_ViewBinding(final AnimalResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.iv_animal_home, "field 'ivHome' and method 'onViewClick'");
        target.ivHome = Utils.castView(view, R.id.iv_animal_home, "field 'ivHome'", ImageView.class);
        // Each clickable view is kept so unbind can detach its listener later.
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ivAnimalFace = Utils.findRequiredViewAsType(source, R.id.iv_animal_frame, "field 'ivAnimalFace'", ImageView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_animal_save, "field 'btnSave'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_animal_share, "field 'btnShare'", TextView.class);
        // The save and share listeners sit on the container ids, apart from the btnSave and
        // btnShare fields.
        view = Utils.findRequiredView(source, R.id.cl_btn_save, "method 'onViewClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_btn_share, "method 'onViewClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnimalResultActivity target = this.target;
        // target also marks the bound state: it is nulled first, so a second unbind throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHome = null;
        target.ivAnimalFace = null;
        target.btnSave = null;
        target.btnShare = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
