package com.synerio.palychannelbusiness.activity.pdupacket;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

/**
 * Binds PduPacketActivity's views by id and routes their clicks to its handlers. a() undoes every
 * assignment and listener made here.
 */
public class PduPacketActivity_ViewBinding<T extends PduPacketActivity> implements Unbinder {
    protected T target;

    private View allBtnView;
    private View onLineBtnView;
    private View offLineBtnView;
    private View addBtnView;

    public PduPacketActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        view = b.a(source, R.id.all, "field 'mAllBtn' and method 'allClick'");
        target.mAllBtn = b.b(view, R.id.all, "field 'mAllBtn'", Button.class);
        allBtnView = view;

        view.setOnClickListener(new a() {
            @Override
            public void a(View v){
                target.allClick();
            }
        });

        view = b.a(source, R.id.online, "field 'mOnLineBtn' and method 'onLineClick'");
        target.mOnLineBtn = b.b(view, R.id.online, "field 'mOnLineBtn'", Button.class);
        onLineBtnView = view;

        view.setOnClickListener(new a() {
            @Override
            public void a(View v){
                target.onLineClick();
            }
        });

        view = b.a(source, R.id.offline, "field 'mOffLineBtn' and method 'offLineClick'");
        target.mOffLineBtn = b.b(view, R.id.offline, "field 'mOffLineBtn'", Button.class);
        offLineBtnView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View v){
                target.offLineClick();
            }
        });

        target.mRecyclerView = b.a(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);

        // The title-right button gets only a click handler and no field. Its view is kept so a()
        // can clear the listener.
        view = b.a(source, R.id.title_right_btn, "method 'addClick'");
        addBtnView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View v){
                target.addClick();
            }
        });
    }

    @Override
    public void a() {
        T target = this.target;
        // target is nulled at the end of a(), so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAllBtn = null;
        // Listeners are removed so the views no longer reach the activity after unbinding.
        allBtnView.setOnClickListener(null);
        allBtnView = null;

        target.mOnLineBtn = null;
        onLineBtnView.setOnClickListener(null);
        onLineBtnView = null;

        target.mOffLineBtn = null;
        offLineBtnView.setOnClickListener(null);
        offLineBtnView = null;

        target.mRecyclerView = null;

        addBtnView.setOnClickListener(null);
        addBtnView = null;

        this.target = null;
    }
}
