package com.app.baseproduct.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * dialog base
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity activity;

    /**
     * Removes this fragment before adding it again under its class's simple name as the tag.
     * commitAllowingStateLoss lets this run after state is saved, but then it may be lost on
     * restore. Any exception is printed and swallowed, so showing can silently fail.
     */
    public void show(FragmentManager manager) {
        try {
            //在每个add事务前增加一个remove事务
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            // Runs the removal now: run together with the add, it would clear the tag the add gives.
            manager.executePendingTransactions();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centred, full width, height wrapping the content. Subclasses override this to change the
     * size.
     */
    protected void setWindowLayout() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setWindowLayout();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the view is made, because requestFeature throws once the window
        // content is set (the dialog gets its content as soon as the view exists).
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(getLayoutId(), container, false);
        initViews(v);
        return v;
    }

    /**
     * 初始化dialog 的view
     *
     * @param view
     */
    protected abstract void initViews(View view);

    /**
     * 得到布局文件id
     * @return
     */
    protected abstract int getLayoutId();
}
