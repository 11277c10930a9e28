/*
 * Each subclass supplies its layout through initLayout, and onCreate then wires the shared title
 * bar and creates a LoadingDialog. Subclasses show and dismiss that dialog around their requests.
 * They must call super.onCreate before touching titleView, titleRightBtn or loadingDialog, because
 * those are only set there.
 */
package com.synerio.palychannelbusiness.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.LoadingDialog;

/**
 * Base of the app's screens. Sets the layout through initLayout, then finds the title bar that
 * every layout holds: the left button closes the screen, the right button stays hidden until a
 * screen shows it.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected TextView titleView;
    protected ImageButton titleRightBtn;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before the findViewById calls below, or they return null.
        initLayout();
        titleView = findViewById(R.id.title_text);
        titleRightBtn = findViewById(R.id.title_right_btn);
        titleRightBtn.setVisibility(View.GONE);
        findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created with this activity, so it exists for any request a subclass starts after
        // super.onCreate.
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Sets the screen's content view. Called by onCreate before the title bar is looked up.
     */
    public abstract void initLayout();

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a refusal or a server message as a short toast.
     */
    public void showMessage(String message) {
        // Screens call this for validation refusals and server messages; it delegates to
        // showToast, so both look the same.
        showToast(message);
    }
}
